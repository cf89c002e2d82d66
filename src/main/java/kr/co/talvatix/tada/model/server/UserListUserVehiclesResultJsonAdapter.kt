/*
 * Converts UserListUserVehiclesResult to and from a JSON object whose one known field, vehicles,
 * holds a list of UserVehicleDTO. Reading matches each name against a fixed options table, passes
 * the vehicles value to a list adapter taken from Moshi, and skips every other name. Writing emits
 * that one field through the same list adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.UserVehicleDTO

class UserListUserVehiclesResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserListUserVehiclesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehicles")

  private val listOfUserVehicleDTOAdapter: JsonAdapter<List<UserVehicleDTO>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, UserVehicleDTO::class.java),
        emptySet(), "vehicles")

  override fun fromJson(reader: JsonReader): UserListUserVehiclesResult {
    var vehicles: List<UserVehicleDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once; if vehicles appears twice, the later value wins.
        0 -> vehicles = listOfUserVehicleDTOAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'vehicles' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after the closing brace is consumed, so an object without a vehicles key, such
    // as {}, fails here with the reader's path.
    return UserListUserVehiclesResult(
        vehicles = vehicles ?: throw JsonDataException("Required property 'vehicles' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: UserListUserVehiclesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicles")
    listOfUserVehicleDTOAdapter.toJson(writer, value.vehicles)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserListUserVehiclesResult").append(")") }
}
