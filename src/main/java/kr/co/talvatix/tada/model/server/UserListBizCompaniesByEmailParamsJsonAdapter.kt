/*
 * Converts UserListBizCompaniesByEmailParams to and from {"email": ...}, where email is optional
 * when reading and when writing. Unlike the required-field adapters, this one never throws for a
 * missing or null value.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserListBizCompaniesByEmailParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserListBizCompaniesByEmailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  /**
   * Typed nullable to match the field, so whatever the lookup returns for a JSON null is stored
   * without any check.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun fromJson(reader: JsonReader): UserListBizCompaniesByEmailParams {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no elvis check here, so a JSON null is kept as null.
        0 -> email = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit null both give email = null, so the two cases cannot be told
    // apart after reading.
    return UserListBizCompaniesByEmailParams(
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, value: UserListBizCompaniesByEmailParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is always written. Whether a null email then appears as "email": null or is dropped
    // depends on the writer's serializeNulls setting.
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserListBizCompaniesByEmailParams)"
}
