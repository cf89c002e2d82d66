/*
 * Converts UserSubscriptionBillingDTO to and from a JSON object with nine keys, using helper
 * adapters taken from the Moshi instance at construction. Reading accepts keys in any order and
 * fills one local per key. It then builds the DTO, which requires id, subscriptionProductName and
 * billingCount and leaves the other six null when absent. Writing emits all nine keys in a fixed
 * order. Fields of the same type share one helper, so both strings go through one adapter and the
 * three timestamps through another.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserSubscriptionBillingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscriptionBillingDTO>() {
    /**
     * selectName returns the index of a matched key in this list, so this order must stay in step
     * with the branch numbers 0 to 8 in fromJson; for example "billingCount" sits at index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subscriptionProductName",
            "paymentMethod", "status", "receipt", "billingCount", "validAfter", "expiresAt",
            "chargedAt")

    /**
     * This one instance reads and writes both id and subscriptionProductName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullablePaymentMethodDTOAdapter: JsonAdapter<PaymentMethodDTO?> =
            moshi.adapter(PaymentMethodDTO::class.java, emptySet(), "paymentMethod")

    private val nullableStatusAdapter: JsonAdapter<UserSubscriptionBillingDTO.BillingStatus?> =
            moshi.adapter(UserSubscriptionBillingDTO.BillingStatus::class.java, emptySet(),
            "status")

    private val nullableUserSubscriptionBillingReceiptAdapter:
            JsonAdapter<UserSubscriptionBillingReceipt?> =
            moshi.adapter(UserSubscriptionBillingReceipt::class.java, emptySet(), "receipt")

    /**
     * The adapter is looked up for the primitive int type and serves the required billingCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "billingCount")

    /**
     * One instance handles all three timestamp keys: validAfter, expiresAt and chargedAt.
     */
    private val nullableTimestampAdapter: JsonAdapter<Timestamp?> =
            moshi.adapter(Timestamp::class.java, emptySet(), "validAfter")

    /**
     * Each local starts null, so after the loop a null required value means its key never
     * appeared; when a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserSubscriptionBillingDTO {
        var id: String? = null
        var subscriptionProductName: String? = null
        var paymentMethod: PaymentMethodDTO? = null
        var status: UserSubscriptionBillingDTO.BillingStatus? = null
        var receipt: UserSubscriptionBillingReceipt? = null
        var billingCount: Int? = null
        var validAfter: Timestamp? = null
        var expiresAt: Timestamp? = null
        var chargedAt: Timestamp? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field rejects an explicit JSON null here and reports the reader's
                // path at that key, which tells it apart from the missing-key error thrown after
                // the loop.
                0 ->
                    id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was " +
                            "null at ${reader.path}")
                1 -> subscriptionProductName = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'subscriptionProductName' was " +
                        "null at ${reader.path}")
                // Optional fields accept null, so a JSON null and an absent key both leave the
                // value null.
                2 -> {
                        paymentMethod = nullablePaymentMethodDTOAdapter.fromJson(reader)
                    }
                3 -> {
                        status = nullableStatusAdapter.fromJson(reader)
                    }
                4 -> {
                        receipt = nullableUserSubscriptionBillingReceiptAdapter.fromJson(reader)
                    }
                5 -> billingCount = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'billingCount' was null at " +
                        "${reader.path}")
                6 -> {
                        validAfter = nullableTimestampAdapter.fromJson(reader)
                    }
                7 -> {
                        expiresAt = nullableTimestampAdapter.fromJson(reader)
                    }
                8 -> {
                        chargedAt = nullableTimestampAdapter.fromJson(reader)
                    }
                -1 -> {
                    // Unknown name, skip
                    reader.nextName()
                    // selectName leaves an unmatched name unconsumed, so nextName must run first;
                    // skipValue then discards the whole value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required fields are checked, so a missing key is
        // reported only after the whole object has been read.
        reader.endObject()
        // The arguments are evaluated in written order, so if id and billingCount are both absent,
        // the id error is thrown first.
        return UserSubscriptionBillingDTO(
                id = id ?: throw JsonDataException("Required property 'id' missing at " +
                        "${reader.path}"),
                subscriptionProductName = subscriptionProductName ?:
                throw JsonDataException("Required property 'subscriptionProductName' missing at " +
                        "${reader.path}"),
                billingCount = billingCount ?: throw JsonDataException("Required property " +
                        "'billingCount' missing at ${reader.path}"),
                paymentMethod = paymentMethod,
                status = status,
                receipt = receipt,
                validAfter = validAfter,
                expiresAt = expiresAt,
                chargedAt = chargedAt
                )
    }

    override fun toJson(writer: JsonWriter, value: UserSubscriptionBillingDTO?) {
        // A null DTO is rejected rather than written as JSON null; callers that need null output
        // wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every key is named in this fixed order, including optional fields that are null; whether
        // those nulls appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("subscriptionProductName")
        stringAdapter.toJson(writer, value.subscriptionProductName)

        writer.name("paymentMethod")
        nullablePaymentMethodDTOAdapter.toJson(writer, value.paymentMethod)

        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)

        writer.name("receipt")
        nullableUserSubscriptionBillingReceiptAdapter.toJson(writer, value.receipt)

        writer.name("billingCount")
        intAdapter.toJson(writer, value.billingCount)

        writer.name("validAfter")
        nullableTimestampAdapter.toJson(writer, value.validAfter)

        writer.name("expiresAt")
        nullableTimestampAdapter.toJson(writer, value.expiresAt)

        writer.name("chargedAt")
        nullableTimestampAdapter.toJson(writer, value.chargedAt)

        writer.endObject()
    }

    /**
     * Returns a fixed label; 52 is only the starting buffer capacity, and the 48-character text
     * "GeneratedJsonAdapter(UserSubscriptionBillingDTO)" fits within it.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter").append('(').append("UserSubscriptionBillingDTO")
        append(')')
    }
}
