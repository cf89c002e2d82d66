/*
 * Reads and writes OpenCouponSelectorParams as a JSON object. Each known key is decoded by a
 * nullable delegate adapter obtained from Moshi when this adapter is built. Unknown keys are
 * skipped, so extra fields in the input are tolerated. Both properties are nullable and neither is
 * required, so an empty object {} yields both fields null.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserListCouponsParams

class OpenCouponSelectorParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenCouponSelectorParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "params")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "id")

  /**
   * Decoding of the nested object goes to whatever adapter Moshi resolves for
   * UserListCouponsParams.
   */
  private val nullableUserListCouponsParamsAdapter: JsonAdapter<UserListCouponsParams?> =
      moshi.adapter(UserListCouponsParams::class.java, emptySet(), "params")

  override fun fromJson(reader: JsonReader): OpenCouponSelectorParams {
    var id: StringValue? = null
    var params: UserListCouponsParams? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringValueAdapter.fromJson(reader)
        1 -> params = nullableUserListCouponsParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key and an explicit JSON null both end up as null here; the two cases are not told
    // apart.
    return OpenCouponSelectorParams(
        id = id,
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value: OpenCouponSelectorParams?) {
    // A null top-level value is rejected rather than written as JSON null; wrapping this adapter
    // with nullSafe() allows it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringValueAdapter.toJson(writer, value.id)
    writer.name("params")
    nullableUserListCouponsParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("OpenCouponSelectorParams").append(')') }
}
