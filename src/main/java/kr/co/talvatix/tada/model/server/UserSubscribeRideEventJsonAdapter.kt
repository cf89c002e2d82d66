/*
 * Reads and writes UserSubscribeRideEvent as a JSON object whose three keys each hold one nested
 * payload. Each payload's conversion is delegated to an adapter obtained from Moshi at
 * construction, so this class only routes keys to those adapters. No key is required, and reading
 * never fails for a missing one. Writing always emits all three names in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated json adapter
 * @see JsonAdapter
 * @see UserSubscribeRideEvent
 * @see toString
 */
class UserSubscribeRideEventJsonAdapter(moshi: Moshi) : JsonAdapter<UserSubscribeRideEvent>() {
  /**
   * The position of each name is the branch number in fromJson's when; reordering this list means
   * renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rideChanged", "rideLocationChanged",
      "alternativeRideSuggestion")

  /**
   * Each payload adapter is fetched from moshi once here, and every read and write reuses it.
   */
  private val nullableRideChangedPayloadAdapter:
      JsonAdapter<UserSubscribeRideEvent.RideChangedPayload?> =
      moshi.adapter(UserSubscribeRideEvent.RideChangedPayload::class.java,
      kotlin.collections.emptySet(), "rideChanged")

  private val nullableRideLocationChangedPayloadAdapter:
      JsonAdapter<UserSubscribeRideEvent.RideLocationChangedPayload?> =
      moshi.adapter(UserSubscribeRideEvent.RideLocationChangedPayload::class.java,
      kotlin.collections.emptySet(), "rideLocationChanged")

  private val nullableAlternativeRideSuggestionPayloadAdapter:
      JsonAdapter<UserSubscribeRideEvent.AlternativeRideSuggestionPayload?> =
      moshi.adapter(UserSubscribeRideEvent.AlternativeRideSuggestionPayload::class.java,
      kotlin.collections.emptySet(), "alternativeRideSuggestion")

  /**
   * Keys that never appear leave their variable null, so {} yields an event with all three fields
   * null; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UserSubscribeRideEvent {
    var rideChanged: UserSubscribeRideEvent.RideChangedPayload? = null
    var rideLocationChanged: UserSubscribeRideEvent.RideLocationChangedPayload? = null
    var alternativeRideSuggestion: UserSubscribeRideEvent.AlternativeRideSuggestionPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          // Unknown keys are skipped along with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rideChanged = this.nullableRideChangedPayloadAdapter.fromJson(reader)
        }
        1 -> {
          rideLocationChanged = this.nullableRideLocationChangedPayloadAdapter.fromJson(reader)
        }
        2 -> {
          alternativeRideSuggestion = this.nullableAlternativeRideSuggestionPayloadAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Nothing is checked before construction, so any subset of the three payloads is accepted.
    return UserSubscribeRideEvent(
        rideChanged = rideChanged,
        rideLocationChanged = rideLocationChanged,
        alternativeRideSuggestion = alternativeRideSuggestion
    )
  }

  /**
   * A null event is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserSubscribeRideEvent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written even when their payload is null; how that null value appears is left to
    // the payload's adapter.
    writer.name("rideChanged")
    nullableRideChangedPayloadAdapter.toJson(writer, value.rideChanged)
    writer.name("rideLocationChanged")
    nullableRideLocationChangedPayloadAdapter.toJson(writer, value.rideLocationChanged)
    writer.name("alternativeRideSuggestion")
    nullableAlternativeRideSuggestionPayloadAdapter.toJson(writer, value.alternativeRideSuggestion)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("UserSubscribeRideEvent").append(')')
  }
}
