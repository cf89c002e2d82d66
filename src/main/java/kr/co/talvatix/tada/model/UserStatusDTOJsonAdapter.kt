/*
 * Converts between a JSON object and UserStatusDTO with Moshi, using four required boolean keys.
 * The option table and a shared boolean adapter are created once per adapter instance. fromJson
 * matches keys by table position and collects them in nullable locals. After endObject it builds
 * the DTO, and any null or absent flag raises JsonDataException with the reader path. toJson emits
 * the keys in the table's order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [UserStatusDTO] with Moshi.
 */
class UserStatusDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UserStatusDTO>() {
  /**
   * selectName returns 0 to 3 in this order, and the when branches in fromJson are keyed on those
   * numbers.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("isPhoneNumberVerified", "hasPaymentMethod", "hasFailedPayment",
          "hasQuataTix")

  /**
   * One adapter is reused for all four flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
          "isPhoneNumberVerified")

  override fun fromJson(reader: JsonReader): UserStatusDTO {
    // These locals start null so a key that never appeared can be told apart after the loop.
    var isPhoneNumberVerified: Boolean? = null
    var hasPaymentMethod: Boolean? = null
    var hasFailedPayment: Boolean? = null
    var hasQuataTix: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> isPhoneNumberVerified =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isPhoneNumberVerified' was null at ${reader.path}")
        1 -> hasPaymentMethod =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'hasPaymentMethod' was null at ${reader.path}")
        2 -> hasFailedPayment =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'hasFailedPayment' was null at ${reader.path}")
        3 -> hasQuataTix =
            booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'hasQuataTix' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed together with their values, so the reader stays on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"isPhoneNumberVerified":true}, the check fails on hasPaymentMethod because the
    // checks run in argument order.
    return UserStatusDTO(
        isPhoneNumberVerified = isPhoneNumberVerified ?: throw JsonDataException("Required property 'isPhoneNumberVerified' missing at ${reader.path}"),
        hasPaymentMethod = hasPaymentMethod ?: throw JsonDataException("Required property 'hasPaymentMethod' missing at ${reader.path}"),
        hasFailedPayment = hasFailedPayment ?: throw JsonDataException("Required property 'hasFailedPayment' missing at ${reader.path}"),
        hasQuataTix = hasQuataTix ?: throw JsonDataException("Required property 'hasQuataTix' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserStatusDTO?) {
    // Null input is refused; wrap the adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written in table order, whatever order it was read in.
    writer.beginObject()
    writer.name("isPhoneNumberVerified")
    booleanAdapter.toJson(writer, value.isPhoneNumberVerified)
    writer.name("hasPaymentMethod")
    booleanAdapter.toJson(writer, value.hasPaymentMethod)
    writer.name("hasFailedPayment")
    booleanAdapter.toJson(writer, value.hasFailedPayment)
    writer.name("hasQuataTix")
    booleanAdapter.toJson(writer, value.hasQuataTix)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"UserStatusDTO"})"
}
