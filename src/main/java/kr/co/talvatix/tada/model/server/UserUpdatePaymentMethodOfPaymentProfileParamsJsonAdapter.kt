/*
 * Converts UserUpdatePaymentMethodOfPaymentProfileParams to and from a JSON object whose two keys,
 * paymentProfileId and paymentMethodId, are both required and non-null. fromJson reads the keys in
 * any order, fails on a null or missing id, and builds the object after endObject. toJson writes
 * the two ids in declaration order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserUpdatePaymentMethodOfPaymentProfileParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdatePaymentMethodOfPaymentProfileParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentProfileId", "paymentMethodId")

  /**
   * One String adapter serves both ids, because both fields have the same type and carry no
   * qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "paymentProfileId")

  override fun toString(): String =
      "GeneratedJsonAdapter(UserUpdatePaymentMethodOfPaymentProfileParams)"

  override fun fromJson(reader: JsonReader): UserUpdatePaymentMethodOfPaymentProfileParams {
    var paymentProfileId: String? = null
    var paymentMethodId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> paymentProfileId =
            stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'paymentProfileId' was null at ${reader.path}")
        // An explicit null fails here with the path of the value, before the missing-key checks
        // run.
        1 -> paymentMethodId =
            stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'paymentMethodId' was null at ${reader.path}")
      }
    }
    reader.endObject()
    // The checks run in argument order, so JSON with neither id reports paymentProfileId missing
    // at $ first, while {"paymentProfileId":"a"} reports paymentMethodId missing.
    return UserUpdatePaymentMethodOfPaymentProfileParams(
        paymentProfileId = paymentProfileId ?: throw JsonDataException(
            "Required property 'paymentProfileId' missing at ${reader.path}"),
        paymentMethodId = paymentMethodId ?: throw JsonDataException(
            "Required property 'paymentMethodId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserUpdatePaymentMethodOfPaymentProfileParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentProfileId")
    stringAdapter.toJson(writer, value.paymentProfileId)
    writer.name("paymentMethodId")
    stringAdapter.toJson(writer, value.paymentMethodId)
    writer.endObject()
  }
}
