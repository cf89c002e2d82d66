/*
 * Parses and writes UserVerifyPhoneNumberResult as a JSON object with one string field,
 * verifiedPhoneNumberToken. fromJson scans the object's names, keeps the matching string and skips
 * every other name together with its value. After closing the object it fails if the token never
 * appeared. toJson writes that single field.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserVerifyPhoneNumberResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVerifyPhoneNumberResult>() {
    val options: JsonReader.Options = JsonReader.Options.of("verifiedPhoneNumberToken")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "verifiedPhoneNumberToken")

    override fun fromJson(reader: JsonReader): UserVerifyPhoneNumberResult {
        var verifiedPhoneNumberToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value fails immediately with the reader path; if the key appears
                    // twice, the second string replaces the first.
                    verifiedPhoneNumberToken = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'verifiedPhoneNumberToken' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject because absence is only certain once every name has been read;
        // {"other":"x"} fails here.
        if (verifiedPhoneNumberToken == null) {
            throw JsonDataException("Required property 'verifiedPhoneNumberToken' missing at ${reader.path}")
        }
        return UserVerifyPhoneNumberResult(verifiedPhoneNumberToken)
    }

    override fun toJson(writer: JsonWriter, value: UserVerifyPhoneNumberResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verifiedPhoneNumberToken")
        stringAdapter.toJson(writer, value.verifiedPhoneNumberToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserVerifyPhoneNumberResult)"
}
