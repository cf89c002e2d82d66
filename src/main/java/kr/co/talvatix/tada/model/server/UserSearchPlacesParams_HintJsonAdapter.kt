/*
 * Reads and writes UserSearchPlacesParams.Hint, whose type and location are both optional.
 * fromJson has no required keys, so an empty object {} yields a Hint with both fields null, and
 * unknown keys are skipped. Type values go through Moshi's adapter for the Type enum, and
 * locations go through its adapter for Location.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

import kr.co.talvatix.tada.model.Location


class UserSearchPlacesParams_HintJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSearchPlacesParams.Hint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "location")

  private val nullableTypeAdapter: JsonAdapter<UserSearchPlacesParams.Hint.Type?> =
      moshi.adapter(UserSearchPlacesParams.Hint.Type::class.java, emptySet(), "type")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): UserSearchPlacesParams.Hint {
    reader.beginObject()
    var tmpType: UserSearchPlacesParams.Hint.Type? = null
    var tmpLocation: Location? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null leaves tmpType null, the same as an absent key; a later duplicate key
        // replaces an earlier one.
        0 -> tmpType = nullableTypeAdapter.fromJson(reader)
        1 -> tmpLocation = nullableLocationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserSearchPlacesParams.Hint(
        tmpType,
        tmpLocation)
  }

  override fun toJson(writer: JsonWriter, value: UserSearchPlacesParams.Hint?) {
    // Nullable fields don't make the Hint itself nullable here: a null Hint must go through a
    // nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value.type)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesParams.Hint)"
  }
}
