/*
 * Reads and writes UserChangePhoneNumberParams as a JSON object whose one recognized key is
 * verifiedPhoneNumberToken, passing the string to Moshi's String adapter. fromJson skips any other
 * key and fails with JsonDataException if the token is absent or null. toJson rejects a null
 * params object and otherwise always writes the key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [UserChangePhoneNumberParams] for Moshi.
 *
 * @param moshi the target Moshi
 */
class UserChangePhoneNumberParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserChangePhoneNumberParams>() {
  /**
   * The single option gives selectName index 0 for verifiedPhoneNumberToken and -1 for every other
   * key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("verifiedPhoneNumberToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verifiedPhoneNumberToken")

  override fun fromJson(reader: JsonReader): UserChangePhoneNumberParams {
    var verifiedPhoneNumberToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here throws immediately with the token's path, which is separate from
            // the missing-key error raised after the loop.
            verifiedPhoneNumberToken = stringAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'verifiedPhoneNumberToken' was null at ${reader.path}")
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserChangePhoneNumberParams(
        verifiedPhoneNumberToken = verifiedPhoneNumberToken ?:
            throw JsonDataException("Required property 'verifiedPhoneNumberToken' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserChangePhoneNumberParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verifiedPhoneNumberToken")
    stringAdapter.toJson(writer, value.verifiedPhoneNumberToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserChangePhoneNumberParams)"
}
