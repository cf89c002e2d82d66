/*
 * Converts UserCancelRideResult to and from a JSON object with the keys ride, popupTitle and
 * popupBody, using Moshi's streaming API. All three values are nullable, so fromJson never fails
 * on a missing or null key and leaves that field null, while unknown keys are skipped. toJson
 * writes all three names in a fixed order, passing the ride to a RideDTO adapter and both popup
 * texts to one StringValue adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue

/**
 * JSON adapter for [UserCancelRideResult] for Moshi.
 *
 * @param moshi the target Moshi
 */
class UserCancelRideResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserCancelRideResult>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("ride", "popupTitle", "popupBody")

  private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> =
      moshi.adapter(RideDTO::class.java, emptySet(), "ride")

  /**
   * One adapter serves both popupTitle and popupBody because they share the StringValue type.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "popupTitle")

  override fun fromJson(reader: JsonReader): UserCancelRideResult {
    var ride: RideDTO? = null
    var popupTitle: StringValue? = null
    var popupBody: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, since each branch simply
      // reassigns its local.
      when (reader.selectName(options)) {
        0 -> {
            ride = nullableRideDTOAdapter.fromJson(reader)
        }
        1 -> {
            popupTitle = nullableStringValueAdapter.fromJson(reader)
        }
        2 -> {
            popupBody = nullableStringValueAdapter.fromJson(reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCancelRideResult(
        ride = ride,
        popupTitle = popupTitle,
        popupBody = popupBody)
  }

  override fun toJson(writer: JsonWriter, value: UserCancelRideResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride")
    nullableRideDTOAdapter.toJson(writer, value.ride)
    writer.name("popupTitle")
    nullableStringValueAdapter.toJson(writer, value.popupTitle)
    writer.name("popupBody")
    nullableStringValueAdapter.toJson(writer, value.popupBody)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserCancelRideResult)"
}
