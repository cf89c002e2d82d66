/*
 * Reads and writes UserUpdateCouponOfRideResult as a JSON object with a single ride key, handing
 * the nested value to the RideDTO adapter that Moshi supplies at construction.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideDTO

class UserUpdateCouponOfRideResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdateCouponOfRideResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ride")

  private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> = moshi.adapter(RideDTO::class.java,
      emptySet(), "ride")

  override fun toString(): String = "GeneratedJsonAdapter(UserUpdateCouponOfRideResult)"

  override fun fromJson(reader: JsonReader): UserUpdateCouponOfRideResult {
    var ride: RideDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated ride key overwrites the earlier value, and an empty object or a missing key
        // yields a result whose ride is null, never an error.
        0 -> ride = nullableRideDTOAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserUpdateCouponOfRideResult(
        ride = ride
    )
  }

  override fun toJson(writer: JsonWriter, value: UserUpdateCouponOfRideResult?) {
    if (value == null) {
      // Only the outer value is rejected here; a null ride is passed on to the nested adapter.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride")
    nullableRideDTOAdapter.toJson(writer, value.ride)
    writer.endObject()
  }
}
