/*
 * Converts UserOpenCountryCodeSelectorResult to and from a JSON object with a countryCode key. The
 * options table lets selectName match names by index, and the single StringValue delegate adapter
 * is looked up once for each adapter instance. Unknown keys are skipped together with their
 * values, so an input like {"countryCode":"KR","extra":1} still decodes.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

class UserOpenCountryCodeSelectorResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserOpenCountryCodeSelectorResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "countryCode")

  override fun fromJson(reader: JsonReader): UserOpenCountryCodeSelectorResult {
    // A missing key or a JSON null both leave this null; no property is required.
    var countryCode: StringValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryCode = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserOpenCountryCodeSelectorResult(
        countryCode = countryCode
    )
  }

  override fun toJson(writer: JsonWriter, value: UserOpenCountryCodeSelectorResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    nullableStringValueAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }

  /**
   * The value 68 only presizes the builder; it does not limit the result.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("UserOpenCountryCodeSelectorResult").append(')') }
}
