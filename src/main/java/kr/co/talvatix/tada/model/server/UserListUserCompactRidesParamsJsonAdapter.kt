/*
 * Reads and writes UserListUserCompactRidesParams, handing nextToken to a StringValue adapter and
 * limit to an Int32Value adapter taken from Moshi. Both properties are optional, so an empty
 * object {} decodes to params with two nulls.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.StringValue

public class UserListUserCompactRidesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserListUserCompactRidesParams>() {
  /**
   * Index 0 maps to nextToken and index 1 to limit in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextToken", "limit")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java, emptySet(), "limit")

  override fun toString(): String = "GeneratedJsonAdapter(UserListUserCompactRidesParams)"

  override fun fromJson(reader: JsonReader): UserListUserCompactRidesParams {
    var nextToken: StringValue? = null
    var limit: Int32Value? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> nextToken = nullableStringValueAdapter.fromJson(reader)
        1 -> limit = nullableInt32ValueAdapter.fromJson(reader)
        -1 -> {
          // Any key outside the two names is dropped along with its value, so extra fields do not
          // make decoding fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListUserCompactRidesParams(nextToken, limit)
  }

  override fun toJson(writer: JsonWriter, value: UserListUserCompactRidesParams?) {
    // Only a null params object is refused; null properties are passed to their delegates
    // unchanged.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value.nextToken)
    writer.name("limit")
    nullableInt32ValueAdapter.toJson(writer, value.limit)
    writer.endObject()
  }
}
