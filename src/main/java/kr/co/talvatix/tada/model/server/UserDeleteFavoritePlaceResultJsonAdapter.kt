/*
 * Reads and writes UserDeleteFavoritePlaceResult, which carries no fields. Any JSON object is
 * accepted with all of its keys skipped, and toJson writes an empty object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserDeleteFavoritePlaceResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserDeleteFavoritePlaceResult>() {
  /**
   * This list holds no names, so selectName returns -1 for every key and each one goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): UserDeleteFavoritePlaceResult {
    // Input that is not an object, such as an array or null, makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDeleteFavoritePlaceResult()
  }

  public override fun toJson(writer: JsonWriter, value: UserDeleteFavoritePlaceResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * The builder capacity of 51 is the exact length of the label: 21 characters of prefix, 29 of
   * type name and the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(51) {
        append("GeneratedJsonAdapter(").append("UserDeleteFavoritePlaceResult").append(')') }
}
