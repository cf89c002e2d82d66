/*
 * Converts a VehicleDTO to and from a JSON object through Moshi. The constructor gets each
 * delegate adapter from the Moshi instance once, and fromJson and toJson both reuse them. fromJson
 * reads the keys in whatever order they arrive, keeps each value in a nullable local, and builds
 * the DTO only after the closing brace. id, model and licensePlate must be present and non-null.
 * iconColor and emptyLightMacAddress may be missing or null. toJson always writes all five names
 * in one fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so 0 through 4 must match
   * the when branches in fromJson; reordering this list sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "model",
      "licensePlate",
      "iconColor",
      "emptyLightMacAddress")

  /**
   * One String adapter serves id, model and licensePlate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableIconColorAdapter: JsonAdapter<VehicleDTO.IconColor?> =
      moshi.adapter<VehicleDTO.IconColor?>(VehicleDTO.IconColor::class.java, emptySet(), "iconColor")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "emptyLightMacAddress")

  /**
   * The 38 is only the builder's starting capacity; the result reads
   * GeneratedJsonAdapter(VehicleDTO).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VehicleDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleDTO {
    var id: String? = null
    var model: String? = null
    var licensePlate: String? = null
    var iconColor: VehicleDTO.IconColor? = null
    var emptyLightMacAddress: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string fails at once with the reader's path. A
        // missing key is caught later, when the object is built.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> model = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'model' was null at ${reader.path}")
        2 -> licensePlate = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'licensePlate' was null at ${reader.path}")
        // A null or absent iconColor is allowed and stays null.
        3 -> iconColor = nullableIconColorAdapter.fromJson(reader)
        4 -> emptyLightMacAddress = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value moves the reader past the whole unknown pair, so
          // the next hasNext sees the following key. If a key repeats, the later value overwrites
          // the earlier one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked only here, after endObject, so an object such as {"id":"a"}
    // is read to its end before it fails on model.
    return VehicleDTO(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        model = model ?: throw JsonDataException("Required property 'model' missing at ${reader.path}"),
        licensePlate = licensePlate
            ?: throw JsonDataException("Required property 'licensePlate' missing at ${reader.path}"),
        iconColor = iconColor,
        emptyLightMacAddress = emptyLightMacAddress
    )
  }

  override fun toJson(writer: JsonWriter, value: VehicleDTO?) {
    // This adapter rejects a null DTO, so callers that need to write null must wrap it with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("licensePlate")
    stringAdapter.toJson(writer, value.licensePlate)
    writer.name("iconColor")
    nullableIconColorAdapter.toJson(writer, value.iconColor)
    writer.name("emptyLightMacAddress")
    nullableStringValueAdapter.toJson(writer, value.emptyLightMacAddress)
    writer.endObject()
  }
}
