/*
 * Maps UserGetPaymentProfileParams to and from a JSON object whose only recognized key is
 * paymentProfileId. Reading loops over the object's names, keeps that key's value and skips
 * everything else. Only after the closing brace does it check that a value was seen. Writing emits
 * the key followed by the string, so output from toJson reads back into an equal object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetPaymentProfileParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetPaymentProfileParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentProfileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "paymentProfileId")

  override fun fromJson(reader: JsonReader): UserGetPaymentProfileParams? {
    var paymentProfileId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, reporting the reader's path. For example,
        // {"paymentProfileId":null} throws at $.paymentProfileId before the missing-key check is
        // ever reached.
        0 -> paymentProfileId = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'paymentProfileId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetPaymentProfileParams(
        paymentProfileId = paymentProfileId ?:
            throw JsonDataException("Required property 'paymentProfileId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetPaymentProfileParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentProfileId")
    stringAdapter.toJson(writer, value.paymentProfileId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetPaymentProfileParams)"
}
