/*
 * Converts UserGetTutorialContentParams to and from a JSON object with one optional field,
 * "currentLocation", delegated to the Location adapter. fromJson loops over names, keeps the last
 * "currentLocation" value and skips the rest; toJson always writes that one name, passing the
 * possibly-null location on.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.Location

class UserGetTutorialContentParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetTutorialContentParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentLocation")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "currentLocation")

  override fun fromJson(reader: JsonReader): UserGetTutorialContentParams {
    // No required check follows, so a missing or null currentLocation yields null, not an error.
    var currentLocation: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentLocation = nullableLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetTutorialContentParams(
        currentLocation = currentLocation
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetTutorialContentParams?) {
    // Throws for a null params object; nullSafe() is the way to allow null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentLocation")
    nullableLocationAdapter.toJson(writer, value.currentLocation)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetTutorialContentParams)"
}
