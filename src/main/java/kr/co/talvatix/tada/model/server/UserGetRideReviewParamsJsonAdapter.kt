/*
 * Maps UserGetRideReviewParams to a JSON object holding only rideId and back, through a Moshi
 * string adapter looked up once when this adapter is built. Reading rejects a missing or null
 * rideId with JsonDataException and skips unrecognised names; writing emits rideId alone.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideReviewParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserGetRideReviewParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rideId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserGetRideReviewParams").append(')') }

  override fun fromJson(reader: JsonReader): UserGetRideReviewParams {
    var rideId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here at once, reporting its path; with repeated rideId keys, the last
        // one is kept.
        0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rideId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input such as {"other":1}, the loop only skips, rideId stays null, and this throws.
    return UserGetRideReviewParams(
        rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetRideReviewParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.endObject()
  }
}
