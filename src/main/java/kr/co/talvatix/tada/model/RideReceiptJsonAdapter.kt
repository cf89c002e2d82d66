/*
 * Reads and writes RideReceipt as a JSON object with totalPriceKRW, lineItem and refundAmountKRW.
 * fromJson collects each known key into a nullable local and skips unknown keys. Only after
 * endObject does it check that totalPriceKRW and lineItem were present, so refundAmountKRW may be
 * absent or null. Line items are handed to the List adapter obtained from Moshi, so errors inside
 * an item come from that element adapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RideReceiptJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideReceipt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalPriceKRW", "lineItem",
      "refundAmountKRW")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalPriceKRW")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi returns an adapter for
   * List<RideReceipt.LineItem> rather than an untyped list.
   */
  private val listOfLineItemAdapter: JsonAdapter<List<RideReceipt.LineItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RideReceipt.LineItem::class.java),
      emptySet(), "lineItem")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java,
      emptySet(), "refundAmountKRW")

  override fun fromJson(reader: JsonReader): RideReceipt {
    var totalPriceKRW: Int? = null
    var lineItem: List<RideReceipt.LineItem>? = null
    var refundAmountKRW: Int32Value? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalPriceKRW = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'totalPriceKRW' was null at ${reader.path}")

        1 -> lineItem = listOfLineItemAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'lineItem' was null at ${reader.path}")

        2 -> refundAmountKRW = nullableInt32ValueAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"lineItem":[]} passes the loop but throws Required property 'totalPriceKRW'
    // missing; an empty list on its own is accepted.
    return RideReceipt(
        totalPriceKRW = totalPriceKRW ?:
            throw JsonDataException("Required property 'totalPriceKRW' missing at ${reader.path}"),
        lineItem = lineItem ?:
            throw JsonDataException("Required property 'lineItem' missing at ${reader.path}"),
        refundAmountKRW = refundAmountKRW
    )
  }

  override fun toJson(writer: JsonWriter, value: RideReceipt?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalPriceKRW")
    intAdapter.toJson(writer, value.totalPriceKRW)

    writer.name("lineItem")
    listOfLineItemAdapter.toJson(writer, value.lineItem)

    writer.name("refundAmountKRW")
    // The refundAmountKRW name is always written; a null refund is handed to the Int32Value
    // adapter as it is.
    nullableInt32ValueAdapter.toJson(writer, value.refundAmountKRW)

    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RideReceipt").append(')') }
}
