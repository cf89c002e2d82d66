/*
 * Reads and writes UserOpenPaymentProfileReverificationParams as a JSON object with the single key
 * "paymentProfileId". fromJson ignores any other keys and throws JsonDataException when the id is
 * null or missing. toJson writes exactly that one key.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserOpenPaymentProfileReverificationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserOpenPaymentProfileReverificationParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentProfileId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentProfileId")

    override fun fromJson(reader: JsonReader): UserOpenPaymentProfileReverificationParams {
        var paymentProfileId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys return -1 and are skipped, name first and then value. If
            // "paymentProfileId" is repeated, the last value is kept.
            when (reader.selectName(options)) {
                0 -> paymentProfileId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'paymentProfileId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} passes the loop without error and fails only here with "Required
        // property 'paymentProfileId' missing". By contrast, {"paymentProfileId":null} already
        // failed inside the loop with the "Non-null value" message.
        return UserOpenPaymentProfileReverificationParams(
            paymentProfileId =  paymentProfileId ?: throw JsonDataException("Required property 'paymentProfileId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserOpenPaymentProfileReverificationParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output never carries extra keys, even when the parsed input had them.
        writer.beginObject()
        writer.name("paymentProfileId")
        stringAdapter.toJson(writer, value.paymentProfileId)
        writer.endObject()
    }

    override fun toString(): String = buildString(83) {
        append("GeneratedJsonAdapter(").append("UserOpenPaymentProfileReverificationParams").append(')')
    }
}
