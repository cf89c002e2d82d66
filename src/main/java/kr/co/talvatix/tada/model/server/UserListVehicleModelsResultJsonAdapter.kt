/*
 * Converts UserListVehicleModelsResult to and from a JSON object with two required fields:
 * manufacturer, a string, and models, a list of VehicleModel. Reading routes each name by its
 * options index to the matching adapter obtained from Moshi, skips unknown names, and checks both
 * fields after the object closes. Writing emits them in a fixed order, manufacturer then models.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserListVehicleModelsResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserListVehicleModelsResult>() {
  /**
   * Index 0 is manufacturer and index 1 is models; the when branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturer", "models")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "manufacturer")

  private val listOfVehicleModelAdapter:
      JsonAdapter<List<UserListVehicleModelsResult.VehicleModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserListVehicleModelsResult.VehicleModel::class.java), emptySet(), "models")

  override fun fromJson(reader: JsonReader): UserListVehicleModelsResult {
    var manufacturer: String? = null
    var models: List<UserListVehicleModelsResult.VehicleModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> manufacturer = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'manufacturer' was null at ${reader.path}")
        // Keys may arrive in any order, because each value is held in its own local until the
        // object ends.
        1 -> models = listOfVehicleModelAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'models' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object missing both fields reports manufacturer
    // first.
    return UserListVehicleModelsResult(
        manufacturer = manufacturer ?: throw
            JsonDataException("Required property 'manufacturer' missing at ${reader.path}"),
        models = models ?: throw JsonDataException("Required property 'models' missing at ${reader.path}")
        )
  }

  override fun toJson(writer: JsonWriter, value: UserListVehicleModelsResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value.manufacturer)
    writer.name("models")
    listOfVehicleModelAdapter.toJson(writer, value.models)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserListVehicleModelsResult").append(")") }
}
