/*
 * Reads and writes UserCreateUserVehicleParams as a JSON object with five keys, using adapters for
 * String, Int and the nullable GearType that are obtained once from Moshi. fromJson collects
 * values into nullable locals in any key order, skips unknown keys, and constructs the object
 * after the closing brace. manufacturer, model, licensePlate and seats must be present and
 * non-null, while gearType may be null or absent. toJson emits all five keys in table order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.UserVehicleDTO

class UserCreateUserVehicleParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCreateUserVehicleParams>() {
  /**
   * The indices 0 to 4 returned by selectName follow this order and must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturer", "model", "gearType",
      "licensePlate", "seats")

  /**
   * Serves manufacturer, model and licensePlate alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "manufacturer")

  private val nullableGearTypeAdapter: JsonAdapter<UserVehicleDTO.GearType?> =
      moshi.adapter<UserVehicleDTO.GearType?>(UserVehicleDTO.GearType::class.java, emptySet(),
      "gearType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "seats")

  override fun fromJson(reader: JsonReader): UserCreateUserVehicleParams {
    var manufacturer: String? = null
    var model: String? = null
    var gearType: UserVehicleDTO.GearType? = null
    var licensePlate: String? = null
    // Int? rather than Int, so that a missing seats key can be told apart from a value of 0.
    var seats: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            manufacturer = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'manufacturer' was null at ${reader.path}")
          }
        1 -> {
            model = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'model' was null at ${reader.path}")
          }
        // Both JSON null and an absent key leave gearType null; this key never raises an error for
        // null.
        2 -> gearType = nullableGearTypeAdapter.fromJson(reader)
        3 -> {
            licensePlate = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'licensePlate' was null at ${reader.path}")
          }
        4 -> {
            seats = intAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'seats' was null at ${reader.path}")
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Consumes the unmatched name and then its whole value, including any nested object or
            // array, so the loop resumes at the next key.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Missing required keys surface only here, after the whole object is read; for example, an
    // object with manufacturer, model and licensePlate but no seats throws for seats, while the
    // absent gearType simply stays null.
    return UserCreateUserVehicleParams(
        manufacturer = manufacturer
            ?: throw JsonDataException("Required property 'manufacturer' missing at ${reader.path}"),
        model = model ?: throw JsonDataException("Required property 'model' missing at ${reader.path}"),
        gearType = gearType,
        licensePlate = licensePlate
            ?: throw JsonDataException("Required property 'licensePlate' missing at ${reader.path}"),
        seats = seats ?: throw JsonDataException("Required property 'seats' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCreateUserVehicleParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value.manufacturer)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("gearType")
    // gearType is the only value that may be written as null.
    nullableGearTypeAdapter.toJson(writer, value.gearType)
    writer.name("licensePlate")
    stringAdapter.toJson(writer, value.licensePlate)
    writer.name("seats")
    intAdapter.toJson(writer, value.seats)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserCreateUserVehicleParams").append(')') }
}
