/*
 * Reads and writes UserUpdatePaymentMethodOfPaymentProfileResult as a JSON object with one
 * paymentProfile key. fromJson loops over the object's names and keeps only that one, and toJson
 * wraps the nested PaymentProfileDTO output in an object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.PaymentProfileDTO

class UserUpdatePaymentMethodOfPaymentProfileResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdatePaymentMethodOfPaymentProfileResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentProfile")

  /**
   * Fetched once at construction and reused for every read and write this adapter performs.
   */
  private val nullablePaymentProfileDTOAdapter: JsonAdapter<PaymentProfileDTO?> =
      moshi.adapter(PaymentProfileDTO::class.java, emptySet(), "paymentProfile")

  override fun toString(): String = "GeneratedJsonAdapter(UserUpdatePaymentMethodOfPaymentProfileResult)"

  override fun fromJson(reader: JsonReader): UserUpdatePaymentMethodOfPaymentProfileResult {
    var paymentProfile: PaymentProfileDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // The nested adapter consumes the whole value, so the loop resumes at the next name; an
        // absent or null value leaves paymentProfile null.
        0 -> paymentProfile = nullablePaymentProfileDTOAdapter.fromJson(reader)
      }
    }
    // endObject consumes the closing brace, so any enclosing reader continues after this object.
    reader.endObject()
    return UserUpdatePaymentMethodOfPaymentProfileResult(
        paymentProfile = paymentProfile
    )
  }

  override fun toJson(writer: JsonWriter, value: UserUpdatePaymentMethodOfPaymentProfileResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentProfile")
    nullablePaymentProfileDTOAdapter.toJson(writer, value.paymentProfile)
    writer.endObject()
  }
}
