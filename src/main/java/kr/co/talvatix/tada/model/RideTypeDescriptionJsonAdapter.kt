/*
 * Converts RideTypeDescription to and from a JSON object whose keys value and name are both
 * required non-null strings. fromJson fills local slots key by key and skips unknown keys. It
 * builds the object only after the closing brace has been read. toJson always writes both keys in
 * a fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [RideTypeDescription].
 */
class RideTypeDescriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<RideTypeDescription>() {
  /**
   * Key order fixes the indices selectName returns: 0 is value and 1 is name, so the when branches
   * below must follow this order.
   */
  private val options = JsonReader.Options.of("value", "name")

  /**
   * One String adapter reads and writes both properties, even though it was looked up under the
   * name value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): RideTypeDescription {
    reader.beginObject()

    var value: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      // Example: {"name":"A","value":"B","x":1} yields indices 1, then 0, then -1 for x; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> {
          value = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'value_' was null at ${reader.path}")
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'name' was null at ${reader.path}")
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Missing keys are only detected here, after the whole object has been consumed, so a null
    // local means the key never appeared.
    return RideTypeDescription(value = value ?: throw JsonDataException(
        "Required property 'value_' missing at ${reader.path}"), name = name ?: throw JsonDataException(
        "Required property 'name' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RideTypeDescription?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RideTypeDescription)"
}
