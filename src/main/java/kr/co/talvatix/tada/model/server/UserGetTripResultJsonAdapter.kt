/*
 * Maps UserGetTripResult to and from a JSON object whose only known field is "trip", handled by
 * the TripDTO adapter. No field is required: any unknown name is skipped with its value, and the
 * result is built after endObject.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.TripDTO

class UserGetTripResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGetTripResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trip")

  private val nullableTripDTOAdapter: JsonAdapter<TripDTO?> = moshi.adapter(TripDTO::class.java,
      emptySet(), "trip")

  override fun fromJson(reader: JsonReader): UserGetTripResult {
    // Starts null, so {} and {"trip":null} both give a result whose trip is null, with no error.
    var trip: TripDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> trip = nullableTripDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserGetTripResult(
        trip = trip
    )
  }

  override fun toJson(writer: JsonWriter, value: UserGetTripResult?) {
    // Only the wrapper must be non-null; the inner trip may be null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trip")
    nullableTripDTOAdapter.toJson(writer, value.trip)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserGetTripResult)"
}
