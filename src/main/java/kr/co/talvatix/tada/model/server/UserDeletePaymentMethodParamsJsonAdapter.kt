/*
 * Converts UserDeletePaymentMethodParams to and from {"paymentMethodId": "<id>"} for Moshi.
 * fromJson keeps the id in a nullable local while it scans the object and checks it only after the
 * object is closed. toJson writes the single key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDeletePaymentMethodParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserDeletePaymentMethodParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

  override fun fromJson(reader: JsonReader): UserDeletePaymentMethodParams {
    var paymentMethodId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, which is a different error from the
        // missing-key error thrown after the loop.
        0 -> paymentMethodId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'paymentMethodId' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, JsonDataException is thrown here. With duplicate keys the last one
    // wins, so {"paymentMethodId":"a","paymentMethodId":"b"} yields the id "b".
    return UserDeletePaymentMethodParams(
        paymentMethodId = paymentMethodId
            ?: throw JsonDataException("Required property 'paymentMethodId' missing at ${reader.path}")
    )
  }

  /**
   * Passing null throws NullPointerException; nullable values need an adapter wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UserDeletePaymentMethodParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodId")
    stringAdapter.toJson(writer, value.paymentMethodId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserDeletePaymentMethodParams)"
}
