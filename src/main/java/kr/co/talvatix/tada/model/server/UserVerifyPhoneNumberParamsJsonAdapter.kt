/*
 * Maps UserVerifyPhoneNumberParams to and from a JSON object with two string fields, code and
 * verificationToken. fromJson matches each name against options, whose order fixes the indexes 0
 * and 1. It reads both values through one shared String adapter, skips unknown names and checks
 * for missing fields after the object ends. toJson writes code, then verificationToken.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserVerifyPhoneNumberParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVerifyPhoneNumberParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("code", "verificationToken")

    /**
     * One String adapter is shared by both fields, since both are plain strings with no
     * annotations.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): UserVerifyPhoneNumberParams {
        var code: String? = null
        var verificationToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order: {"verificationToken":"t","code":"1"} yields index 1,
            // then 0, and fills both locals.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                }
                1 -> {
                    verificationToken = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'verificationToken' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are absent, the code error is thrown first because code is checked first.
        if (code == null) {
            throw JsonDataException("Required property 'code' missing at ${reader.path}")
        }
        if (verificationToken == null) {
            throw JsonDataException("Required property 'verificationToken' missing at ${reader.path}")
        }
        return UserVerifyPhoneNumberParams(code, verificationToken)
    }

    override fun toJson(writer: JsonWriter, value: UserVerifyPhoneNumberParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("verificationToken")
        stringAdapter.toJson(writer, value.verificationToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserVerifyPhoneNumberParams)"
}
