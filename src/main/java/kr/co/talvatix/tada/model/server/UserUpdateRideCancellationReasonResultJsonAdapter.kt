/*
 * Reads and writes UserUpdateRideCancellationReasonResult as a JSON object with one nullable key,
 * ride, and hands the value to Moshi's RideDTO adapter. Parsing does not fail when ride is missing
 * or null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideDTO

public class UserUpdateRideCancellationReasonResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserUpdateRideCancellationReasonResult>() {
  public override fun toString(): String =
      buildString(60) {
        append("GeneratedJsonAdapter(").append("UserUpdateRideCancellationReasonResult").append(')')
      }

  private val options: JsonReader.Options = JsonReader.Options.of("ride")

  private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> = moshi.adapter(RideDTO::class.java,
      emptySet(), "ride")

  public override fun fromJson(reader: JsonReader): UserUpdateRideCancellationReasonResult {
    var ride: RideDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "ride" appears more than once, the last value wins.
        0 -> ride = nullableRideDTOAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserUpdateRideCancellationReasonResult(ride)
  }

  public override fun toJson(writer: JsonWriter, `value`: UserUpdateRideCancellationReasonResult?):
      Unit {
    // A null result is refused outright; callers that need null output must wrap the adapter with
    // nullSafe(), as the message says.
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride")
    nullableRideDTOAdapter.toJson(writer, `value`.ride)
    writer.endObject()
  }
}
