/*
 * Reads and writes UserSubscriptionBillingReceipt as a JSON object with the keys price,
 * refundAmount and total. fromJson accepts keys in any order and skips unknown ones. It throws
 * JsonDataException when price or total is null or absent. toJson emits the three keys in a fixed
 * order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserSubscriptionBillingReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscriptionBillingReceipt>() {
    /**
     * Indexes 0 to 2 returned by selectName map to the when branches in fromJson, so the two lists
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "refundAmount", "total")

    /**
     * One primitive int adapter serves both price and total.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "price")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
            moshi.adapter(Int32Value::class.java, emptySet(), "refundAmount")

    override fun fromJson(reader: JsonReader): UserSubscriptionBillingReceipt {
        var price: Int? = null
        var refundAmount: Int32Value? = null
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for price or total fails here with that key's path, while an absent
                // key fails only after the loop.
                0 -> price = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'price' was null at ${reader.path}")
                // refundAmount may be null or absent, and either way the receipt is built with
                // null.
                1 -> refundAmount = nullableInt32ValueAdapter.fromJson(reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'total' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.nextName()
                    // selectName leaves an unmatched name unread, so nextName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserSubscriptionBillingReceipt(
            price = price ?: throw JsonDataException("Required property 'price' missing at ${reader.path}"),
            refundAmount = refundAmount,
            total = total ?: throw JsonDataException("Required property 'total' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSubscriptionBillingReceipt?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("price")
        intAdapter.toJson(writer, value.price)

        writer.name("refundAmount")
        nullableInt32ValueAdapter.toJson(writer, value.refundAmount)

        writer.name("total")
        intAdapter.toJson(writer, value.total)

        writer.endObject()
    }

    /**
     * The label "GeneratedJsonAdapter(UserSubscriptionBillingReceipt)" has 52 characters and fits
     * within the starting capacity of 58.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter").append('(').append("UserSubscriptionBillingReceipt").append(')')
    }
}
