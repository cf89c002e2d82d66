/*
 * Maps UserGetWebRedirectUrlResult to and from JSON with the keys redirectUrl and closeAlert.
 * fromJson fills local variables while it scans the object and passes the nested closeAlert object
 * to the adapter Moshi supplies for CloseAlert. It builds the result only after endObject.
 * redirectUrl must be present and not null; closeAlert stays null when it is absent or null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetWebRedirectUrlResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetWebRedirectUrlResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl", "closeAlert")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "redirectUrl")

  /**
   * Errors from the nested CloseAlert read, such as a missing content, propagate out of this
   * adapter's fromJson unchanged.
   */
  private val nullableCloseAlertAdapter: JsonAdapter<UserGetWebRedirectUrlResult.CloseAlert?> =
      moshi.adapter(UserGetWebRedirectUrlResult.CloseAlert::class.java, emptySet(), "closeAlert")

  override fun fromJson(reader: JsonReader): UserGetWebRedirectUrlResult {
    var redirectUrl: String? = null
    var closeAlert: UserGetWebRedirectUrlResult.CloseAlert? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          redirectUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'redirectUrl' was null at ${reader.path}")
        }
        1 -> closeAlert = nullableCloseAlertAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetWebRedirectUrlResult(
        redirectUrl = redirectUrl ?: throw JsonDataException("Required property 'redirectUrl' missing at ${reader.path}"),
        closeAlert = closeAlert
    )
  }

  /**
   * Both names are always written; a null closeAlert either becomes a JSON null or is dropped,
   * depending on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: UserGetWebRedirectUrlResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectUrl")
    stringAdapter.toJson(writer, value.redirectUrl)
    writer.name("closeAlert")
    nullableCloseAlertAdapter.toJson(writer, value.closeAlert)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserGetWebRedirectUrlResult)")
  }
}
