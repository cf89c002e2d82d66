/*
 * Converts UserLogAppSatisfactionParams to and from a JSON object with one boolean field. fromJson
 * walks the object's names and matches each against options. It stores a match in a nullable local
 * and builds the data class only after endObject, so an explicit null and an absent field are
 * reported as separate errors. toJson writes the single field through the same boolean adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserLogAppSatisfactionParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLogAppSatisfactionParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isUserSatisfied")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isUserSatisfied")
  
    override fun fromJson(reader: JsonReader): UserLogAppSatisfactionParams {
        var isUserSatisfied: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped rather than rejected, so
            // {"isUserSatisfied":true,"extra":1} still parses to true; if the key repeats, the
            // last value read wins.
            when (reader.selectName(options)) {
                0 -> isUserSatisfied = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'isUserSatisfied' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserLogAppSatisfactionParams(
            isUserSatisfied = isUserSatisfied ?: throw
                    JsonDataException("Required property 'isUserSatisfied' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserLogAppSatisfactionParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isUserSatisfied")
        booleanAdapter.toJson(writer, value.isUserSatisfied)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserLogAppSatisfactionParams)"
}
