/*
 * Converts UserDeletePaymentProfileParams to and from {"paymentProfileId": "<id>"}. fromJson
 * collects the id while it scans the object and enforces its presence only after endObject. toJson
 * writes that one key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDeletePaymentProfileParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserDeletePaymentProfileParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentProfileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentProfileId")

  override fun fromJson(reader: JsonReader): UserDeletePaymentProfileParams {
    var paymentProfileId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the id throws immediately, with the reader's path in the message.
        0 -> paymentProfileId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'paymentProfileId' was null at ${reader.path}")
        -1 -> {
          // Other keys, for example {"paymentProfileId":"p1","extra":true}, are skipped, and the
          // result is still UserDeletePaymentProfileParams("p1").
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, throws here. If the key is repeated, the last value
    // is the one kept.
    return UserDeletePaymentProfileParams(
        paymentProfileId = paymentProfileId
            ?: throw JsonDataException("Required property 'paymentProfileId' missing at ${reader.path}")
    )
  }

  /**
   * Passing null throws NullPointerException instead of producing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserDeletePaymentProfileParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentProfileId")
    stringAdapter.toJson(writer, value.paymentProfileId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserDeletePaymentProfileParams)"
}
