/*
 * Reads and writes UserGetPaymentProfileResult as a JSON object with one optional key,
 * paymentProfile. The nested object is decoded and encoded by the PaymentProfileDTO adapter that
 * Moshi supplies at construction. This adapter handles only the surrounding braces and the key
 * name. No key is required, so an empty object {} yields a result whose paymentProfile is null,
 * and unknown keys are skipped.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.PaymentProfileDTO

internal class UserGetPaymentProfileResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetPaymentProfileResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentProfile")

  private val nullablePaymentProfileDTOAdapter: JsonAdapter<PaymentProfileDTO> =
      moshi.adapter<PaymentProfileDTO>(PaymentProfileDTO::class.java, emptySet(), "paymentProfile")

  override fun fromJson(reader: JsonReader): UserGetPaymentProfileResult? {
    var paymentProfile: PaymentProfileDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null is stored as null, exactly as if the key
        // were absent.
        0 -> paymentProfile = nullablePaymentProfileDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetPaymentProfileResult(
        paymentProfile = paymentProfile
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetPaymentProfileResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentProfile")
    nullablePaymentProfileDTOAdapter.toJson(writer, value.paymentProfile)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetPaymentProfileResult)"
}
