/*
 * Converts UserSendPhoneNumberVerificationCodeParams to and from JSON with a required string
 * phoneNumber and an optional enum smsRetrieverOption. fromJson routes each key by its position in
 * the options table. phoneNumber must be present and non-null, while smsRetrieverOption may be
 * null or absent, and both cases give null. toJson writes both keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeParams.SmsRetrieverOption

internal class UserSendPhoneNumberVerificationCodeParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSendPhoneNumberVerificationCodeParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "smsRetrieverOption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * Moshi's enum adapter matches constant names, so the JSON text must be DISABLE,
     * ENABLE_RELEASE or ENABLE_DEBUG; any other text fails with JsonDataException.
     */
    private val nullableSmsRetrieverOptionAdapter: JsonAdapter<SmsRetrieverOption?> =
        moshi.adapter(
            SmsRetrieverOption::class.java,
            emptySet(),
            "smsRetrieverOption",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserSendPhoneNumberVerificationCodeParams)"
    }

    override fun fromJson(reader: JsonReader): UserSendPhoneNumberVerificationCodeParams {
        var phoneNumber: String? = null
        var smsRetrieverOption: SmsRetrieverOption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    phoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'phoneNumber' was null at ${reader.path}")
                // There is no null check here, so {"smsRetrieverOption":null} and an object
                // without the key both leave the option null.
                1 ->
                    smsRetrieverOption = nullableSmsRetrieverOptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only phoneNumber is checked here; if it is missing, parsing fails even when the option
        // was read.
        return UserSendPhoneNumberVerificationCodeParams(
            phoneNumber = phoneNumber ?: throw JsonDataException("Required property 'phoneNumber' missing at ${reader.path}"),
            smsRetrieverOption = smsRetrieverOption,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSendPhoneNumberVerificationCodeParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        // A null option is passed on to the writer, which either emits null or drops the pair
        // depending on its serializeNulls setting.
        writer.name("smsRetrieverOption")
        nullableSmsRetrieverOptionAdapter.toJson(writer, value.smsRetrieverOption)
        writer.endObject()
    }
}
