/*
 * Converts ErrorDTO to and from JSON with Moshi. Every field is optional: fromJson starts each at
 * null, sets those it finds by their position in the options table, skips unknown names with their
 * values, then builds the DTO. An empty object {} therefore yields an ErrorDTO with all four
 * fields null. toJson writes the four fields in the same order.
 */
package kr.co.talvatix.tada.model

import app.ride.model.ApiErrorCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "message", "extra")

  private val nullableApiErrorCodeAdapter: JsonAdapter<ApiErrorCode?> =
      moshi.adapter(ApiErrorCode::class.java, emptySet(), "code")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * extra is read through a Map<String, String> type built with Types, so each value in that
   * object goes through Moshi's String adapter.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
          emptySet(), "extra")

  override fun fromJson(reader: JsonReader): ErrorDTO {
    var code: ApiErrorCode? = null
    var title: StringValue? = null
    var message: String? = null
    var extra: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code gives a null code, not an error, unlike a required field in the
        // other adapters.
        0 -> code = nullableApiErrorCodeAdapter.fromJson(reader)
        1 -> title = nullableStringValueAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> extra = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorDTO(code = code, title = title, message = message, extra = extra)
  }

  override fun toJson(writer: JsonWriter, value: ErrorDTO?) {
    if (value == null) {
      // A null DTO is refused; writing one as JSON null needs this adapter wrapped in nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableApiErrorCodeAdapter.toJson(writer, value.code)
    writer.name("title")
    nullableStringValueAdapter.toJson(writer, value.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("extra")
    nullableMapOfStringStringAdapter.toJson(writer, value.extra)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ErrorDTO)"
}
