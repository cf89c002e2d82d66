/*
 * Reads and writes OpenShareDialogParams.KakaoTalkShareMessage for Moshi, in the same pattern as
 * the outer adapter: a name table selects which adapter reads each value, unknown keys are
 * skipped, and the message is built after the object closes. The four StringValue fields may be
 * null or missing, while buttons must be present and non-null. Each button is handled by the
 * Button adapter through a list adapter.
 */
package kr.co.talvatix.tada.model.server.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.StringValue

class OpenShareDialogParams_KakaoTalkShareMessageJsonAdapter(moshi: Moshi):
  JsonAdapter<OpenShareDialogParams.KakaoTalkShareMessage>() {

  /**
   * Branch indices in fromJson follow this order, so inserting a name shifts them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "title",
    "imageUrl",
    "description",
    "link",
    "buttons"
  )

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "title")

  private val listOfButtonAdapter: JsonAdapter<List<OpenShareDialogParams.KakaoTalkShareMessage.Button>> = moshi.adapter(Types.newParameterizedType(List::class.java, OpenShareDialogParams.KakaoTalkShareMessage.Button::class.java), emptySet(), "buttons")

  override fun fromJson(reader: JsonReader):
      OpenShareDialogParams.KakaoTalkShareMessage? {
    reader.beginObject()
    var title: StringValue? = null
    var imageUrl: StringValue? = null
    var description: StringValue? = null
    var link: StringValue? = null
    var buttons: List<OpenShareDialogParams.KakaoTalkShareMessage.Button>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringValueAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringValueAdapter.fromJson(reader)
        2 -> description = nullableStringValueAdapter.fromJson(reader)
        3 -> link = nullableStringValueAdapter.fromJson(reader)
        // An explicit null throws at once; a missing key throws in the constructor call below,
        // after the object has already been closed.
        4 -> buttons =
          listOfButtonAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'buttons' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title": null, "buttons": []} yields all four strings null and no buttons.
    return OpenShareDialogParams.KakaoTalkShareMessage(
      title = title,
      imageUrl = imageUrl,
      description = description,
      link = link,
      buttons = buttons ?: throw JsonDataException("Required property 'buttons' missing at ${reader.path}")
    )
  }

  /**
   * Writes all five keys every time, so output from this method never triggers the missing-buttons
   * error when read back.
   */
  override fun toJson(writer: JsonWriter, value:
      OpenShareDialogParams.KakaoTalkShareMessage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringValueAdapter.toJson(writer, value.title)
    writer.name("imageUrl")
    nullableStringValueAdapter.toJson(writer, value.imageUrl)
    writer.name("description")
    nullableStringValueAdapter.toJson(writer, value.description)
    writer.name("link")
    nullableStringValueAdapter.toJson(writer, value.link)
    writer.name("buttons")
    listOfButtonAdapter.toJson(writer, value.buttons)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OpenShareDialogParams.KakaoTalkShareMessage)"
}
