/*
 * Maps UserCreatePaymentMethodWithCardParams to and from a five-key JSON object. It requires the
 * three String properties to be present and non-null, while cardExpiry and cardType may be absent
 * or null. Nested adapters are resolved once from Moshi in the constructor and shared across
 * calls. fromJson gathers values into local nullable variables while scanning keys in any order,
 * then checks the required ones after endObject, so a missing key is reported only once the whole
 * object has been consumed.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.PaymentMethodDTO

class UserCreatePaymentMethodWithCardParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCreatePaymentMethodWithCardParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "cardExpiry",
            "partialPassword", "cardType", "certificationNumber")

    /**
     * One String adapter serves cardNumber, partialPassword and certificationNumber alike.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "cardNumber")

    private val nullableCardExpiryAdapter: JsonAdapter<PaymentMethodDTO.CardExpiry?> =
            moshi.adapter(PaymentMethodDTO.CardExpiry::class.java, emptySet(), "cardExpiry")

    private val nullableCardTypeAdapter: JsonAdapter<PaymentMethodDTO.CardOwnerType?> =
            moshi.adapter(PaymentMethodDTO.CardOwnerType::class.java, emptySet(), "cardType")

    override fun fromJson(reader: JsonReader): UserCreatePaymentMethodWithCardParams {
        var cardNumber: String? = null
        var cardExpiry: PaymentMethodDTO.CardExpiry? = null
        var partialPassword: String? = null
        var cardType: PaymentMethodDTO.CardOwnerType? = null
        var certificationNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its whole value, nested objects
            // included, so the loop stays on key boundaries.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails here at once, naming the key
                // and the reader path, rather than waiting for the missing-key check below.
                0 -> cardNumber = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'cardNumber' was null at ${reader.path}")
                1 -> cardExpiry = nullableCardExpiryAdapter.fromJson(reader)
                2 -> partialPassword = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'partialPassword' was null at ${reader.path}")
                3 -> cardType = nullableCardTypeAdapter.fromJson(reader)
                4 -> certificationNumber = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'certificationNumber' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required variable that is still null here means its key never appeared. For example,
        // {"cardNumber":"x","partialPassword":"y"} fails on certificationNumber, while leaving out
        // cardExpiry and cardType is accepted.
        return UserCreatePaymentMethodWithCardParams(
                cardNumber = cardNumber ?: throw JsonDataException("Required property 'cardNumber' missing at ${reader.path}"),
                cardExpiry = cardExpiry,
                partialPassword = partialPassword ?: throw JsonDataException("Required property 'partialPassword' missing at ${reader.path}"),
                cardType = cardType,
                certificationNumber = certificationNumber ?: throw JsonDataException("Required property 'certificationNumber' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCreatePaymentMethodWithCardParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("cardExpiry")
        nullableCardExpiryAdapter.toJson(writer, value.cardExpiry)
        writer.name("partialPassword")
        stringAdapter.toJson(writer, value.partialPassword)
        writer.name("cardType")
        nullableCardTypeAdapter.toJson(writer, value.cardType)
        writer.name("certificationNumber")
        stringAdapter.toJson(writer, value.certificationNumber)
        writer.endObject()
    }

    /**
     * The capacity is only an initial size for the builder, which grows to fit the full text.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("UserCreatePaymentMethodWithCardParams")
                .append(')')
    }
}
