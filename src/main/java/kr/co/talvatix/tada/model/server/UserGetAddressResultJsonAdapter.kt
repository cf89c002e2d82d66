/*
 * Converts UserGetAddressResult to and from a JSON object whose only known key is location.
 * fromJson hands that value to the nullable AddressedLocation adapter, skips every other key and
 * builds the result after endObject. A missing key therefore leaves location null instead of
 * failing. toJson refuses a null result and otherwise writes the location key through the same
 * adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.AddressedLocation

internal class UserGetAddressResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetAddressResult>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter<AddressedLocation?>(AddressedLocation::class.java, emptySet(), "location")

  public override fun fromJson(reader: JsonReader): UserGetAddressResult {
    var location: AddressedLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only match options can return; with duplicate keys the last value wins.
        0 -> location = nullableAddressedLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetAddressResult(
        location = location)
  }

  public override fun toJson(writer: JsonWriter, value: UserGetAddressResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableAddressedLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserGetAddressResult").append(')') }
}
