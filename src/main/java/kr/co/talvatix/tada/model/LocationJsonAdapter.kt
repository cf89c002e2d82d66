/*
 * Reads and writes Location as a JSON object with numeric members lng and lat, using one double
 * adapter for both. fromJson accepts the members in any order, and a later duplicate key
 * overwrites an earlier one. Unknown members are skipped, and both coordinates are checked only
 * after the whole object has been read.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lng")

  override fun fromJson(reader: JsonReader): Location {
    var lng: Double? = null
    var lat: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lng = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lng' was null at ${reader.path}")
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lat' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come before skipValue.
          // For example, {"lng":127.0,"lat":37.5,"zoom":3} skips zoom and yields Location(127.0,
          // 37.5).
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Location(
        lng = lng ?: throw JsonDataException("Required property 'lng' missing at ${reader.path}"),
        lat = lat ?: throw JsonDataException("Required property 'lat' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Location)"
}
