/*
 * Converts UserGetPaymentParams to and from a JSON object with a single required string key,
 * paymentId. fromJson walks the object's names once, stores paymentId, skips every other key, and
 * builds the data class after endObject. toJson writes that one key back. In both directions the
 * string itself goes through the adapter fetched from Moshi once, at construction.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetPaymentParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetPaymentParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "paymentId")

  override fun fromJson(reader: JsonReader): UserGetPaymentParams? {
    var paymentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for paymentId and -1 for any other name. If paymentId appears more
      // than once, each later value overwrites the earlier one, so the last one wins.
      when (reader.selectName(options)) {
        0 -> paymentId = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'paymentId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetPaymentParams(
        paymentId = paymentId ?:
            throw JsonDataException("Required property 'paymentId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetPaymentParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    stringAdapter.toJson(writer, value.paymentId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetPaymentParams)"
}
