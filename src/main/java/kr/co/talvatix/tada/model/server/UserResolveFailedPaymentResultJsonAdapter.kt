/*
 * Reads and writes UserResolveFailedPaymentResult as a JSON object whose only known key is
 * payment, delegating the value to a PaymentDTO adapter obtained from the given Moshi instance.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.PaymentDTO

class UserResolveFailedPaymentResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserResolveFailedPaymentResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment")

    private val nullablePaymentDTOAdapter: JsonAdapter<PaymentDTO?> = moshi.adapter<PaymentDTO?>(
        PaymentDTO::class.java,
        emptySet(),
        "payment",
    )

    override fun fromJson(reader: JsonReader): UserResolveFailedPaymentResult? {
        var payment: PaymentDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no required keys: an absent or null payment gives a result with
                // payment null.
                0 -> payment = nullablePaymentDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key is skipped together with its value, so extra fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserResolveFailedPaymentResult(
            payment = payment,
        )
    }

    /**
     * Refuses a null result object, while a null payment inside it is passed on to the delegate.
     */
    override fun toJson(writer: JsonWriter, value: UserResolveFailedPaymentResult?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("payment")
        nullablePaymentDTOAdapter.toJson(writer, value.payment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserResolveFailedPaymentResult)"
}
