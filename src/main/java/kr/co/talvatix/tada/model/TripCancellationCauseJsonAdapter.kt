/*
 * Converts TripCancellationCause to and from a JSON object with the single key value. A Reason
 * adapter from the given Moshi instance reads and writes that key's content. Unknown keys are
 * skipped while reading, so extra fields in the input are accepted.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripCancellationCauseJsonAdapter(moshi: Moshi) : JsonAdapter<TripCancellationCause>() {
  val options: JsonReader.Options = JsonReader.Options.of("value")

  val nullableValueAdapter: JsonAdapter<TripCancellationCause.Reason?> =
      moshi.adapter(TripCancellationCause.Reason::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): TripCancellationCause? {
    var value: TripCancellationCause.Reason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If value appears more than once, the last occurrence wins; if it is absent, the Reason
        // stays null.
        0 -> value = nullableValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TripCancellationCause(
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: TripCancellationCause?) {
    if (value == null) {
      // Only the outer object must be non-null; a null Reason inside it is handed to the nested
      // adapter.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableValueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripCancellationCause)"
}
