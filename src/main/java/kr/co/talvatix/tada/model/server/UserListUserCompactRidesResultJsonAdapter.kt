/*
 * Converts UserListUserCompactRidesResult to and from JSON, where rides is required and nextToken
 * is optional. fromJson collects both keys into nullable locals. After the object ends, it checks
 * that rides was seen, so a missing or null rides array throws JsonDataException instead of
 * producing a result. toJson writes rides and then nextToken.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.UserCompactRideDTO

import com.squareup.moshi.Types

public class UserListUserCompactRidesResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserListUserCompactRidesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rides", "nextToken")

  /**
   * Built from a parameterized List type, so Moshi supplies a list adapter that decodes each
   * element as UserCompactRideDTO.
   */
  private val listOfUserCompactRideDTOAdapter: JsonAdapter<List<UserCompactRideDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserCompactRideDTO::class.java), emptySet(), "rides")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  override fun toString(): String =
      "GeneratedJsonAdapter(UserListUserCompactRidesResult)"

  override fun fromJson(reader: JsonReader): UserListUserCompactRidesResult {
    var rides: List<UserCompactRideDTO>? = null
    var nextToken: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null for rides fails here with the reader's current path, for example
          // $.rides, while an empty array is accepted as an empty list.
          rides = listOfUserCompactRideDTOAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'rides' was null at ${reader.path}")
        }
        1 -> nextToken = nullableStringValueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch runs only when the rides key never appeared, and reader.path then reports the
    // enclosing object's path.
    return UserListUserCompactRidesResult(rides ?: throw JsonDataException("Required property 'rides' missing at ${reader.path}"),
        nextToken)
  }

  override fun toJson(writer: JsonWriter, value: UserListUserCompactRidesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rides")
    listOfUserCompactRideDTOAdapter.toJson(writer, value.rides)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value.nextToken)
    writer.endObject()
  }
}
