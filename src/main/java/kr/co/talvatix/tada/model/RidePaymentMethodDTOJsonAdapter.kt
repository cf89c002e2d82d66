/*
 * Maps a JSON object to RidePaymentMethodDTO and back with Moshi. fromJson reads keys in any order
 * into nullable locals and uses the options index to pick the delegate adapter for each field. It
 * throws JsonDataException when id or createdAt is null or absent. Values of the nested
 * PaymentMethodDTO types go to their own Moshi adapters, which are fetched once at construction.
 * toJson emits all six keys in declaration order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RidePaymentMethodDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RidePaymentMethodDTO>() {
  /**
   * The index order here must match the when branches in fromJson: 'id' is 0 and 'bizCredit' is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "createdAt",
      "card", "bizCard", "bizCredit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableTypeAdapter: JsonAdapter<PaymentMethodDTO.PaymentMethodType?> =
      moshi.adapter(PaymentMethodDTO.PaymentMethodType::class.java, emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  private val nullableCardAdapter: JsonAdapter<PaymentMethodDTO.Card?> =
      moshi.adapter(PaymentMethodDTO.Card::class.java, emptySet(), "card")

  private val nullableBizCardAdapter: JsonAdapter<PaymentMethodDTO.BizCard?> =
      moshi.adapter(PaymentMethodDTO.BizCard::class.java, emptySet(), "bizCard")

  private val nullableBizCreditAdapter: JsonAdapter<PaymentMethodDTO.BizCredit?> =
      moshi.adapter(PaymentMethodDTO.BizCredit::class.java, emptySet(), "bizCredit")

  override fun fromJson(reader: JsonReader): RidePaymentMethodDTO {
    var id: String? = null
    var type: PaymentMethodDTO.PaymentMethodType? = null
    var createdAt: Long? = null
    var card: PaymentMethodDTO.Card? = null
    var bizCard: PaymentMethodDTO.BizCard? = null
    var bizCredit: PaymentMethodDTO.BizCredit? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and createdAt reject an explicit null here, while type, card, bizCard and bizCredit
        // keep whatever their nullable adapters return.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        1 -> type = nullableTypeAdapter.fromJson(reader)
        2 -> createdAt = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'createdAt' was null at ${reader.path}")
        3 -> card = nullableCardAdapter.fromJson(reader)
        4 -> bizCard = nullableBizCardAdapter.fromJson(reader)
        5 -> bizCredit = nullableBizCreditAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so the name is skipped and then its
          // value; unknown keys never cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields that never appeared stay null. A missing id is reported before a missing
    // createdAt because the arguments are evaluated in order.
    return RidePaymentMethodDTO(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        type = type,
        createdAt = createdAt ?: throw JsonDataException(
            "Required property 'createdAt' missing at ${reader.path}"),
        card = card,
        bizCard = bizCard,
        bizCredit = bizCredit
    )
  }

  override fun toJson(writer: JsonWriter, value_: RidePaymentMethodDTO?) {
    if (value_ == null) {
      // A null DTO cannot be written; use nullSafe() to allow it.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("card")
    nullableCardAdapter.toJson(writer, value_.card)
    writer.name("bizCard")
    nullableBizCardAdapter.toJson(writer, value_.bizCard)
    writer.name("bizCredit")
    nullableBizCreditAdapter.toJson(writer, value_.bizCredit)
    writer.endObject()
  }

  /**
   * 41 only sets the builder's initial capacity, which grows if needed.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RidePaymentMethodDTO").append(')') }
}
