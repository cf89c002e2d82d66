/*
 * Converts PaymentDTO to and from a JSON object with seven members. fromJson matches each member
 * name against options by index and stores it in a nullable local. After the object closes, any
 * missing required field (id, amount, createdAt or description) becomes a JsonDataException.
 * status, paymentMethod and paymentProfile stay null when absent or null. toJson writes all seven
 * names in declaration order and hands nested objects to adapters looked up from Moshi.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDTO>() {
  /**
   * Each name's position here is the index matched by the when branches in fromJson, so reordering
   * or inserting names must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "status",
      "createdAt", "description", "paymentMethod", "paymentProfile")

  /**
   * Shared by id and description, which both must be non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  /**
   * Moshi's enum adapter rejects a string that is not one of the PaymentStatus constants, such as
   * "REFUNDED", rather than mapping it to null.
   */
  private val nullableStatusAdapter: JsonAdapter<PaymentDTO.PaymentStatus?> =
      moshi.adapter(PaymentDTO.PaymentStatus::class.java, emptySet(), "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdAt")

  private val nullablePaymentMethodDTOAdapter: JsonAdapter<PaymentMethodDTO?> =
      moshi.adapter(PaymentMethodDTO::class.java, emptySet(), "paymentMethod")

  private val nullablePaymentProfileDTOAdapter: JsonAdapter<PaymentProfileDTO?> =
      moshi.adapter(PaymentProfileDTO::class.java, emptySet(), "paymentProfile")

  override fun fromJson(reader: JsonReader): PaymentDTO {
    var id: String? = null
    var amount: Int? = null
    var status: PaymentDTO.PaymentStatus? = null
    var createdAt: Long? = null
    var description: String? = null
    var paymentMethod: PaymentMethodDTO? = null
    var paymentProfile: PaymentProfileDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        // Example: {"amount":null} throws here at $.amount, while an omitted amount throws later
        // as a missing property.
        1 -> amount = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'amount' was null at ${reader.path}")
        // A JSON null is accepted here and leaves status null, unlike id or amount.
        2 -> status = nullableStatusAdapter.fromJson(reader)
        3 -> createdAt = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'createdAt' was null at ${reader.path}")
        4 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'description' was null at ${reader.path}")
        5 -> paymentMethod = nullablePaymentMethodDTOAdapter.fromJson(reader)
        6 -> paymentProfile = nullablePaymentProfileDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing the error names
    // id first.
    return PaymentDTO(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}"),
        status = status,
        createdAt = createdAt ?: throw JsonDataException(
            "Required property 'createdAt' missing at ${reader.path}"),
        description = description ?: throw JsonDataException(
            "Required property 'description' missing at ${reader.path}"),
        paymentMethod = paymentMethod,
        paymentProfile = paymentProfile
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("status")
    // A null status still has its name written, and the nested adapter handles the null value.
    nullableStatusAdapter.toJson(writer, value.status)
    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("paymentMethod")
    nullablePaymentMethodDTOAdapter.toJson(writer, value.paymentMethod)
    writer.name("paymentProfile")
    nullablePaymentProfileDTOAdapter.toJson(writer, value.paymentProfile)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentDTO)"
}
