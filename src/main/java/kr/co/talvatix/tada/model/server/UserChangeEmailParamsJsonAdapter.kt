/*
 * Reads and writes UserChangeEmailParams as a JSON object whose only recognized key is email,
 * passing the string to Moshi's String adapter. Other keys are skipped, and a missing or null
 * email makes fromJson fail.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [UserChangeEmailParams] for Moshi.
 *
 * @param moshi the target Moshi
 */
class UserChangeEmailParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserChangeEmailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): UserChangeEmailParams {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null is rejected here, at the value's path, while an absent key is only
            // detected after the loop: {"email":null} throws here, and {} throws below.
            email = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserChangeEmailParams(
        email = email ?:
            throw JsonDataException("Required property 'email' missing at ${reader.path}")
    )
  }

  /**
   * toJson refuses a null params object outright and otherwise always writes the email key.
   */
  override fun toJson(writer: JsonWriter, value: UserChangeEmailParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserChangeEmailParams)"
}
