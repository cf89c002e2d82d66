/*
 * Converts RideLocationChangedPayload between JSON and Kotlin as an object with one optional
 * "location" key. Decoding and encoding of the location itself is delegated to a VehicleLocation
 * adapter obtained from Moshi at construction. Reading accepts a missing key and leaves location
 * null, and writing always emits the key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.VehicleLocation

/**
 * Generated json adapter
 * @see JsonAdapter
 * @see UserSubscribeRideEvent.RideLocationChangedPayload
 * @see toString
 */
class UserSubscribeRideEvent_RideLocationChangedPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSubscribeRideEvent.RideLocationChangedPayload>() {
  /**
   * Index 0 is the only name matched; every other key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableVehicleLocationAdapter: JsonAdapter<VehicleLocation?> =
      moshi.adapter(VehicleLocation::class.java, kotlin.collections.emptySet(), "location")

  /**
   * Only "location" is kept; if it appears twice, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): UserSubscribeRideEvent.RideLocationChangedPayload {
    var location: VehicleLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped with their whole value, nested objects included.
          reader.skipValue()
        }
        0 -> {
          location = this.nullableVehicleLocationAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // No required field, so {} yields a payload whose location is null.
    return UserSubscribeRideEvent.RideLocationChangedPayload(
        location = location
    )
  }

  /**
   * A null payload is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserSubscribeRideEvent.RideLocationChangedPayload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableVehicleLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(86) {
    append("GeneratedJsonAdapter(").append("UserSubscribeRideEvent.RideLocationChangedPayload").append(')')
  }
}
