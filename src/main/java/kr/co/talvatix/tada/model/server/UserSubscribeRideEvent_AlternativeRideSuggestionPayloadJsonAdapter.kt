/*
 * Converts AlternativeRideSuggestionPayload between JSON and Kotlin, with rideType and token
 * required and estimation optional. Fields are collected into locals while the object is read, and
 * the payload is built only after endObject. A required value that is explicitly null fails at
 * once; a required key that never appears fails at the end. Writing emits all three keys in a
 * fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.RideEstimation

/**
 * Generated json adapter
 * @see JsonAdapter
 * @see UserSubscribeRideEvent.AlternativeRideSuggestionPayload
 * @see toString
 */
class UserSubscribeRideEvent_AlternativeRideSuggestionPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSubscribeRideEvent.AlternativeRideSuggestionPayload>() {
  /**
   * Indices 0, 1 and 2 match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rideType", "estimation", "token")

  /**
   * One String adapter serves both rideType and token.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(java.lang.String::class.java, kotlin.collections.emptySet(), "rideType")

  private val nullableRideEstimationAdapter: JsonAdapter<RideEstimation?> =
      moshi.adapter(RideEstimation::class.java, kotlin.collections.emptySet(), "estimation")

  override fun fromJson(reader: JsonReader): UserSubscribeRideEvent.AlternativeRideSuggestionPayload {
    var rideType: String? = null
    var estimation: RideEstimation? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          rideType = this.stringAdapter.fromJson(reader)
          // An explicit null is rejected here, with the reader's current path in the message; a
          // missing key is reported only after endObject.
          if (rideType == null) throw JsonDataException("Non-null value 'rideType' was null at ${reader.path}")
        }
        1 -> {
          // Unlike the two strings, a null or missing estimation is simply kept as null.
          estimation = this.nullableRideEstimationAdapter.fromJson(reader)
        }
        2 -> {
          token = this.stringAdapter.fromJson(reader)
          if (token == null) throw JsonDataException("Non-null value 'token' was null at ${reader.path}")
        }
      }
    }
    reader.endObject()
    // The payload is returned only when both strings were seen.
    rideType?.let{ _rideType ->
      token?.let{ _token ->
        return UserSubscribeRideEvent.AlternativeRideSuggestionPayload(
          rideType = _rideType,
          estimation = estimation,
          token = _token
        )
      }

    }

    // At least one string is missing here, and rideType is checked first: {"token":"t"} reports
    // rideType, {"rideType":"x"} reports token, and {} reports rideType.
    if (rideType == null) {
      throw JsonDataException("Required property 'rideType' missing at ${reader.path}")
    } else {
      throw JsonDataException("Required property 'token' missing at ${reader.path}")
    }
  }

  override fun toJson(writer: JsonWriter,
      value: UserSubscribeRideEvent.AlternativeRideSuggestionPayload?) {
    // A null payload is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideType")
    stringAdapter.toJson(writer, value.rideType)
    writer.name("estimation")
    nullableRideEstimationAdapter.toJson(writer, value.estimation)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(93) {
    append("GeneratedJsonAdapter(").append("UserSubscribeRideEvent.AlternativeRideSuggestionPayload").append(')')
  }
}
