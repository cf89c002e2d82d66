/*
 * Converts UserGetRideParams to and from a JSON object whose only field is the string rideId,
 * using a string adapter that Moshi supplies once at construction. fromJson matches names against
 * the options table, requires rideId to be present and non-null, and skips any other names; toJson
 * writes rideId alone.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetRideParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rideId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserGetRideParams").append(')') }

  override fun fromJson(reader: JsonReader): UserGetRideParams {
    var rideId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "rideId": null fails right here with the value's path; if rideId appears
        // twice, the later value wins.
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
    // Input such as {} reaches here with rideId still null and throws the missing-property error.
    return UserGetRideParams(
        rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetRideParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.endObject()
  }
}
