/*
 * Converts RideChangedPayload between JSON and Kotlin as an object with one optional "ride" key.
 * The ride itself is decoded and encoded by a RideDTO adapter obtained from Moshi at construction.
 * Reading never fails for a missing key, and writing always emits the key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.RideDTO

/**
 * Generated json adapter
 * @see JsonAdapter
 * @see UserSubscribeRideEvent.RideChangedPayload
 * @see toString
 */
class UserSubscribeRideEvent_RideChangedPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSubscribeRideEvent.RideChangedPayload>() {
  /**
   * Index 0 is the only name matched; every other key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ride")

  private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> =
      moshi.adapter(RideDTO::class.java, kotlin.collections.emptySet(), "ride")

  /**
   * A repeated "ride" key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): UserSubscribeRideEvent.RideChangedPayload {
    var ride: RideDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          // Unknown keys are dropped with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          ride = this.nullableRideDTOAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // No required field, so {} yields a payload whose ride is null.
    return UserSubscribeRideEvent.RideChangedPayload(
        ride = ride
    )
  }

  /**
   * A null payload is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserSubscribeRideEvent.RideChangedPayload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride")
    nullableRideDTOAdapter.toJson(writer, value.ride)
    writer.endObject()
  }

  override fun toString(): String = buildString(76) {
    append("GeneratedJsonAdapter(").append("UserSubscribeRideEvent.RideChangedPayload").append(')')
  }
}
