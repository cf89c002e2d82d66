/*
 * Reads and writes UserGetWebRedirectUrlResult.CloseAlert as a JSON object whose content,
 * confirmButton and cancelButton are all required strings that may not be null. fromJson collects
 * each value into a local and skips unknown names. It checks for missing keys only after
 * endObject, so the first missing key in the order content, confirmButton, cancelButton is the one
 * reported. toJson writes the three keys in that same order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetWebRedirectUrlResult_CloseAlertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetWebRedirectUrlResult.CloseAlert>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "confirmButton",
      "cancelButton")

  /**
   * One string adapter, looked up under the first field's name, serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  override fun fromJson(reader: JsonReader): UserGetWebRedirectUrlResult.CloseAlert {
    var content: String? = null
    var confirmButton: String? = null
    var cancelButton: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'content' was null at ${reader.path}")
        }
        // A null for any of the three fails at once, before later keys are read; for example
        // {"content":"x","confirmButton":null} stops here without reaching cancelButton.
        1 -> {
          confirmButton = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'confirmButton' was null at ${reader.path}")
        }
        2 -> {
          cancelButton = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'cancelButton' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"content":"x"} the loop ends normally and this constructor call throws for
    // confirmButton, because the named arguments are evaluated in order and the cancelButton check
    // is never reached.
    return UserGetWebRedirectUrlResult.CloseAlert(
        content = content ?: throw JsonDataException("Required property 'content' missing at ${reader.path}"),
        confirmButton = confirmButton ?: throw JsonDataException("Required property 'confirmButton' missing at ${reader.path}"),
        cancelButton = cancelButton ?: throw JsonDataException("Required property 'cancelButton' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetWebRedirectUrlResult.CloseAlert?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("confirmButton")
    stringAdapter.toJson(writer, value.confirmButton)
    writer.name("cancelButton")
    stringAdapter.toJson(writer, value.cancelButton)
    writer.endObject()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("UserGetWebRedirectUrlResult.CloseAlert)")
  }
}
