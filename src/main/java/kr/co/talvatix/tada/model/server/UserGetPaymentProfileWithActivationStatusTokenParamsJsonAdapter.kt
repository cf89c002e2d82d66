/*
 * Encodes and decodes UserGetPaymentProfileWithActivationStatusTokenParams as a JSON object with
 * one required string key, activationStatusToken. fromJson scans every name in the object, keeps
 * that key's value and discards unknown keys with skipName and skipValue. It fails only after
 * endObject if the key never appeared. toJson writes the key unconditionally, because the Kotlin
 * property cannot be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetPaymentProfileWithActivationStatusTokenParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetPaymentProfileWithActivationStatusTokenParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activationStatusToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "activationStatusToken")

  override fun fromJson(reader: JsonReader):
      UserGetPaymentProfileWithActivationStatusTokenParams? {
    var activationStatusToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Two separate failures guard the token. An explicit JSON null throws here, while a
        // missing key throws below once the object has closed. The messages therefore say "was
        // null" in one case and "missing" in the other.
        0 -> activationStatusToken = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'activationStatusToken' was null at " +
            "${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetPaymentProfileWithActivationStatusTokenParams(
        activationStatusToken = activationStatusToken ?:
            throw JsonDataException("Required property 'activationStatusToken' missing at " +
            "${reader.path}")
    )
  }

  /**
   * A null value throws immediately. Callers that need nullable writes must wrap this adapter with
   * nullSafe(), which handles null before this method runs.
   */
  override fun toJson(writer: JsonWriter,
      value: UserGetPaymentProfileWithActivationStatusTokenParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activationStatusToken")
    stringAdapter.toJson(writer, value.activationStatusToken)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserGetPaymentProfileWithActivationStatusTokenParams)"
}
