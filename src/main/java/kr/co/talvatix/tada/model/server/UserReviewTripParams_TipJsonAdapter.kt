/*
 * Converts UserReviewTripParams.Tip to and from a JSON object with amount, paymentMethodId and
 * paymentProfileId. fromJson reads the keys in any order into local holders and builds the Tip
 * only after endObject, so all three keys must be present and non-null. toJson writes them back in
 * a fixed order through the same two delegate adapters.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter


class UserReviewTripParams_TipJsonAdapter(moshi: Moshi) : JsonAdapter<UserReviewTripParams.Tip>() {
 /**
  * Positions in this list match the when branches in fromJson (0 amount, 1 paymentMethodId, 2
  * paymentProfileId), so reordering the list means renumbering those branches.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("amount", "paymentMethodId", "paymentProfileId")

 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

 override fun fromJson(reader: JsonReader): UserReviewTripParams.Tip {
  var tmpInt: Int? = null
  reader.beginObject()
  var tmpString: String? = null
  var tmpString_: String? = null
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    -1 -> {
     // selectName gives -1 for keys outside options, and both the name and its value are skipped,
     // so extra fields in the input don't break parsing.
     reader.skipName()
     reader.skipValue()
    }
    0 -> tmpInt = intAdapter.fromJson(reader) ?:
    throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
    1 -> tmpString = stringAdapter.fromJson(reader) ?:
    throw JsonDataException("Non-null value 'paymentMethodId' was null at ${reader.path}")
    2 -> tmpString_ = stringAdapter.fromJson(reader) ?:
    throw JsonDataException("Non-null value 'paymentProfileId' was null at ${reader.path}")
   }
  }
  reader.endObject()
  // A key that never appeared leaves its holder null and throws here, e.g. {"amount":500} fails on
  // paymentMethodId.
  return UserReviewTripParams.Tip(
           tmpInt ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}"),
           tmpString ?: throw JsonDataException("Required property 'paymentMethodId' missing at ${reader.path}"),
           tmpString_ ?: throw JsonDataException("Required property 'paymentProfileId' missing at ${reader.path}"))
 }

 override fun toJson(writer: JsonWriter, value: UserReviewTripParams.Tip?) {
  if (value == null) {
   throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("amount")
  intAdapter.toJson(writer, value.amount)
  writer.name("paymentMethodId")
  stringAdapter.toJson(writer, value.paymentMethodId)
  writer.name("paymentProfileId")
  stringAdapter.toJson(writer, value.paymentProfileId)
  writer.endObject()
 }

 override fun toString(): String {
  return "GeneratedJsonAdapter(UserReviewTripParams.Tip)"
 }
}
