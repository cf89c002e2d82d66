/*
 * Converts UserUpdateTrackingIdentifiersParams to and from a JSON object with one optional key,
 * trackingIdentifiers, passing the value through Moshi's adapter for TrackingIdentifiers. When
 * reading, a missing key or a null value leaves the field null, and unknown keys are skipped.
 * Writing always names the key before delegating the value.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.TrackingIdentifiers

public class UserUpdateTrackingIdentifiersParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserUpdateTrackingIdentifiersParams>() {
  public override fun toString(): String =
      buildString(57) {
        append("GeneratedJsonAdapter(").append("UserUpdateTrackingIdentifiersParams").append(')')
      }

  /**
   * The single name sits at index 0, which selectName returns on a match; -1 means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackingIdentifiers")

  private val nullableTrackingIdentifiersAdapter: JsonAdapter<TrackingIdentifiers?> =
      moshi.adapter(TrackingIdentifiers::class.java, emptySet(), "trackingIdentifiers")

  public override fun fromJson(reader: JsonReader): UserUpdateTrackingIdentifiersParams {
    var trackingIdentifiers: TrackingIdentifiers? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> trackingIdentifiers = nullableTrackingIdentifiersAdapter.fromJson(reader)
        -1 -> {
          // skipName must come before skipValue so that the reader moves past the unmatched key
          // and then past its whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserUpdateTrackingIdentifiersParams(trackingIdentifiers)
  }

  public override fun toJson(writer: JsonWriter, `value`: UserUpdateTrackingIdentifiersParams?):
      Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingIdentifiers")
    nullableTrackingIdentifiersAdapter.toJson(writer, `value`.trackingIdentifiers)
    writer.endObject()
  }
}
