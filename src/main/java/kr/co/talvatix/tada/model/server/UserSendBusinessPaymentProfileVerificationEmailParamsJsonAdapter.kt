/*
 * Serializes UserSendBusinessPaymentProfileVerificationEmailParams as a JSON object with the
 * single required key paymentProfileId, and parses it back. Parsing loops over the object's keys,
 * keeps the last paymentProfileId seen and skips all others. It throws JsonDataException when the
 * value is null or when the key never appears.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserSendBusinessPaymentProfileVerificationEmailParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSendBusinessPaymentProfileVerificationEmailParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentProfileId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentProfileId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserSendBusinessPaymentProfileVerificationEmailParams)"
    }

    override fun fromJson(reader: JsonReader): UserSendBusinessPaymentProfileVerificationEmailParams {
        var paymentProfileId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    paymentProfileId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'paymentProfileId' was null at ${reader.path}")
                -1 -> {
                    // The name must be skipped first because selectName does not consume a name it
                    // fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} reaches this point with paymentProfileId still null, so it fails with a
        // message naming the reader's path.
        return UserSendBusinessPaymentProfileVerificationEmailParams(
            paymentProfileId = paymentProfileId ?: throw JsonDataException("Required property 'paymentProfileId' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSendBusinessPaymentProfileVerificationEmailParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output is always exactly {"paymentProfileId":...}, with no other keys.
        writer.beginObject()
        writer.name("paymentProfileId")
        stringAdapter.toJson(writer, value.paymentProfileId)
        writer.endObject()
    }
}
