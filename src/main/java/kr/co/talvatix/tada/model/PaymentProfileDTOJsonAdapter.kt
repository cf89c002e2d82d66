/*
 * Converts PaymentProfileDTO to and from a JSON object through Moshi. The constructor asks the
 * given Moshi for one delegate adapter per value type. fromJson matches each name against a fixed
 * options table, stores the decoded value in a local, and builds the DTO only after the object
 * closes. toJson writes all eight names in a fixed order. On read, id, name, email,
 * isPaymentMethodFixed and needsVerification must be present and non-null, while type, status and
 * paymentMethod may be absent or null.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.PaymentProfileDTO.AccountType
import kr.co.talvatix.tada.model.PaymentProfileDTO.ProfileStatus

class PaymentProfileDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentProfileDTO>() {
    /**
     * selectName returns a name's position in this list, so the branch numbers in fromJson must
     * follow this order; for example, "status" yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "email", "type", "status", "paymentMethod", "isPaymentMethodFixed",
        "needsVerification")

    /**
     * The same String adapter decodes and encodes id, name and email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Whatever this adapter reads, null included, is stored as-is, because the type property is
     * nullable.
     */
    private val nullableTypeAdapter: JsonAdapter<AccountType> = moshi.adapter(AccountType::class.java,
        emptySet(), "type")

    private val nullableStatusAdapter: JsonAdapter<ProfileStatus> =
        moshi.adapter(ProfileStatus::class.java, emptySet(), "status")

    private val nullablePaymentMethodDTOAdapter: JsonAdapter<PaymentMethodDTO?> =
        moshi.adapter(PaymentMethodDTO::class.java, emptySet(), "paymentMethod")

    /**
     * One Boolean adapter serves both isPaymentMethodFixed and needsVerification.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPaymentMethodFixed")

    override fun fromJson(reader: JsonReader): PaymentProfileDTO {
        // Every local starts as null, so after the loop a null means either that the name never
        // appeared or that it held an allowed null.
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var type: AccountType? = null
        var status: ProfileStatus? = null
        var paymentMethod: PaymentMethodDTO? = null
        var isPaymentMethodFixed: Boolean? = null
        var needsVerification: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are ignored. If a known name appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next hasNext or
                    // selectName would start on the stray value.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required string fails here, with the reader's
                    // path in the message.
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at " + reader.path)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'name' was null at " + reader.path)
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'email' was null at " + reader.path)
                }
                3 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                }
                4 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                }
                // An absent paymentMethod and a null one both leave the property null, and the
                // result cannot tell them apart.
                5 -> paymentMethod = nullablePaymentMethodDTOAdapter.fromJson(reader)

                6 -> {
                    isPaymentMethodFixed = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isPaymentMethodFixed' was null at " + reader.path)
                }
                7 -> {
                    needsVerification = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'needsVerification' was null at " + reader.path)
                }
            }
        }
        reader.endObject()
        // Required properties are checked here, after endObject, so a missing id throws only once
        // the whole object has been read.
        return PaymentProfileDTO(
            id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path),
            name = name ?: throw JsonDataException("Required property 'name' missing at " + reader.path),
            email = email ?: throw JsonDataException("Required property 'email' missing at " + reader.path),
            type = type,
            status = status,
            paymentMethod = paymentMethod,
            isPaymentMethodFixed = isPaymentMethodFixed
                ?: throw JsonDataException("Required property 'isPaymentMethodFixed' missing at ${reader.path}"),
            needsVerification = needsVerification
                ?: throw JsonDataException("Required property 'needsVerification' missing at ${reader.path}")
        )
    }

    /**
     * Every property name is written, including those whose value is null. Null values go to their
     * adapters rather than being left out.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentProfileDTO?) {
        // A null DTO is rejected with this exception. Callers that need to write null must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("paymentMethod")
        nullablePaymentMethodDTOAdapter.toJson(writer, value_.paymentMethod)
        writer.name("isPaymentMethodFixed")
        booleanAdapter.toJson(writer, value_.isPaymentMethodFixed)
        writer.name("needsVerification")
        booleanAdapter.toJson(writer, value_.needsVerification)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "PaymentProfileDTO" + ")")
    }
}
