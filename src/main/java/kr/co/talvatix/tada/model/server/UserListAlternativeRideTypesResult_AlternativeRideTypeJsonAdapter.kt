/*
 * Converts the nested AlternativeRideType to and from {"type": "<text>"}, and is visible only
 * inside its module. fromJson requires the type key with a non-null string and ignores any other
 * keys. toJson writes type alone.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserListAlternativeRideTypesResult_AlternativeRideTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserListAlternativeRideTypesResult.AlternativeRideType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  /**
   * The only field adapter, looked up once from Moshi and reused on every call.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): UserListAlternativeRideTypesResult.AlternativeRideType {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here with the reader's path; this is separate from the
        // missing-key error raised after the loop.
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"x","extra":1} yields AlternativeRideType("x"), while {} throws for the
    // missing type. A repeated type key keeps its last value.
    return UserListAlternativeRideTypesResult.AlternativeRideType(
      type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
    )
  }

  /**
   * Passing null throws NullPointerException; nullable values go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UserListAlternativeRideTypesResult.AlternativeRideType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The label names the nested type in Outer.Inner form.
   */
  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("UserListAlternativeRideTypesResult.AlternativeRideType").append(')') }
}
