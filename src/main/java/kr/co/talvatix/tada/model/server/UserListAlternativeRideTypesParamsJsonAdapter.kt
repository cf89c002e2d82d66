/*
 * Reads and writes UserListAlternativeRideTypesParams as a JSON object with one required rideId
 * string. fromJson scans every name, stores rideId and discards other names with their values.
 * After endObject it throws if rideId never appeared. toJson emits only rideId.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserListAlternativeRideTypesParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserListAlternativeRideTypesParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rideId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  override fun fromJson(reader: JsonReader): UserListAlternativeRideTypesParams {
    var rideId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A later duplicate rideId key replaces an earlier one; an explicit null throws here
          // rather than at the missing-key check.
          rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'rideId' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListAlternativeRideTypesParams(
        rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}")
    )
  }

  /**
   * Passing null throws instead of writing a JSON null; callers who need that must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UserListAlternativeRideTypesParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("UserListAlternativeRideTypesParams)")
  }
}
