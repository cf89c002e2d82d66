/*
 * Moshi adapter that reads and writes UserGetNoticeVersionParams as an object with a single
 * latestVersion number. fromJson skips unknown members and throws JsonDataException when
 * latestVersion is null or absent. toJson writes exactly that one member, and null values are
 * refused.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetNoticeVersionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetNoticeVersionParams>() {
  val options: JsonReader.Options = JsonReader.Options.of("latestVersion")
  /**
   * The adapter is requested for the primitive long class, matching the non-null Long property.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "latestVersion")
  override fun fromJson(reader: JsonReader): UserGetNoticeVersionParams {
    // The local is a boxed Long so that null can mean "not yet seen"; zero is a valid value and
    // could not serve as that marker.
    var _latestVersion: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _latestVersion = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'latestVersion' was null at " +
                  reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} or {"other":1} reaches this point with _latestVersion still null and throws;
    // {"latestVersion":0} yields latestVersion 0.
    return UserGetNoticeVersionParams(
        _latestVersion ?: throw JsonDataException("Required property 'latestVersion' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetNoticeVersionParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latestVersion")
    value.let { result ->
      longAdapter.toJson(writer, result.latestVersion)
    }
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetNoticeVersionParams)"
}
