/*
 * Converts UserUpdateCouponOfRideParams to and from a JSON object with the keys rideId and
 * couponId, using Moshi. fromJson walks the object once and sends each known key to the String or
 * StringValue adapter that was fetched from Moshi at construction. It builds the value only after
 * the closing brace, so keys may arrive in any order. toJson writes both keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

class UserUpdateCouponOfRideParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdateCouponOfRideParams>() {
  /**
   * selectName returns the position in this list, so its order must match the when branches below:
   * 0 is rideId and 1 is couponId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rideId", "couponId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "rideId")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "couponId")

  override fun toString(): String = "GeneratedJsonAdapter(UserUpdateCouponOfRideParams)"

  override fun fromJson(reader: JsonReader): UserUpdateCouponOfRideParams {
    var rideId: String? = null
    var couponId: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> rideId =
            stringAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'rideId' was null at ${reader.path}")
        // An explicit null and an absent key both leave couponId null, so the two cases can't be
        // told apart; a repeated key keeps its last value.
        1 -> couponId = nullableStringValueAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserUpdateCouponOfRideParams(
        rideId = rideId ?: throw JsonDataException(
            "Required property 'rideId' missing at ${reader.path}"),
        couponId = couponId
    )
  }

  override fun toJson(writer: JsonWriter, value: UserUpdateCouponOfRideParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.name("couponId")
    nullableStringValueAdapter.toJson(writer, value.couponId)
    writer.endObject()
  }
}
