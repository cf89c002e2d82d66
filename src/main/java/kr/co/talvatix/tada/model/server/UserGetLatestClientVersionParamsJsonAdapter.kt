/*
 * Converts UserGetLatestClientVersionParams to and from JSON with Moshi. Because the class has no
 * properties, reading consumes one object and discards every member, and writing always emits an
 * empty object. A null value is rejected on write, so callers that may pass null need the nullSafe
 * wrapper.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetLatestClientVersionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetLatestClientVersionParams>() {
  /**
   * No names are registered, so selectName returns -1 for every member and each member is skipped.
   */
  val options: JsonReader.Options = JsonReader.Options.of()
  override fun fromJson(reader: JsonReader): UserGetLatestClientVersionParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A new instance is built whatever the object held, so an object with members gives the same
    // result as an empty one.
    return UserGetLatestClientVersionParams()
  }

  override fun toJson(writer: JsonWriter, value: UserGetLatestClientVersionParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetLatestClientVersionParams)"
}
