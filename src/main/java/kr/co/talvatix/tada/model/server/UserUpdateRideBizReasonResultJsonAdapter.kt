/*
 * Reads and writes UserUpdateRideBizReasonResult as a JSON object with one optional key, ride,
 * whose value goes through Moshi's adapter for RideDTO. A missing key and an explicit null both
 * leave ride null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideDTO

public class UserUpdateRideBizReasonResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserUpdateRideBizReasonResult>() {
  public override fun toString(): String =
      buildString(45) {
        append("GeneratedJsonAdapter(").append("UserUpdateRideBizReasonResult").append(')')
      }

  private val options: JsonReader.Options = JsonReader.Options.of("ride")

  private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> = moshi.adapter(RideDTO::class.java,
      emptySet(), "ride")

  public override fun fromJson(reader: JsonReader): UserUpdateRideBizReasonResult {
    var ride: RideDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, because ride is nullable.
        0 -> ride = nullableRideDTOAdapter.fromJson(reader)
        -1 -> {
          // Any key other than "ride" is consumed with its value and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserUpdateRideBizReasonResult(ride)
  }

  public override fun toJson(writer: JsonWriter, `value`: UserUpdateRideBizReasonResult?): Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ride")
    // Whether a null ride is written as null or left out depends on the writer's serializeNulls
    // setting.
    nullableRideDTOAdapter.toJson(writer, `value`.ride)
    writer.endObject()
  }
}
