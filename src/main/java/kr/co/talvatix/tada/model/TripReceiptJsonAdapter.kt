/*
 * Converts TripReceipt to and from a JSON object with four keys, using one adapter per value type
 * that Moshi supplies once, when the adapter is built. fromJson reads keys in any order into local
 * variables that start as null, then builds the receipt. The receipt is built only if lineItems
 * was present and non-null; the two KRW amounts and the cancellation description may be missing or
 * null. toJson writes all four keys in a fixed order and writes null for any unset optional value.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TripReceiptJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripReceipt>() {
  /**
   * The order of these names sets the indices that fromJson matches: 0 is lineItems and 3 is
   * cancellationFeeDescription. Reordering them without changing the when branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineItems", "totalPriceKRW",
      "driverProfitKRW", "cancellationFeeDescription")

  private val listOfLineItemAdapter: JsonAdapter<List<TripReceipt.LineItem>> =
      moshi.adapter<List<TripReceipt.LineItem>>(Types.newParameterizedType(List::class.java,
      TripReceipt.LineItem::class.java), emptySet(), "lineItems")

  /**
   * This one adapter serves both totalPriceKRW and driverProfitKRW. The name passed in only labels
   * the lookup.
   */
  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter<Int32Value?>(Int32Value::class.java, emptySet(), "totalPriceKRW")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "cancellationFeeDescription")

  override fun fromJson(reader: JsonReader): TripReceipt {
    var lineItems: List<TripReceipt.LineItem>? = null
    var totalPriceKRW: Int32Value? = null
    var driverProfitKRW: Int32Value? = null
    var cancellationFeeDescription: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key that is not in options. For example,
      // {"lineItems":[],"tip":5} produces a receipt with an empty list and three nulls, and tip is
      // ignored.
      when (reader.selectName(options)) {
        // An explicit JSON null for lineItems fails here. A missing key is caught later, when the
        // receipt is built.
        0 -> lineItems = listOfLineItemAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'lineItems' was null at ${reader.path}")
        1 -> totalPriceKRW = nullableInt32ValueAdapter.fromJson(reader)
        2 -> driverProfitKRW = nullableInt32ValueAdapter.fromJson(reader)
        3 -> cancellationFeeDescription = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch overwrites its variable.
    return TripReceipt(
        lineItems = lineItems ?: throw
            JsonDataException("Required property 'lineItems' missing at ${reader.path}"),
        totalPriceKRW = totalPriceKRW,
        driverProfitKRW = driverProfitKRW,
        cancellationFeeDescription = cancellationFeeDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: TripReceipt?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineItems")
    // lineItems is written first; each item goes through the list adapter Moshi resolved for
    // TripReceipt.LineItem.
    listOfLineItemAdapter.toJson(writer, value.lineItems)

    writer.name("totalPriceKRW")
    nullableInt32ValueAdapter.toJson(writer, value.totalPriceKRW)

    writer.name("driverProfitKRW")
    nullableInt32ValueAdapter.toJson(writer, value.driverProfitKRW)

    writer.name("cancellationFeeDescription")
    nullableStringValueAdapter.toJson(writer, value.cancellationFeeDescription)

    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TripReceipt").append(')') }
}
