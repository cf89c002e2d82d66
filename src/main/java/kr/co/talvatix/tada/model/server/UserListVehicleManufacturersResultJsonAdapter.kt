/*
 * Converts UserListVehicleManufacturersResult to and from a JSON object with one known field,
 * manufacturers, an array of strings. Reading matches names against the options table, hands the
 * array to a list adapter taken from Moshi and skips any other name. Writing emits the field
 * through that same adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserListVehicleManufacturersResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserListVehicleManufacturersResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturers")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "manufacturers")

  override fun fromJson(reader: JsonReader): UserListVehicleManufacturersResult {
    var manufacturers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for manufacturers fails here, while an empty array [] is accepted as an
        // empty list.
        0 -> manufacturers = listOfStringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'manufacturers' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after the whole object is read, so {"other":1} gets through the loop and then
    // fails as missing.
    return UserListVehicleManufacturersResult(
        manufacturers = manufacturers ?: throw
            JsonDataException("Required property 'manufacturers' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: UserListVehicleManufacturersResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturers")
    listOfStringAdapter.toJson(writer, value.manufacturers)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("UserListVehicleManufacturersResult").append(")") }
}
