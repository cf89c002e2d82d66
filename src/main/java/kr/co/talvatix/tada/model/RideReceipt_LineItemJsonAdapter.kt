/*
 * Converts RideReceipt.LineItem to and from a JSON object with category, name and amountKRW.
 * fromJson matches each key by its index in options, stores values in nullable locals and skips
 * unknown keys. After endObject it requires name and amountKRW, while category may be missing or
 * null. toJson emits the three names in that same order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RideReceipt_LineItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideReceipt.LineItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "name", "amountKRW")

  /**
   * With Moshi's standard enum adapter, a category string that matches no constant throws instead
   * of becoming null.
   */
  private val nullableCategoryAdapter: JsonAdapter<RideReceipt.LineItem.Category?> =
      moshi.adapter(RideReceipt.LineItem.Category::class.java, emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amountKRW")

  override fun fromJson(reader: JsonReader): RideReceipt.LineItem {
    var category: RideReceipt.LineItem.Category? = null
    var name: String? = null
    var amountKRW: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = nullableCategoryAdapter.fromJson(reader)

        1 -> name = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'name' was null at ${reader.path}")

        // The amount is not range-checked here; any value the int adapter accepts is stored.
        2 -> amountKRW = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'amountKRW' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"Tolls","amountKRW":1500} yields category null, name Tolls and amount 1500;
    // dropping amountKRW throws Required property 'amountKRW' missing.
    return RideReceipt.LineItem(
        category = category,
        name = name ?:
            throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        amountKRW = amountKRW ?:
            throw JsonDataException("Required property 'amountKRW' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RideReceipt.LineItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value.category)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("amountKRW")
    intAdapter.toJson(writer, value.amountKRW)

    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RideReceipt.LineItem").append(')') }
}
