/*
 * Maps UserResolveFailedPaymentParams to and from a JSON object with three keys. The two required
 * ids are read through one shared String adapter and the optional profile through a StringValue
 * adapter. fromJson fills locals in any key order and enforces the required ids only after the
 * object closes.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

class UserResolveFailedPaymentParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserResolveFailedPaymentParams>() {
    /**
     * Index order must match the branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentId",
        "paymentMethodId",
        "paymentProfileId",
    )

    /**
     * Shared by paymentId and paymentMethodId despite the single name passed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "paymentId",
    )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter<StringValue?>(
            StringValue::class.java,
            emptySet(),
            "paymentProfileId",
        )

    override fun fromJson(reader: JsonReader): UserResolveFailedPaymentParams? {
        var paymentId: String? = null
        var paymentMethodId: String? = null
        var paymentProfileId: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both ids reject JSON null here; an empty string is still accepted, since only
                // null is checked.
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'paymentId' was null at ${reader.path}")
                1 -> paymentMethodId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'paymentMethodId' was null at ${reader.path}")
                // paymentProfileId stays null whether its key is absent or set to null.
                2 -> paymentProfileId = nullableStringValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body holding only paymentId passes the loop but fails here with 'Required property
        // paymentMethodId missing'.
        return UserResolveFailedPaymentParams(
            paymentId = paymentId ?: throw JsonDataException("Required property 'paymentId' missing at ${reader.path}"),
            paymentMethodId = paymentMethodId
                ?: throw JsonDataException("Required property 'paymentMethodId' missing at ${reader.path}"),
            paymentProfileId = paymentProfileId,
        )
    }

    /**
     * Writes all three keys in fixed order; passing a null object throws instead of writing null.
     */
    override fun toJson(writer: JsonWriter, value: UserResolveFailedPaymentParams?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("paymentMethodId")
        stringAdapter.toJson(writer, value.paymentMethodId)
        writer.name("paymentProfileId")
        nullableStringValueAdapter.toJson(writer, value.paymentProfileId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserResolveFailedPaymentParams)"
}
