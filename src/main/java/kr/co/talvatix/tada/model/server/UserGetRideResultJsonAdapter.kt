/*
 * Reads and writes UserGetRideResult as a JSON object with two optional fields, handing each value
 * to a nested adapter that Moshi supplies once at construction. fromJson finds each name's slot in
 * the options table, so key order in the input does not matter. Nothing is required: a missing key
 * and an explicit null both leave that property null. toJson calls name for both fields in table
 * order and passes even null values to the nested adapters.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.RideDTO

class UserGetRideResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetRideResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ride", "showCallDriverButton")

  private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> =
      moshi.adapter(RideDTO::class.java, emptySet(), "ride")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, emptySet(), "showCallDriverButton")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserGetRideResult").append(')') }

  override fun fromJson(reader: JsonReader): UserGetRideResult {
    var ride: RideDTO? = null
    var showCallDriverButton: BoolValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "ride" and index 1 is "showCallDriverButton", following the order given to
      // Options.of above.
      when (reader.selectName(options)) {
        0 -> ride = nullableRideDTOAdapter.fromJson(reader)
        1 -> showCallDriverButton = nullableBoolValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetRideResult(
        ride = ride,
        showCallDriverButton = showCallDriverButton
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetRideResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride")
    nullableRideDTOAdapter.toJson(writer, value.ride)
    writer.name("showCallDriverButton")
    nullableBoolValueAdapter.toJson(writer, value.showCallDriverButton)
    writer.endObject()
  }
}
