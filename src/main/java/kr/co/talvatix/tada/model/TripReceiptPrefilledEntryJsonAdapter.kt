/*
 * Reads and writes TripReceiptPrefilledEntry as a JSON object with the keys type and amountKRW.
 * fromJson accepts the keys in any order and skips unknown ones. It lets type be missing or null,
 * but requires amountKRW to be present and non-null. toJson always writes both keys, with type
 * written as null when it is unset.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.TripReceiptPrefilledEntry.PrefilledEntryType

class TripReceiptPrefilledEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripReceiptPrefilledEntry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amountKRW")

  /**
   * Type is nullable, so a JSON null for type is stored as null instead of being rejected.
   */
  private val nullableTypeAdapter: JsonAdapter<PrefilledEntryType?> =
      moshi.adapter<PrefilledEntryType?>(PrefilledEntryType::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "amountKRW")

  override fun fromJson(reader: JsonReader): TripReceiptPrefilledEntry {
    var type: PrefilledEntryType? = null
    var amountKRW: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableTypeAdapter.fromJson(reader)
        // A null amount is reported as a data error with the reader's path rather than stored.
        1 -> amountKRW = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'amountKRW' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"amountKRW":3000} gives an entry with type null and amount 3000, while
    // {"type":"TOLL"} throws because amountKRW is missing.
    return TripReceiptPrefilledEntry(
        type = type,
        amountKRW = amountKRW ?: throw
            JsonDataException("Required property 'amountKRW' missing at ${reader.path}")
    )
  }

  /**
   * The entry itself must not be null here; callers that need to write null must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TripReceiptPrefilledEntry?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value.type)

    writer.name("amountKRW")
    intAdapter.toJson(writer, value.amountKRW)

    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TripReceiptPrefilledEntry").append(')') }
}
