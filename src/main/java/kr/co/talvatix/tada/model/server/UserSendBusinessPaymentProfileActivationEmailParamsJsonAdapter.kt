/*
 * Converts UserSendBusinessPaymentProfileActivationEmailParams to and from a JSON object with
 * three required string keys: email, bizCompanyId and employeeName. fromJson walks the object's
 * keys and matches each one against the options table. It reads every value through one shared
 * String adapter. toJson writes the same three keys in a fixed order. The options table and the
 * when branches in fromJson are tied by position, so the two must change together.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserSendBusinessPaymentProfileActivationEmailParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSendBusinessPaymentProfileActivationEmailParams>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so inserting or reordering a
     * name shifts which local variable receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "bizCompanyId", "employeeName")

    /**
     * One String adapter serves all three fields, since they share the same type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserSendBusinessPaymentProfileActivationEmailParams)"
    }

    override fun fromJson(reader: JsonReader): UserSendBusinessPaymentProfileActivationEmailParams {
        var email: String? = null
        var bizCompanyId: String? = null
        var employeeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so {"email":"a","email":"b"} yields
            // email "b". An explicit null fails at once, separately from the missing-key check
            // after the loop.
            when (reader.selectName(options)) {
                0 ->
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
                1 ->
                    bizCompanyId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'bizCompanyId' was null at ${reader.path}")
                2 ->
                    employeeName =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'employeeName' was null at ${reader.path}")
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value, which may be a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run only after the whole object is consumed. The first absent key, in the order
        // email, bizCompanyId, employeeName, decides which error is thrown.
        return UserSendBusinessPaymentProfileActivationEmailParams(
            email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
            bizCompanyId = bizCompanyId ?: throw JsonDataException("Required property 'bizCompanyId' missing at ${reader.path}"),
            employeeName = employeeName ?: throw JsonDataException("Required property 'employeeName' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSendBusinessPaymentProfileActivationEmailParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys always come out in this order however they arrived, so reading
        // {"employeeName":..,"email":..,"bizCompanyId":..} and writing it back puts email first.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("bizCompanyId")
        stringAdapter.toJson(writer, value.bizCompanyId)
        writer.name("employeeName")
        stringAdapter.toJson(writer, value.employeeName)
        writer.endObject()
    }
}
