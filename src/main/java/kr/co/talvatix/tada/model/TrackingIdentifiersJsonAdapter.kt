/*
 * Converts TrackingIdentifiers to and from a JSON object keyed gaid and idfa. One StringValue
 * adapter from the given Moshi instance serves both fields. The options table fixes the index each
 * key maps to while reading.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingIdentifiersJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingIdentifiers>() {
  val options: JsonReader.Options = JsonReader.Options.of("gaid", "idfa")

  val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(),
      "gaid")

  override fun fromJson(reader: JsonReader): TrackingIdentifiers? {
    var gaid: StringValue? = null
    var idfa: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order, 0 for gaid and 1 for idfa, and a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> gaid = nullableStringValueAdapter.fromJson(reader)
        1 -> idfa = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its field null.
    return TrackingIdentifiers(
        gaid = gaid,
        idfa = idfa
    )
  }

  override fun toJson(writer: JsonWriter, value: TrackingIdentifiers?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gaid")
    // Both keys are always written, even when a field is null.
    nullableStringValueAdapter.toJson(writer, value.gaid)
    writer.name("idfa")
    nullableStringValueAdapter.toJson(writer, value.idfa)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrackingIdentifiers)"
}
