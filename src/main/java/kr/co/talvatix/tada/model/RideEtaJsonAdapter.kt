/*
 * Reads and writes RideEta as a JSON object with one required key, timestamp, using Moshi's
 * primitive Long adapter. Any other key is skipped on reading.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RideEtaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideEta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): RideEta {
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails after endObject. A repeated
        // key keeps the last value read.
        0 -> timestamp = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'timestamp' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume unmatched names, so both skipName and skipValue are needed
          // to move past the unknown entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RideEta(
        timestamp = timestamp ?: throw JsonDataException(
            "Required property 'timestamp' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: RideEta?) {
    // Null input is rejected rather than written as JSON null; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RideEta").append(')') }
}
