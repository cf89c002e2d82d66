/*
 * Moshi adapter for UserGetPaymentMethodWithIssueTokenRequestIdResult, whose only member,
 * paymentMethod, is nullable and not required. Reading never fails over a missing member: an
 * object without paymentMethod, or with only unknown members, yields a result holding null.
 * Reading and writing of the nested object are handed to the PaymentMethodDTO adapter that Moshi
 * provides.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.PaymentMethodDTO

class UserGetPaymentMethodWithIssueTokenRequestIdResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPaymentMethodWithIssueTokenRequestIdResult>() {
  val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")
  /**
   * The delegate is typed nullable, so its result is stored without a null check.
   */
  val nullablePaymentMethodDTOAdapter: JsonAdapter<PaymentMethodDTO?> =
      moshi.adapter<PaymentMethodDTO?>(PaymentMethodDTO::class.java, emptySet(), "paymentMethod")
  override fun fromJson(reader: JsonReader): UserGetPaymentMethodWithIssueTokenRequestIdResult {
    // Starts as null, and unlike the required members of the other adapters nothing checks it
    // after the loop.
    var _paymentMethod: PaymentMethodDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated paymentMethod member overwrites the earlier value.
        0 -> _paymentMethod = nullablePaymentMethodDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} and {"other":true} both give paymentMethod null.
    return UserGetPaymentMethodWithIssueTokenRequestIdResult(
        _paymentMethod
    )
  }

  override fun toJson(writer: JsonWriter,
      value: UserGetPaymentMethodWithIssueTokenRequestIdResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written every time, and a null paymentMethod is passed to the delegate
    // unchanged.
    writer.name("paymentMethod")
    value.let { result ->
      nullablePaymentMethodDTOAdapter.toJson(writer, result.paymentMethod)
    }
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetPaymentMethodWithIssueTokenRequestIdResult)"
}
