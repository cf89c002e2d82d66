/*
 * Reads and writes TripReceipt.LineItem as a JSON object with the keys name and amountKRW. Both
 * keys are required and neither may be null. fromJson accepts them in any order and skips any
 * other key. toJson writes name, then amountKRW.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripReceipt_LineItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripReceipt.LineItem>() {
  /**
   * Index 0 maps to name and index 1 maps to amountKRW in fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "amountKRW")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "amountKRW")

  override fun fromJson(reader: JsonReader): TripReceipt.LineItem {
    var name: String? = null
    var amountKRW: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name fails here at once; a missing name fails only after the whole
        // object has been read.
        0 -> name = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'name' was null at ${reader.path}")
        1 -> amountKRW = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'amountKRW' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"Toll","amountKRW":1500,"x":1} yields LineItem("Toll", 1500), while
    // {"name":"Toll"} throws a missing amountKRW error that includes the reader's path.
    return TripReceipt.LineItem(
        name = name ?: throw
            JsonDataException("Required property 'name' missing at ${reader.path}"),
        amountKRW = amountKRW ?: throw
            JsonDataException("Required property 'amountKRW' missing at ${reader.path}")
    )
  }

  /**
   * There is no null handling for the item; null items need the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: TripReceipt.LineItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("amountKRW")
    intAdapter.toJson(writer, value.amountKRW)

    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TripReceipt.LineItem").append(')') }
}
