/*
 * Reads and writes UserGetTripTipPolicyParams as a JSON object with one required string, "tripId".
 * The read loop matches each name with selectName, stores "tripId" through stringAdapter and
 * discards every other name and value; toJson writes "tripId" only.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetTripTipPolicyParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetTripTipPolicyParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tripId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripId")

  override fun fromJson(reader: JsonReader): UserGetTripTipPolicyParams {
    var tripId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "tripId", the only entry in options; -1 covers any other name, and a repeated
      // tripId keeps the last value.
      when (reader.selectName(options)) {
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
    // Reached only after endObject; a missing tripId throws JsonDataException naming the reader's
    // path.
    return UserGetTripTipPolicyParams(
        tripId = tripId ?: throw JsonDataException("Required property 'tripId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetTripTipPolicyParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tripId")
    stringAdapter.toJson(writer, value.tripId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetTripTipPolicyParams)"
}
