/*
 * Reads and writes UserOpenPaymentOptionSelectorParams as a JSON object with two keys. One
 * nullable StringValue adapter, resolved from Moshi when this adapter is built, decodes and
 * encodes both paymentMethodId and paymentProfileId. Unknown names are skipped. toJson writes the
 * keys in declaration order, with the method id first.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

class UserOpenPaymentOptionSelectorParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserOpenPaymentOptionSelectorParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId",
      "paymentProfileId")

  /**
   * Serves both fields because they share a type; the paymentMethodId name passed here applies
   * only to the lookup, yet the adapter also handles paymentProfileId.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "paymentMethodId")

  override fun fromJson(reader: JsonReader): UserOpenPaymentOptionSelectorParams {
    var paymentMethodId: StringValue? = null
    var paymentProfileId: StringValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"paymentProfileId":"p"} matches only index 1 and leaves paymentMethodId
        // null.
        0 -> paymentMethodId = nullableStringValueAdapter.fromJson(reader)
        1 -> paymentProfileId = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserOpenPaymentOptionSelectorParams(
        paymentMethodId = paymentMethodId,
        paymentProfileId = paymentProfileId
    )
  }

  override fun toJson(writer: JsonWriter, value: UserOpenPaymentOptionSelectorParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodId")
    nullableStringValueAdapter.toJson(writer, value.paymentMethodId)
    writer.name("paymentProfileId")
    nullableStringValueAdapter.toJson(writer, value.paymentProfileId)
    writer.endObject()
  }

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("UserOpenPaymentOptionSelectorParams").append(')') }
}
