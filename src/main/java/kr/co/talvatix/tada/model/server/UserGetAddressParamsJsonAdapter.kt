/*
 * Reads and writes UserGetAddressParams as a JSON object with one known key. fromJson fills
 * location from the nullable Location adapter and ignores any other key. It returns a params
 * object even when location is absent, so an empty object yields location = null. toJson rejects a
 * null params value and otherwise writes location under its key through the same adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.Location

internal class UserGetAddressParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetAddressParams>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter<Location?>(Location::class.java, emptySet(), "location")

  public override fun fromJson(reader: JsonReader): UserGetAddressParams {
    var location: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // options holds a single name, so besides -1 only index 0 can occur; a repeated key keeps
        // the last value.
        0 -> location = nullableLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetAddressParams(
        location = location)
  }

  public override fun toJson(writer: JsonWriter, value: UserGetAddressParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserGetAddressParams").append(')') }
}
