/*
 * Converts UserCreatePaymentMethodWithCardResult to and from a JSON object with a single
 * paymentMethod key. The nested value is passed to a PaymentMethodDTO adapter fetched from Moshi
 * at construction. Any other key is skipped with its value, and a missing key leaves the property
 * null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.PaymentMethodDTO

class UserCreatePaymentMethodWithCardResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCreatePaymentMethodWithCardResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")

    private val nullablePaymentMethodDTOAdapter: JsonAdapter<PaymentMethodDTO?> =
            moshi.adapter(PaymentMethodDTO::class.java, emptySet(), "paymentMethod")

    override fun fromJson(reader: JsonReader): UserCreatePaymentMethodWithCardResult {
        // The local name differs from the property but feeds paymentMethod in the constructor call
        // below. Nothing here requires the key, so {} yields a result with a null payment method.
        var paymentMethodDTO: PaymentMethodDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethodDTO = nullablePaymentMethodDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCreatePaymentMethodWithCardResult(
                paymentMethod = paymentMethodDTO
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCreatePaymentMethodWithCardResult?) {
        // A null result fails with this exception before beginObject, leaving the writer
        // untouched.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethod")
        nullablePaymentMethodDTOAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("UserCreatePaymentMethodWithCardResult")
                .append(')')
    }
}
