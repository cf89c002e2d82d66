/*
 * Converts ScheduleAvailableRange objects to and from JSON objects through Moshi. fromJson
 * collects the four keys in any order, skips unknown ones, and after closing the object requires
 * stepMinute and description while allowing startAt and endAt to be absent or null. toJson writes
 * all four keys in a fixed order using the same child adapters.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.Timestamp

class
UserListRideEstimationsResult_Estimation_ScheduleAvailableRangeJsonAdapter(moshi: Moshi) : JsonAdapter<UserListRideEstimationsResult.Estimation.ScheduleAvailableRange>() {
  // Positions here are the selectName results handled in fromJson: 0 startAt, 1 endAt, 2
  // stepMinute, 3 description.
  private val options:
      JsonReader.Options =
      JsonReader.Options.of("startAt", "endAt", "stepMinute", "description")

  // Shared by startAt and endAt; both may be absent or null.
  private val nullableTimestampAdapter: JsonAdapter<Timestamp?> =
      moshi.adapter(Timestamp::class.java, emptySet(), "startAt")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "stepMinute")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  // For example {"stepMinute":10,"description":"d"} gives startAt and endAt null, while leaving
  // out stepMinute throws after the object is read.
  override fun fromJson(reader: JsonReader):
      UserListRideEstimationsResult.Estimation.ScheduleAvailableRange {
    var startAt: Timestamp? = null
    var endAt: Timestamp? = null
    var stepMinute: Int? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns either an index from options or -1, so these branches cover every
      // result.
      when (reader.selectName(options)) {
        0 -> startAt = nullableTimestampAdapter.fromJson(reader)
        1 -> endAt = nullableTimestampAdapter.fromJson(reader)
        2 -> stepMinute = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'stepMinute' was null at ${reader.path}")
        3 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'description' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, even a nested one, keeps the reader positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments tie each local to its constructor parameter, so their order here doesn't
    // matter.
    return UserListRideEstimationsResult.Estimation.ScheduleAvailableRange(
        startAt = startAt,
        endAt = endAt,
        stepMinute = stepMinute ?: throw JsonDataException("Required property 'stepMinute' missing at ${reader.path}"),
        description = description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}")
    )
  }

  // Throws on a null object instead of writing JSON null.
  override fun toJson(writer: JsonWriter,
      value_: UserListRideEstimationsResult.Estimation.ScheduleAvailableRange?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startAt")
    nullableTimestampAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    nullableTimestampAdapter.toJson(writer, value_.endAt)
    writer.name("stepMinute")
    intAdapter.toJson(writer, value_.stepMinute)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserListRideEstimationsResult.Estimation.ScheduleAvailableRange)"
}
