/*
 * Converts UserRegisterCouponParams to and from a JSON object holding a single string field, code.
 * Reading walks the object's names through the options table, keeps the last code seen and skips
 * any other name along with its value. Writing rejects a null object and otherwise emits exactly
 * that one field.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserRegisterCouponParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserRegisterCouponParams>() {
    /**
     * Index 0 from selectName maps to code; any name not in this table yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): UserRegisterCouponParams {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Code is still null here only if the key never appeared, since an explicit null already
        // threw above, so the result never holds null.
        return UserRegisterCouponParams(
            code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRegisterCouponParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRegisterCouponParams)"
}
