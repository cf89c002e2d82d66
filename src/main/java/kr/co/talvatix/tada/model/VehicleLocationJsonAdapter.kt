/*
 * Converts a VehicleLocation to and from a JSON object through Moshi. fromJson fills nullable
 * locals from keys in any order, skips unknown keys, and builds the location after the closing
 * brace. All four numbers are required: a JSON null fails as soon as it is read, and a missing key
 * fails at construction. toJson writes lng, lat, bearing and speedMeterPerSecond in that order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleLocationJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleLocation>() {
  /**
   * Indices 0 to 3 in this list are the when branches in fromJson, so both must keep the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lng",
      "lat",
      "bearing",
      "speedMeterPerSecond")

  /**
   * A single Double adapter is shared by all four fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "lng")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VehicleLocation").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleLocation {
    var lng: Double? = null
    var lat: Double? = null
    var bearing: Double? = null
    var speedMeterPerSecond: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The locals are nullable so that a value that was never read stays apart from a real 0.0.
        0 -> lng = doubleAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'lng' was null at ${reader.path}")
        1 -> lat = doubleAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'lat' was null at ${reader.path}")
        2 -> bearing = doubleAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'bearing' was null at ${reader.path}")
        3 -> speedMeterPerSecond = doubleAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'speedMeterPerSecond' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and the value consumes the whole unknown pair; a later duplicate key
          // overwrites an earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only after endObject; for example, an object holding only lng and lat
    // fails here on bearing.
    return VehicleLocation(
        lng = lng ?: throw JsonDataException("Required property 'lng' missing at ${reader.path}"),
        lat = lat ?: throw JsonDataException("Required property 'lat' missing at ${reader.path}"),
        bearing = bearing
            ?: throw JsonDataException("Required property 'bearing' missing at ${reader.path}"),
        speedMeterPerSecond = speedMeterPerSecond
            ?: throw JsonDataException("Required property 'speedMeterPerSecond' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: VehicleLocation?) {
    // A null location is rejected, so callers must use nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("bearing")
    doubleAdapter.toJson(writer, value.bearing)
    writer.name("speedMeterPerSecond")
    doubleAdapter.toJson(writer, value.speedMeterPerSecond)
    writer.endObject()
  }
}
