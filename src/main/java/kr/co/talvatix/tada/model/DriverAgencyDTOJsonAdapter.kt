/*
 * Reads and writes DriverAgencyDTO as a JSON object with two required string keys, id and name,
 * both handled by one shared String adapter. fromJson accepts them in any order and skips unknown
 * keys, while toJson writes id before name.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DriverAgencyDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverAgencyDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): DriverAgencyDTO {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName maps "id" to 0 and "name" to 1 by position in options, and returns -1 for any
      // other key.
      when (reader.selectName(options)) {
        // An explicit null for either key fails here, before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, so {"name":"A"} fails on id, while
    // {"id":"1","name":"A","x":2} succeeds.
    return DriverAgencyDTO(
      id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
      name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
    )
  }

  public override fun toJson(writer: JsonWriter, value: DriverAgencyDTO?) {
    // A null agency is refused; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DriverAgencyDTO").append(')') }
}
