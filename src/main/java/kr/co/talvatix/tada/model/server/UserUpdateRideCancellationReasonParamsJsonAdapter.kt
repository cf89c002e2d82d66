/*
 * Maps UserUpdateRideCancellationReasonParams to and from a JSON object with the keys rideId,
 * reasonType and reason. rideId and reason are strings that must be present and non-null, while
 * reasonType goes through Moshi's DriverCancelReason adapter and may be absent or null. fromJson
 * gathers the values in locals, ignores unknown keys and checks the required ones after endObject.
 * toJson writes all three keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.ride.model.DriverCancelReason

public class UserUpdateRideCancellationReasonParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserUpdateRideCancellationReasonParams>() {
  public override fun toString(): String =
      buildString(60) {
        append("GeneratedJsonAdapter(").append("UserUpdateRideCancellationReasonParams").append(')')
      }

  /**
   * Positions 0, 1 and 2 must match the when branches in fromJson; reordering the names here alone
   * would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rideId", "reasonType", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideId")

  /**
   * How a DriverCancelReason is encoded is left to whichever adapter Moshi resolves for that type.
   */
  private val nullableValueAdapter: JsonAdapter<DriverCancelReason?> =
      moshi.adapter(DriverCancelReason::class.java, emptySet(), "reasonType")

  public override fun fromJson(reader: JsonReader): UserUpdateRideCancellationReasonParams {
    var rideId: String? = null
    var reasonType: DriverCancelReason? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rideId' was null at ${reader.path}")
        // There is no null check: a missing or null reasonType simply stays null.
        1 -> reasonType = nullableValueAdapter.fromJson(reader)
        2 -> reason = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'reason' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"rideId":"r1","reason":"late"} builds an object with reasonType null, while
    // leaving out reason throws here.
    return UserUpdateRideCancellationReasonParams(rideId ?: throw JsonDataException(
        "Required property 'rideId' missing at ${reader.path}"), reasonType,
        reason ?: throw JsonDataException("Required property 'reason' missing at ${reader.path}"))
  }

  public override fun toJson(writer: JsonWriter, `value`: UserUpdateRideCancellationReasonParams?):
      Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    stringAdapter.toJson(writer, `value`.rideId)
    writer.name("reasonType")
    nullableValueAdapter.toJson(writer, `value`.reasonType)
    writer.name("reason")
    stringAdapter.toJson(writer, `value`.reason)
    writer.endObject()
  }
}
