/*
 * Parses and writes UserSendPhoneNumberVerificationCodeResult as a JSON object with a required
 * string verificationToken and a required long expiry. fromJson sends each key, by its index in
 * the options table, to the string or long adapter and skips unknown keys. After the object
 * closes, it checks that both fields arrived. toJson writes the two keys in the same fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserSendPhoneNumberVerificationCodeResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSendPhoneNumberVerificationCodeResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verificationToken", "expiry")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "verificationToken")

    /**
     * expiry is bound to the primitive long adapter, so a JSON null for it fails with
     * JsonDataException instead of yielding a value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiry")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserSendPhoneNumberVerificationCodeResult)"
    }

    override fun fromJson(reader: JsonReader): UserSendPhoneNumberVerificationCodeResult {
        var verificationToken: String? = null
        // This is kept as a nullable Long so that an absent expiry can be told apart from a real
        // 0.
        var expiry: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    verificationToken =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'verificationToken' was null at ${reader.path}")
                1 ->
                    expiry =
                        longAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'expiry' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"verificationToken":"t"} parses up to here and then fails with the
        // missing-expiry error, because verificationToken passes its check first.
        return UserSendPhoneNumberVerificationCodeResult(
            verificationToken = verificationToken ?: throw JsonDataException("Required property 'verificationToken' missing at ${reader.path}"),
            expiry = expiry ?: throw JsonDataException("Required property 'expiry' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSendPhoneNumberVerificationCodeResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("verificationToken")
        stringAdapter.toJson(writer, value.verificationToken)
        writer.name("expiry")
        longAdapter.toJson(writer, value.expiry)
        writer.endObject()
    }
}
