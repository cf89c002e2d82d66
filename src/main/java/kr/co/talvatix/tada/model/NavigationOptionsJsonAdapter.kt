/*
 * Maps NavigationOptions to and from a JSON object with members shouldConsiderDirection and
 * entranceLocation. The boolean is required and may not be null. The nested location goes through
 * the AddressedLocation adapter obtained from Moshi and may be absent or null. Unknown members are
 * skipped, and toJson writes both names back in a fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NavigationOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NavigationOptions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shouldConsiderDirection",
      "entranceLocation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "shouldConsiderDirection")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter(AddressedLocation::class.java, emptySet(), "entranceLocation")

  override fun fromJson(reader: JsonReader): NavigationOptions {
    var shouldConsiderDirection: Boolean? = null
    var entranceLocation: AddressedLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shouldConsiderDirection = booleanAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'shouldConsiderDirection' was null at ${reader.path}")
        // There is no null check here, so an absent key and an explicit null both leave
        // entranceLocation null.
        1 -> entranceLocation = nullableAddressedLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Validation happens after endObject, so {"entranceLocation":null} fails as a missing
    // shouldConsiderDirection at $ rather than while the members are read.
    return NavigationOptions(
        shouldConsiderDirection = shouldConsiderDirection ?: throw
            JsonDataException("Required property 'shouldConsiderDirection' missing at ${reader.path}"),
        entranceLocation = entranceLocation
    )
  }

  override fun toJson(writer: JsonWriter, value: NavigationOptions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shouldConsiderDirection")
    booleanAdapter.toJson(writer, value.shouldConsiderDirection)
    writer.name("entranceLocation")
    // The key is written even when entranceLocation is null, and the nested adapter decides how
    // the null is emitted.
    nullableAddressedLocationAdapter.toJson(writer, value.entranceLocation)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NavigationOptions)"
}
