/*
 * Converts UserGetActiveTripCountResult to and from JSON with Moshi. fromJson walks the object's
 * keys in any order and collects each known field through its delegate adapter. It skips unknown
 * keys and builds the result once the object closes. toJson always writes both keys in a fixed
 * order. activeTripCount must be present and non-null, while label may be missing or null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

internal class UserGetActiveTripCountResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserGetActiveTripCountResult>() {
  /**
   * The key order here sets the indexes selectName returns: 0 for activeTripCount, 1 for label and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activeTripCount", "label")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "activeTripCount")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "label")

  public override fun fromJson(reader: JsonReader): UserGetActiveTripCountResult {
    var activeTripCount: Int? = null
    var label: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a JSON null is rejected with
        // JsonDataException instead of being stored.
        0 -> activeTripCount = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'activeTripCount' was null at ${reader.path}")
        1 -> label = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after the whole object has been consumed, so a stream
    // lacking activeTripCount fails here rather than inside the loop.
    return UserGetActiveTripCountResult(
        activeTripCount = activeTripCount ?: throw JsonDataException(
            "Required property 'activeTripCount' missing at ${reader.path}"),
        label = label)
  }

  public override fun toJson(writer: JsonWriter, value: UserGetActiveTripCountResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeTripCount")
    intAdapter.toJson(writer, value.activeTripCount)
    writer.name("label")
    nullableStringValueAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(51) {
        append("GeneratedJsonAdapter(").append("UserGetActiveTripCountResult").append(')')
      }
}
