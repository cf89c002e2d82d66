/*
 * Maps OpenCouponSelectorResult to and from a JSON object with one key. fromJson scans every name,
 * decodes couponId through a StringValue adapter resolved once from Moshi, and skips anything
 * else. toJson emits the couponId name and then delegates the value.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

class OpenCouponSelectorResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenCouponSelectorResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponId")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "couponId")

  override fun fromJson(reader: JsonReader): OpenCouponSelectorResult {
    // Stays null if the key never appears, so {} decodes to a result whose couponId is null.
    var couponId: StringValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> couponId = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpenCouponSelectorResult(
        couponId = couponId
    )
  }

  override fun toJson(writer: JsonWriter, value: OpenCouponSelectorResult?) {
    // Callers must wrap this adapter with nullSafe() to serialize a null result.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("couponId")
    nullableStringValueAdapter.toJson(writer, value.couponId)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("OpenCouponSelectorResult").append(')') }
}
