/*
 * Converts RideRoute to and from a JSON object holding two integers, durationSeconds and
 * distanceMeters. fromJson reads the keys in any order, skips unknown ones and fails after
 * endObject if either key is missing. toJson writes both names in a fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RideRouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideRoute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("durationSeconds",
      "distanceMeters")

  /**
   * One int adapter serves both fields, even though it is requested under the durationSeconds
   * name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "durationSeconds")

  override fun fromJson(reader: JsonReader): RideRoute {
    var durationSeconds: Int? = null
    var distanceMeters: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> durationSeconds = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'durationSeconds' was null at ${reader.path}")

        1 -> distanceMeters = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'distanceMeters' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"distanceMeters":1200,"durationSeconds":300} yields a route of 300 seconds and
    // 1200 meters whatever the key order.
    return RideRoute(
        durationSeconds = durationSeconds ?:
            throw JsonDataException("Required property 'durationSeconds' missing at ${reader.path}"),
        distanceMeters = distanceMeters ?:
            throw JsonDataException("Required property 'distanceMeters' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RideRoute?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("durationSeconds")
    intAdapter.toJson(writer, value.durationSeconds)

    writer.name("distanceMeters")
    intAdapter.toJson(writer, value.distanceMeters)

    writer.endObject()
  }

  /**
   * The number given to buildString is only an initial capacity; the result is
   * GeneratedJsonAdapter(RideRoute).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RideRoute").append(')') }
}
