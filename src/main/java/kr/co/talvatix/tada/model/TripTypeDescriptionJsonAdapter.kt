/*
 * Reads and writes TripTypeDescription as a JSON object with the keys value and name. fromJson
 * reads keys in any order and skips unknown ones. It lets value be missing or null, but requires
 * name to be present and non-null. toJson writes value, possibly null, and then name.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.TripTypeDescription.TripType

class TripTypeDescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripTypeDescription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "name")

  /**
   * The enum adapter is nullable, so a JSON null for value becomes a null TripType.
   */
  private val nullableTripTypeAdapter: JsonAdapter<TripType?> =
      moshi.adapter<TripType?>(TripType::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): TripTypeDescription {
    var value_: TripType? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // value_ stays null when the key is absent, which is allowed.
        0 -> value_ = nullableTripTypeAdapter.fromJson(reader)
        // A JSON null for name is rejected at once with the reader's path.
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'name' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"Van"} yields value null and name "Van", while {"value":"AIR"} throws
    // because name is missing.
    return TripTypeDescription(
        value = value_,
        name = name ?: throw
            JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  /**
   * A null description throws; nullable writes need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TripTypeDescription?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableTripTypeAdapter.toJson(writer, value.value)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TripTypeDescription").append(')') }
}
