/*
 * Converts between Int32Value and a JSON object with one integer member named value. fromJson
 * walks the object's members, keeps the last value seen and skips any others. It builds the result
 * only after endObject, so a missing or null value fails with JsonDataException. toJson writes the
 * same single member back.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Int32ValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Int32Value>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): Int32Value {
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for the name value. A JSON null throws here instead of leaving
        // value_ null; for example, {"value":null} fails at $.value.
        0 -> value_ = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'value_' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Int32Value(
        value = value_ ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: Int32Value?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Int32Value)"
}
