/*
 * Converts ScheduledRideInfo objects to and from JSON objects with one required key, body, holding
 * a list of strings. fromJson reads body through a list adapter and skips any other key, and
 * toJson writes body back through the same adapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class
UserListRideEstimationsResult_Estimation_ScheduledRideInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserListRideEstimationsResult.Estimation.ScheduledRideInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body")

  // The parameterized type describes List<String>, so Moshi supplies an adapter that reads a JSON
  // array and converts each element as a String.
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "body")

  // An empty array is accepted as an empty list; a JSON null or missing body throws
  // JsonDataException.
  override fun fromJson(reader: JsonReader):
      UserListRideEstimationsResult.Estimation.ScheduledRideInfo {
    var body: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'body' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of an unknown key so the loop continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserListRideEstimationsResult.Estimation.ScheduledRideInfo(
        body = body ?: throw JsonDataException("Required property 'body' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: UserListRideEstimationsResult.Estimation.ScheduledRideInfo?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    listOfStringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserListRideEstimationsResult.Estimation.ScheduledRideInfo)"
}
