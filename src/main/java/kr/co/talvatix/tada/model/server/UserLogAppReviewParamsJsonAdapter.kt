/*
 * Converts UserLogAppReviewParams to and from a JSON object with one required field,
 * isAppReviewed. Reading parses that field as a boolean, skips other names, and fails if the field
 * is absent or null. Writing emits the field from the non-null Boolean property.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserLogAppReviewParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserLogAppReviewParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAppReviewed")

  /**
   * Looked up by the primitive boolean class, so the value read must be a JSON true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isAppReviewed")

  override fun fromJson(reader: JsonReader): UserLogAppReviewParams {
    var isAppReviewed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAppReviewed = booleanAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'isAppReviewed' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the loop runs zero times, and this check throws with the object's path.
    return UserLogAppReviewParams(
        isAppReviewed = isAppReviewed ?: throw
            JsonDataException("Required property 'isAppReviewed' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: UserLogAppReviewParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAppReviewed")
    booleanAdapter.toJson(writer, value.isAppReviewed)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserLogAppReviewParams").append(")") }
}
