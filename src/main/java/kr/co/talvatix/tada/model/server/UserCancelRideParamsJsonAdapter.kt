/*
 * Converts UserCancelRideParams to and from a JSON object with the keys rideId and
 * cancelRideToken, using Moshi's streaming reader and writer. The constructor gets one delegate
 * adapter per value type from the given Moshi, and fromJson and toJson pass each value to those
 * delegates. rideId must be present and non-null, while cancelRideToken may be absent or null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.StringValue

/**
 * JSON adapter for [UserCancelRideParams] for Moshi.
 *
 * @param moshi the target Moshi
 */
class UserCancelRideParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCancelRideParams>() {
  /**
   * Key order sets the indices that selectName returns, so index 0 is rideId and 1 is
   * cancelRideToken in the when below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("rideId", "cancelRideToken")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "rideId")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "cancelRideToken")

  override fun fromJson(reader: JsonReader): UserCancelRideParams {
    var rideId: String? = null
    var cancelRideToken: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'rideId' was null at ${reader.path}")
        }
        1 -> {
            cancelRideToken = nullableStringValueAdapter.fromJson(reader)
        }
        else -> {
          // selectName returned -1 without consuming the unknown key, so the name is skipped
          // before its value; for example {"rideId":"r1","x":1} yields rideId r1 and a null token.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCancelRideParams(
        rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}"),
        cancelRideToken = cancelRideToken)
  }

  override fun toJson(writer: JsonWriter, value: UserCancelRideParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, value.rideId)
    writer.name("cancelRideToken")
    nullableStringValueAdapter.toJson(writer, value.cancelRideToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserCancelRideParams)"
}
