/*
 * Converts StringValue to and from a one-key JSON object such as {"value":"abc"}. Reading walks
 * every key and keeps the last value seen. It ignores unknown keys and fails if value is absent or
 * null. Writing emits exactly that one key.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [StringValue].
 */
class StringValueJsonAdapter(moshi: Moshi) : JsonAdapter<StringValue>() {
  private val options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): StringValue {
    reader.beginObject()

    var value: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for value and -1 for anything else; for -1 both the name and its
      // value are skipped so the reader stays aligned on the next key.
      when (reader.selectName(this.options)) {
        0 -> {
          value = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'value_' was null at ${reader.path}")
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return StringValue(value = value ?: throw JsonDataException(
        "Required property 'value_' missing at ${reader.path}"))
  }

  /**
   * A null StringValue throws instead of being written as JSON null; callers that need null must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: StringValue?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StringValue)"
}
