/*
 * Converts UserGetPhoneNumberStatusParams to and from a JSON object whose single required key is
 * verifiedPhoneNumberToken. Decoding loops over all names, keeps that key's string and skips the
 * rest. After endObject it throws if no value was found. Encoding writes the key and string back,
 * using the string adapter that Moshi supplies once, when this adapter is constructed.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserGetPhoneNumberStatusParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetPhoneNumberStatusParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verifiedPhoneNumberToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "verifiedPhoneNumberToken")

  override fun fromJson(reader: JsonReader): UserGetPhoneNumberStatusParams? {
    var verifiedPhoneNumberToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"other":1,"verifiedPhoneNumberToken":"a"} reads "a": the unknown key maps
        // to -1 and is skipped.
        0 -> verifiedPhoneNumberToken = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'verifiedPhoneNumberToken' was null at " +
            "${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required check. On success, this leaves the reader
    // just past this object, so any enclosing adapter can continue reading.
    reader.endObject()
    return UserGetPhoneNumberStatusParams(
        verifiedPhoneNumberToken = verifiedPhoneNumberToken ?:
            throw JsonDataException("Required property 'verifiedPhoneNumberToken' missing at " +
            "${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetPhoneNumberStatusParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verifiedPhoneNumberToken")
    stringAdapter.toJson(writer, value.verifiedPhoneNumberToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetPhoneNumberStatusParams)"
}
