/*
 * Maps UserGetTripParams to and from a JSON object with one required string, "tripId". Reading
 * collects the field in a loop that ignores unknown names and builds the object only after the
 * whole JSON object is consumed; writing emits just that name and value.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetTripParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetTripParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tripId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripId")

  override fun fromJson(reader: JsonReader): UserGetTripParams {
    var tripId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once instead of being treated as absent.
        0 -> tripId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'tripId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetTripParams(
        tripId = tripId ?: throw JsonDataException("Required property 'tripId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetTripParams?) {
    // Null input throws instead of writing JSON null; callers that need null go through
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tripId")
    stringAdapter.toJson(writer, value.tripId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetTripParams)"
}
