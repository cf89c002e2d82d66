/*
 * Converts the payment-methods response to and from a JSON object with one required key,
 * paymentMethods. The list and its elements are handled by an adapter obtained from Moshi for List
 * of PaymentMethodDTO. Unknown keys are skipped, and the response is built after the object
 * closes.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.PaymentMethodDTO

class UserListPaymentMethodsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserListPaymentMethodsResult>() {
    /**
     * Index 0 is the only match; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentMethods")

    private val listOfPaymentMethodDTOAdapter: JsonAdapter<List<PaymentMethodDTO>> =
            moshi.adapter<List<PaymentMethodDTO>>(
                Types.newParameterizedType(List::class.java, PaymentMethodDTO::class.java),
                emptySet(),
                "paymentMethods")

    override fun fromJson(reader: JsonReader): UserListPaymentMethodsResult {
        var paymentMethods: List<PaymentMethodDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for paymentMethods throws at once, while [] yields an empty
                // list.
                0 -> paymentMethods = listOfPaymentMethodDTOAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'paymentMethods' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without the key, as with {"other":1}, throws the Required property
        // message.
        return UserListPaymentMethodsResult(
                paymentMethods = paymentMethods ?: throw JsonDataException("Required property 'paymentMethods' missing at ${reader.path}")
        )
    }

    /**
     * The key is written even when the list is empty, giving {"paymentMethods":[]}.
     */
    override fun toJson(writer: JsonWriter, value_: UserListPaymentMethodsResult?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethods")
        listOfPaymentMethodDTOAdapter.toJson(writer, value_.paymentMethods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListPaymentMethodsResult)"
}
