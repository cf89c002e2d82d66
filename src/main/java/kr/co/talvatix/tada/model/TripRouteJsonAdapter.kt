/*
 * Reads and writes TripRoute as a JSON object with the keys durationSeconds and distanceMeters.
 * Both are required and non-null, and a single Int adapter serves both keys. fromJson reads keys
 * in any order, skips unknown ones, and builds the route only after the closing brace. toJson
 * writes the two keys in a fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripRouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripRoute>() {
  /**
   * Index 0 maps to durationSeconds and index 1 maps to distanceMeters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("durationSeconds",
      "distanceMeters")

  /**
   * This one adapter is reused for both fields, even though it is labelled durationSeconds.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "durationSeconds")

  override fun fromJson(reader: JsonReader): TripRoute {
    var durationSeconds: Int? = null
    var distanceMeters: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field fails here with the reader's path.
        0 -> durationSeconds = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'durationSeconds' was null at ${reader.path}")
        1 -> distanceMeters = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'distanceMeters' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"distanceMeters":1200,"durationSeconds":300} builds TripRoute(300, 1200)
    // regardless of key order; if either key is absent, a JsonDataException is thrown.
    return TripRoute(
        durationSeconds = durationSeconds ?: throw
            JsonDataException("Required property 'durationSeconds' missing at ${reader.path}"),
        distanceMeters = distanceMeters ?: throw
            JsonDataException("Required property 'distanceMeters' missing at ${reader.path}")
    )
  }

  /**
   * Writing a null route throws; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: TripRoute?) {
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

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TripRoute").append(')') }
}
