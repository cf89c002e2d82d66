/*
 * Reads and writes the fieldless UserGetActiveTripCountParams. fromJson requires a JSON object but
 * skips every key in it, and toJson writes an empty object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetActiveTripCountParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetActiveTripCountParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): UserGetActiveTripCountParams {
    reader.beginObject()
    while (reader.hasNext()) {
      // The empty options list never matches, so this branch handles every key: the name first,
      // then its value.
      if (reader.selectName(options) == -1) {
        reader.skipName()
        reader.skipValue()
      }
    }
    // The object is closed before the new instance is returned, leaving the reader just past it.
    reader.endObject()
    return UserGetActiveTripCountParams()
  }

  /**
   * null is refused; a nullSafe() wrapper is needed to write it.
   */
  override fun toJson(writer: JsonWriter, value: UserGetActiveTripCountParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetActiveTripCountParams)"
}
