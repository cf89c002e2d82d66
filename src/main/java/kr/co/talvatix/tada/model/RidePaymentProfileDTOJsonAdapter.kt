/*
 * Converts RidePaymentProfileDTO to and from a JSON object through Moshi. One String adapter is
 * shared by id, name and email, and a separate nullable adapter handles type. fromJson collects
 * keys into locals and checks the three required strings only after the object ends. toJson writes
 * the four keys in order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RidePaymentProfileDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RidePaymentProfileDTO>() {
  /**
   * Indices 0 to 3 in this table select the matching when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableTypeAdapter: JsonAdapter<PaymentProfileDTO.AccountType?> =
      moshi.adapter(PaymentProfileDTO.AccountType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): RidePaymentProfileDTO {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var type: PaymentProfileDTO.AccountType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required string fails immediately on an explicit JSON null, and a later duplicate
        // key overwrites an earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        2 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        3 -> type = nullableTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Needed because selectName leaves an unmatched name unread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so if both id and email are absent the error
    // names id.
    return RidePaymentProfileDTO(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException(
            "Required property 'name' missing at ${reader.path}"),
        email = email ?: throw JsonDataException(
            "Required property 'email' missing at ${reader.path}"),
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: RidePaymentProfileDTO?) {
    if (value_ == null) {
      // Null input is rejected; wrap the adapter with nullSafe() to write JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RidePaymentProfileDTO").append(')') }
}
