/*
 * Reads and writes UserGetPaymentResult as a JSON object with two optional keys, payment and
 * pgErrorMessage. Each value goes through its own adapter, obtained from Moshi at construction.
 * Neither key is required: {} produces both fields as null, and unknown keys are skipped.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.PaymentDTO
import kr.co.talvatix.tada.model.StringValue

internal class UserGetPaymentResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetPaymentResult>() {
  /**
   * The position of each name sets its selectName index: payment is 0 and pgErrorMessage is 1.
   * Adding or reordering names requires matching changes to the index branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment", "pgErrorMessage")

  private val nullablePaymentDTOAdapter: JsonAdapter<PaymentDTO> = moshi.adapter<PaymentDTO>(PaymentDTO::class.java,
      emptySet(), "payment")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "pgErrorMessage")

  override fun fromJson(reader: JsonReader): UserGetPaymentResult? {
    var payment: PaymentDTO? = null
    var pgErrorMessage: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payment = nullablePaymentDTOAdapter.fromJson(reader)
        1 -> pgErrorMessage = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetPaymentResult(
        payment = payment,
        pgErrorMessage = pgErrorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetPaymentResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order, payment then pgErrorMessage, whatever order
    // fromJson saw them in.
    writer.beginObject()
    writer.name("payment")
    nullablePaymentDTOAdapter.toJson(writer, value.payment)
    writer.name("pgErrorMessage")
    nullableStringValueAdapter.toJson(writer, value.pgErrorMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetPaymentResult)"
}
