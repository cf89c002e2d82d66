/*
 * Converts UserChangePasswordParams to and from a JSON object with the keys oldPassword and
 * newPassword, both required non-null strings. fromJson walks the object once, matching keys by
 * index, and checks that both were seen only after the object ends. toJson writes oldPassword and
 * then newPassword.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [UserChangePasswordParams] for Moshi.
 *
 * @param moshi the target Moshi
 */
class UserChangePasswordParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserChangePasswordParams>() {
  /**
   * Index 0 maps to oldPassword and 1 to newPassword, so reordering these keys without reordering
   * the when branches would swap the two values.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("oldPassword", "newPassword")

  /**
   * A single String adapter handles both passwords because they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldPassword")

  override fun fromJson(reader: JsonReader): UserChangePasswordParams {
    var oldPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            oldPassword = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'oldPassword' was null at ${reader.path}")
        }
        1 -> {
            newPassword = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'newPassword' was null at ${reader.path}")
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // oldPassword is checked first, so {} reports oldPassword as missing, and {"oldPassword":"a"}
    // reports newPassword.
    reader.endObject()
    return UserChangePasswordParams(
        oldPassword = oldPassword ?:
            throw JsonDataException("Required property 'oldPassword' missing at ${reader.path}"),
        newPassword = newPassword ?:
            throw JsonDataException("Required property 'newPassword' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserChangePasswordParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oldPassword")
    stringAdapter.toJson(writer, value.oldPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserChangePasswordParams)"
}
