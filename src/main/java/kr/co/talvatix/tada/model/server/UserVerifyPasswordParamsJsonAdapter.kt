/*
 * Converts UserVerifyPasswordParams to and from a JSON object whose only field is the string
 * password. Parsing matches names against options, fills a nullable local and discards unmatched
 * name-value pairs. It builds the object only once the password has been seen. Writing emits the
 * password field inside a new object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserVerifyPasswordParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVerifyPasswordParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("password")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): UserVerifyPasswordParams {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "password", the only option; -1 covers every other name, and both that
            // name and its whole value, nested or not, are skipped.
            when (reader.selectName(options)) {
                0 -> {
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
        // A missing key is only known after endObject, so the check sits after the loop; an empty
        // object {} ends here.
        if (password == null) {
            throw JsonDataException("Required property 'password' missing at ${reader.path}")
        }
        return UserVerifyPasswordParams(password)
    }

    override fun toJson(writer: JsonWriter, value: UserVerifyPasswordParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserVerifyPasswordParams)"
}
