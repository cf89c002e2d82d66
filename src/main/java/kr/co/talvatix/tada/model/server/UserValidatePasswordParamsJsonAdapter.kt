/*
 * Reads and writes UserValidatePasswordParams as a JSON object with one string field, password.
 * fromJson loops over the object's names, stores the password value and skips unknown names along
 * with their values. Only after endObject does it reject an object that never had the key. toJson
 * emits the one field.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserValidatePasswordParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserValidatePasswordParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("password")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): UserValidatePasswordParams {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once with the reader path; a later duplicate
                    // password key overwrites the earlier value.
                    password = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'password' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the whole object is consumed, so {"other":1} passes the loop and fails
        // only here.
        if (password == null) {
            throw JsonDataException("Required property 'password' missing at ${reader.path}")
        }
        return UserValidatePasswordParams(password)
    }

    override fun toJson(writer: JsonWriter, value: UserValidatePasswordParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserValidatePasswordParams)"
}
