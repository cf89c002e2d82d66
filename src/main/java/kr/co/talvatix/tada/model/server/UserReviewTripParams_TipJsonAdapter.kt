package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import d1.j.h

import z0.b.b.a.a
import z0.j.a.m
import z0.j.a.r
import z0.j.a.v
import z0.j.a.y

/**
 * Reads and writes UserReviewTripParams.Tip. All three properties are required, so a missing or
 * null one fails the whole read rather than giving a partial Tip.
 */
class UserReviewTripParams_TipJsonAdapter(moshi: y) : m<UserReviewTripParams.Tip>() {
 private val options: r.a = r.a.a("amount", "paymentMethodId", "paymentProfileId")

 private val intAdapter: m<Int> = moshi.d(Int::class.java, h.a, "amount")

 private val stringAdapter: m<String> = moshi.d(String::class.java, h.a, "paymentMethodId")

 override fun a(reader: r): UserReviewTripParams.Tip {
  var tmpInt: Int? = null
  reader.b()
  var tmpString: String? = null
  var tmpString_: String? = null
  while (reader.l()) {
   // Branch numbers follow the order of names in options, so reordering that list must be matched
   // here.
   when (reader.z(options)) {
    -1 -> {
     reader.I()
     reader.J()
    }
    // An explicit JSON null is rejected here, while an absent key is only caught after the loop.
    0 -> tmpInt = intAdapter.a(reader) ?:
    throw JsonDataException(a.j(reader, a.J("Non-null value 'amount' was null at ")))
    1 -> tmpString = stringAdapter.a(reader) ?:
    throw JsonDataException(a.j(reader,
    a.J("Non-null value 'paymentMethodId' was null at ")))
    2 -> tmpString_ = stringAdapter.a(reader) ?:
    throw JsonDataException(a.j(reader,
    a.J("Non-null value 'paymentProfileId' was null at ")))
   }
  }
  reader.g()
  return UserReviewTripParams.Tip(
           tmpInt ?: throw JsonDataException(a.j(reader, a.J("Required property 'amount' missing at "))),
           tmpString ?: throw JsonDataException(a.j(reader, a.J("Required property 'paymentMethodId' missing at "))),
           tmpString_ ?: throw JsonDataException(a.j(reader, a.J("Required property 'paymentProfileId' missing at "))))
 }

 override fun f(writer: v, value: UserReviewTripParams.Tip?) {
  if (value == null) {
   throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.b()
  writer.m("amount")
  intAdapter.f(writer, value.amount)
  writer.m("paymentMethodId")
  stringAdapter.f(writer, value.paymentMethodId)
  writer.m("paymentProfileId")
  stringAdapter.f(writer, value.paymentProfileId)
  writer.k()
 }

 override fun toString(): String {
  return "GeneratedJsonAdapter(UserReviewTripParams.Tip)"
 }
}
