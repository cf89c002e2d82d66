/*
 * Converts UserListVehicleModelsParams to and from a JSON object with a single known field,
 * manufacturer. Reading keeps the string value, ignores unknown names, and fails if the field is
 * null or absent. Writing emits just that field.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserListVehicleModelsParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserListVehicleModelsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "manufacturer")

  override fun fromJson(reader: JsonReader): UserListVehicleModelsParams {
    var manufacturer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"manufacturer":"A","x":[1]} the loop stores "A" here, and the -1 branch skips x
        // along with its whole array.
        0 -> manufacturer = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'manufacturer' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null check comes after endObject, so a missing field is reported only once the object is
    // fully consumed.
    return UserListVehicleModelsParams(
        manufacturer = manufacturer ?: throw
            JsonDataException("Required property 'manufacturer' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: UserListVehicleModelsParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value.manufacturer)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UserListVehicleModelsParams").append(")") }
}
