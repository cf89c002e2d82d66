/*
 * Reads and writes UserSendBusinessPaymentProfileActivationEmailResult as a JSON object holding
 * one required string, activationStatusToken. fromJson matches keys against a one-entry options
 * table and discards every other key with its value. It builds the result only after the closing
 * brace has been read. toJson emits that single key and nothing else.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserSendBusinessPaymentProfileActivationEmailResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSendBusinessPaymentProfileActivationEmailResult>() {
    /**
     * This is the only known name, so selectName yields 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activationStatusToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "activationStatusToken")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserSendBusinessPaymentProfileActivationEmailResult)"
    }

    override fun fromJson(reader: JsonReader): UserSendBusinessPaymentProfileActivationEmailResult {
        var activationStatusToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null here fails immediately, while a missing key fails later at
                // construction, so the two cases produce different messages.
                0 ->
                    activationStatusToken =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException(
                                "Non-null value 'activationStatusToken' was null at ${reader.path}",
                            )
                -1 -> {
                    // Unknown keys are consumed along with their whole value, so extra fields in
                    // the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserSendBusinessPaymentProfileActivationEmailResult(
            activationStatusToken =
            activationStatusToken
                ?: throw JsonDataException(
                    "Required property 'activationStatusToken' missing at ${reader.path}",
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSendBusinessPaymentProfileActivationEmailResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activationStatusToken")
        stringAdapter.toJson(writer, value.activationStatusToken)
        writer.endObject()
    }
}
