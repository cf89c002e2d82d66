/*
 * Converts UserPrepareCancelRideParams to and from a JSON object with a single string, rideId.
 * fromJson loops over the names, stores a match in a nullable local, skips anything else, and
 * builds the object after endObject. toJson writes the one field with the same string adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPrepareCancelRideParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPrepareCancelRideParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rideId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "rideId")
  
    override fun fromJson(reader: JsonReader): UserPrepareCancelRideParams {
        var rideId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"rideId":null} throws here with the reader's path, whereas {}
                // passes the loop and throws the missing-property error below.
                0 -> rideId = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'rideId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested value, so unknown objects or arrays are
                    // discarded without disturbing the names that follow.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserPrepareCancelRideParams(
            rideId = rideId ?: throw
                    JsonDataException("Required property 'rideId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPrepareCancelRideParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideId")
        stringAdapter.toJson(writer, value.rideId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserPrepareCancelRideParams)"
}
