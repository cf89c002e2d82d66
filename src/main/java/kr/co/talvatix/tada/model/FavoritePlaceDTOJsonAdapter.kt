/*
 * Converts FavoritePlaceDTO to and from JSON with Moshi. Only id is required: fromJson fails if id
 * is null or never appears, while type, name and location stay null when absent. Names are matched
 * by their position in the options table, and unknown ones are skipped with their values. toJson
 * writes the four fields in the same order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FavoritePlaceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FavoritePlaceDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableTypeAdapter: JsonAdapter<FavoritePlaceDTO.Type?> =
      moshi.adapter(FavoritePlaceDTO.Type::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter(AddressedLocation::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): FavoritePlaceDTO {
    var id: String? = null
    var type: FavoritePlaceDTO.Type? = null
    var name: String? = null
    var location: AddressedLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id throws here, at the field's own path; an absent id is caught only when
        // the DTO is built.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> type = nullableTypeAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> location = nullableAddressedLocationAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-id error is raised after endObject, so its path is the object's, not a field's.
    return FavoritePlaceDTO(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        type = type,
        name = name,
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value: FavoritePlaceDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null type, name or location is handed to its adapter as is. Where that writes JSON null
    // while the writer's serializeNulls is off, JsonWriter drops the name as well.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("location")
    nullableAddressedLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FavoritePlaceDTO)"
}
