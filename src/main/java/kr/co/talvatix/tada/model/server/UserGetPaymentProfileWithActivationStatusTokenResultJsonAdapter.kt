/*
 * Converts UserGetPaymentProfileWithActivationStatusTokenResult to and from a JSON object carrying
 * one optional key, paymentProfile. The nested profile is handled entirely by the
 * PaymentProfileDTO adapter that Moshi provides when this adapter is built. Changes to the
 * profile's own shape therefore belong there. Reading never fails for a missing key: both {} and
 * {"paymentProfile":null} produce a null paymentProfile, and other keys are skipped.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.PaymentProfileDTO

internal class UserGetPaymentProfileWithActivationStatusTokenResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetPaymentProfileWithActivationStatusTokenResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentProfile")

  private val nullablePaymentProfileDTOAdapter: JsonAdapter<PaymentProfileDTO> =
      moshi.adapter<PaymentProfileDTO>(PaymentProfileDTO::class.java, emptySet(), "paymentProfile")

  override fun fromJson(reader: JsonReader):
      UserGetPaymentProfileWithActivationStatusTokenResult? {
    var paymentProfile: PaymentProfileDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentProfile = nullablePaymentProfileDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetPaymentProfileWithActivationStatusTokenResult(
        paymentProfile = paymentProfile
    )
  }

  override fun toJson(writer: JsonWriter,
      value: UserGetPaymentProfileWithActivationStatusTokenResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // With a null profile, the delegate adapter receives null. Whether the paymentProfile key then
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("paymentProfile")
    nullablePaymentProfileDTOAdapter.toJson(writer, value.paymentProfile)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserGetPaymentProfileWithActivationStatusTokenResult)"
}
