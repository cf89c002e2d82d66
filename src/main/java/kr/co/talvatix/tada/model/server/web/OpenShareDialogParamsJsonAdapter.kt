/*
 * Reads and writes OpenShareDialogParams as a JSON object for Moshi. Reading matches each key
 * against a fixed name table, hands the value to the adapter for that field's type, and builds the
 * object once the closing brace is consumed; unknown keys are skipped. Writing emits all five keys
 * in the same fixed order. The KakaoTalk message and BrazeEvent list go to adapters fetched from
 * the same Moshi instance at construction.
 */
package kr.co.talvatix.tada.model.server.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.BrazeEvent
import kr.co.talvatix.tada.model.StringValue

class OpenShareDialogParamsJsonAdapter(moshi: Moshi): JsonAdapter<OpenShareDialogParams>() {

  /**
   * selectName returns the position in this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "dialogTitle",
    "dialogDescription",
    "kakaoTalkShareMessage",
    "textToShare",
    "brazeEventsOnShare"
  )

  /**
   * One adapter serves all three StringValue fields; the name argument only labels lookup errors.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "dialogTitle")

  private val nullableKakaoTalkShareMessageAdapter: JsonAdapter<OpenShareDialogParams.KakaoTalkShareMessage?> = moshi.adapter(OpenShareDialogParams.KakaoTalkShareMessage::class.java, emptySet(), "kakaoTalkShareMessage")

  private val listOfBrazeEventAdapter: JsonAdapter<List<BrazeEvent>> = moshi.adapter(Types.newParameterizedType(List::class.java, BrazeEvent::class.java), emptySet(), "brazeEventsOnShare")

  override fun fromJson(reader: JsonReader): OpenShareDialogParams? {
    reader.beginObject()
    var dialogTitle: StringValue? = null
    var dialogDescription: StringValue? = null
    var kakaoTalkShareMessage: OpenShareDialogParams.KakaoTalkShareMessage? = null
    var textToShare: StringValue? = null
    var brazeEventsOnShare: List<BrazeEvent>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dialogTitle = nullableStringValueAdapter.fromJson(reader)
        1 -> dialogDescription = nullableStringValueAdapter.fromJson(reader)
        2 -> kakaoTalkShareMessage = nullableKakaoTalkShareMessageAdapter.fromJson(reader)
        3 -> textToShare = nullableStringValueAdapter.fromJson(reader)
        // A key present with JSON null fails here, while an absent key fails only after the loop;
        // a repeated key keeps its last value.
        4 -> brazeEventsOnShare =
          listOfBrazeEventAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'brazeEventsOnShare' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"brazeEventsOnShare": [], "x": 1} gives an object with four null fields and an
    // empty list, the unknown x being skipped.
    return OpenShareDialogParams(
      dialogTitle = dialogTitle,
      dialogDescription = dialogDescription,
      kakaoTalkShareMessage = kakaoTalkShareMessage,
      textToShare = textToShare,
      brazeEventsOnShare = brazeEventsOnShare ?: throw JsonDataException("Required property 'brazeEventsOnShare' missing at ${reader.path}")
    )
  }

  /**
   * Nulls in the four optional fields are passed to their adapters rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value: OpenShareDialogParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dialogTitle")
    nullableStringValueAdapter.toJson(writer, value.dialogTitle)
    writer.name("dialogDescription")
    nullableStringValueAdapter.toJson(writer, value.dialogDescription)
    writer.name("kakaoTalkShareMessage")
    nullableKakaoTalkShareMessageAdapter.toJson(writer, value.kakaoTalkShareMessage)
    writer.name("textToShare")
    nullableStringValueAdapter.toJson(writer, value.textToShare)
    writer.name("brazeEventsOnShare")
    listOfBrazeEventAdapter.toJson(writer, value.brazeEventsOnShare)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OpenShareDialogParams)"
}
