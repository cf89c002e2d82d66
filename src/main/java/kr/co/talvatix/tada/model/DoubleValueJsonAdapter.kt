/*
 * Reads and writes DoubleValue as a JSON object with a single "value" key, passing the number
 * itself to Moshi's Double adapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DoubleValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DoubleValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

  public override fun fromJson(reader: JsonReader): DoubleValue {
    var value: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected immediately, while a missing key is detected only
        // after endObject.
        0 -> value = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'value_' was null at ${reader.path}")
        -1 -> {
          // Unknown keys are skipped name and value alike, so {"value":1.5,"unit":"x"} still
          // yields DoubleValue(1.5).
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DoubleValue(
      value = value ?: throw JsonDataException(
          "Required property 'value_' missing at ${reader.path}"),
    )
  }

  public override fun toJson(writer: JsonWriter, value: DoubleValue?) {
    // Null input throws instead of writing a JSON null; nullSafe() on this adapter provides that.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    doubleAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DoubleValue").append(')') }
}
