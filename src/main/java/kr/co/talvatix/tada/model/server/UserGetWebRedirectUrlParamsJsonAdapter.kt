/*
 * Reads and writes UserGetWebRedirectUrlParams as a JSON object with a single deeplink key.
 * fromJson loops over the object's names, keeps the deeplink value and skips every other name
 * along with its value. After endObject it checks that deeplink was seen. toJson writes exactly
 * that one key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetWebRedirectUrlParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetWebRedirectUrlParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deeplink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deeplink")

  override fun fromJson(reader: JsonReader): UserGetWebRedirectUrlParams {
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For example {"deeplink":null} fails here with the reader path, whereas {} fails below
          // as a missing required property.
          deeplink = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'deeplink' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetWebRedirectUrlParams(
        deeplink = deeplink ?: throw JsonDataException("Required property 'deeplink' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetWebRedirectUrlParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    stringAdapter.toJson(writer, value.deeplink)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UserGetWebRedirectUrlParams)")
  }
}
