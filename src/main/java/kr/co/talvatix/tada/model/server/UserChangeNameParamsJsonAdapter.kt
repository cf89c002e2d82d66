/*
 * Reads and writes UserChangeNameParams as a JSON object with the single key name, using Moshi's
 * String adapter for the value. Unknown keys are ignored, and fromJson throws JsonDataException
 * when name is null or absent.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [UserChangeNameParams] for Moshi.
 *
 * @param moshi the target Moshi
 */
class UserChangeNameParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserChangeNameParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): UserChangeNameParams {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // The null check runs on each occurrence, so {"name":"a","name":null} still fails even
            // though a value was read earlier.
            name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The presence check runs only after endObject, so any unknown keys are consumed first and the
    // reported path is that of the enclosing value.
    reader.endObject()
    return UserChangeNameParams(
        name = name ?:
            throw JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserChangeNameParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserChangeNameParams)"
}
