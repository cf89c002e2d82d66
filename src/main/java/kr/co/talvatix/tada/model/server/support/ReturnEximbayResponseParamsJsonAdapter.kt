/*
 * Converts ReturnEximbayResponseParams to and from a JSON object with Moshi. fromJson walks the
 * object's names against the options table and hands each value to a delegate adapter built once
 * from the Moshi instance. toJson writes both fields in a fixed order. isSuccess must be present
 * and non-null, while issueTokenRequestId may be absent or null.
 */
package kr.co.talvatix.tada.model.server.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

class ReturnEximbayResponseParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnEximbayResponseParams>() {
  /**
   * Index order sets what selectName returns: 0 for isSuccess and 1 for issueTokenRequestId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSuccess",
      "issueTokenRequestId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSuccess")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "issueTokenRequestId")

  override fun fromJson(reader: JsonReader): ReturnEximbayResponseParams {
    // Boxed so that a missing key stays null and can be told apart from false after the loop.
    var isSuccess: Boolean? = null
    var issueTokenRequestId: StringValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isSuccess =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isSuccess' was null at ${reader.path}")
        1 -> issueTokenRequestId = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"issueTokenRequestId":"x"} reaches here with isSuccess still null, so decoding
    // throws.
    return ReturnEximbayResponseParams(
        isSuccess = isSuccess ?: throw JsonDataException("Required property 'isSuccess' missing at ${reader.path}"),
        issueTokenRequestId = issueTokenRequestId
    )
  }

  override fun toJson(writer: JsonWriter, value: ReturnEximbayResponseParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSuccess")
    booleanAdapter.toJson(writer, value.isSuccess)
    writer.name("issueTokenRequestId")
    nullableStringValueAdapter.toJson(writer, value.issueTokenRequestId)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ReturnEximbayResponseParams").append(')') }
}
