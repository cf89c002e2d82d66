/*
 * Converts Timestamp to and from a JSON object such as {"value":1234}, using moshi's Long adapter
 * for the number. Reading skips unknown keys and keeps the last value key seen. It throws if that
 * key is absent or null. Writing always emits the single value key.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [Timestamp].
 */
class TimestampJsonAdapter(moshi: Moshi) : JsonAdapter<Timestamp>() {
  private val options = JsonReader.Options.of("value")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): Timestamp {
    reader.beginObject()

    var value: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          value = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'value_' was null at ${reader.path}")
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // The Long? local is null here only when the key never appeared, since a JSON null already
    // threw inside the loop.
    return Timestamp(value = value ?: throw JsonDataException(
        "Required property 'value_' missing at ${reader.path}"))
  }

  /**
   * As with the other adapters, a null Timestamp throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Timestamp?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    longAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Timestamp)"
}
