/*
 * Reads and writes UserLogCallDriverButtonClickParams as a JSON object holding one string, rideId.
 * fromJson scans every name, keeps a matched value in a nullable local, skips other names, and
 * constructs the object after endObject. toJson emits rideId through the same string adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserLogCallDriverButtonClickParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLogCallDriverButtonClickParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rideId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "rideId")
  
    override fun fromJson(reader: JsonReader): UserLogCallDriverButtonClickParams {
        var rideId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with the reader's path, while an absent rideId fails
                // only at construction below; an empty string is accepted as it is.
                0 -> rideId = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'rideId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserLogCallDriverButtonClickParams(
            rideId = rideId ?: throw
                    JsonDataException("Required property 'rideId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserLogCallDriverButtonClickParams?) {
        // Null input is refused; a caller that needs to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideId")
        stringAdapter.toJson(writer, value.rideId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserLogCallDriverButtonClickParams)"
}
