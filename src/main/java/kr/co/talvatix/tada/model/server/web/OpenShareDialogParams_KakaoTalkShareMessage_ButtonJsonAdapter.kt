/*
 * Reads and writes a single KakaoTalk share button for Moshi, as an object with the title and url
 * string keys, skipping any others. Both values are required: an explicit null or an absent key
 * raises JsonDataException, so a decoded Button never holds a null.
 */
package kr.co.talvatix.tada.model.server.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpenShareDialogParams_KakaoTalkShareMessage_ButtonJsonAdapter(moshi: Moshi):
  JsonAdapter<OpenShareDialogParams.KakaoTalkShareMessage.Button>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  /**
   * One String adapter reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader):
      OpenShareDialogParams.KakaoTalkShareMessage.Button? {
    reader.beginObject()
    var title: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
        1 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so {"title": "A"} fails on url once the whole object
    // is read.
    return OpenShareDialogParams.KakaoTalkShareMessage.Button(
      title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
      url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
    )
  }

  /**
   * Non-null input is written as {"title": ..., "url": ...} in that order.
   */
  override fun toJson(writer: JsonWriter, value:
  OpenShareDialogParams.KakaoTalkShareMessage.Button?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OpenShareDialogParams.KakaoTalkShareMessage.Button)"
}
