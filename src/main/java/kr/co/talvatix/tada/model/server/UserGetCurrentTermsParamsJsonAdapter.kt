/*
 * Reads and writes UserGetCurrentTermsParams as an empty JSON object. options lists no names, so
 * every key fromJson meets gives -1. Each such key is skipped along with its value before a new
 * instance is returned. toJson rejects null and otherwise writes {}.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetCurrentTermsParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserGetCurrentTermsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): UserGetCurrentTermsParams {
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
    return UserGetCurrentTermsParams()
  }

  public override fun toJson(writer: JsonWriter, value: UserGetCurrentTermsParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(45) {
        append("GeneratedJsonAdapter(").append("UserGetCurrentTermsParams").append(')') }
}
