/*
 * Reads and writes UserValidateEmailParams as a JSON object with a single required string, email.
 * fromJson throws JsonDataException, with the reader's path in the message, when email is null or
 * missing, and it skips other keys. toJson refuses a null object and writes only the email key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserValidateEmailParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserValidateEmailParams>() {
  public override fun toString(): String =
      buildString(45) {
        append("GeneratedJsonAdapter(").append("UserValidateEmailParams").append(')')
      }

  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): UserValidateEmailParams {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"email":null} fails here, {} passes the loop and fails at construction below,
        // and {"email":"abc","x":1} yields "abc" with x skipped.
        0 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required check, so a missing key is reported only after the whole
    // object has been consumed.
    reader.endObject()
    return UserValidateEmailParams(email ?: throw JsonDataException(
        "Required property 'email' missing at ${reader.path}"))
  }

  public override fun toJson(writer: JsonWriter, `value`: UserValidateEmailParams?): Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, `value`.email)
    writer.endObject()
  }
}
