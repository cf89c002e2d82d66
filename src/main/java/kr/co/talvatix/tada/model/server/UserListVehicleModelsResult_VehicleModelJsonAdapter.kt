/*
 * Converts UserListVehicleModelsResult.VehicleModel to and from a JSON object with two required
 * fields, model and availableSeats. Reading selects each name from the options table, parses model
 * as a string and availableSeats as a list of integers, skips other names, and checks both fields
 * once the object closes. Writing emits model, then availableSeats.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserListVehicleModelsResult_VehicleModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserListVehicleModelsResult.VehicleModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model", "availableSeats")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "model")

  /**
   * Int::class.javaObjectType asks Moshi for boxed Integer elements, because a generic List cannot
   * hold primitive ints.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "availableSeats")

  override fun fromJson(reader: JsonReader): UserListVehicleModelsResult.VehicleModel {
    var model: String? = null
    var availableSeats: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> model = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'model' was null at ${reader.path}")
        // For "availableSeats":[4,7] the list adapter returns [4, 7]; a null for the whole field
        // fails here.
        1 -> availableSeats = listOfIntAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'availableSeats' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListVehicleModelsResult.VehicleModel(
        model = model ?: throw JsonDataException("Required property 'model' missing at ${reader.path}"),
        availableSeats = availableSeats ?: throw
            JsonDataException("Required property 'availableSeats' missing at ${reader.path}")
        )
  }

  override fun toJson(writer: JsonWriter, value: UserListVehicleModelsResult.VehicleModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("availableSeats")
    listOfIntAdapter.toJson(writer, value.availableSeats)
    writer.endObject()
  }

  /**
   * Capacity 65 covers the 62 characters built here: a 21-character prefix, the 40-character
   * nested name and the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("UserListVehicleModelsResult.VehicleModel").append(")") }
}
