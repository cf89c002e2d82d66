/*
 * Reads and writes UserDeletePaymentProfileResult, which has no fields. Any JSON object is
 * consumed with its keys discarded, and an empty object is written out.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDeletePaymentProfileResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserDeletePaymentProfileResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): UserDeletePaymentProfileResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // The empty options make this test true for every key, so the loop only skips. A JSON array
      // or null is rejected at beginObject instead.
      if (reader.selectName(options) == -1) {
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    return UserDeletePaymentProfileResult()
  }

  /**
   * A null value is rejected; a nullSafe() wrapper is needed to write one.
   */
  override fun toJson(writer: JsonWriter, value: UserDeletePaymentProfileResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserDeletePaymentProfileResult)"
}
