/*
 * Reads and writes UserSearchPlacesResult as a JSON object holding a single places array. The
 * element type is built with Types.newParameterizedType, so Moshi returns a list adapter that
 * decodes each element as a Place.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter


import com.squareup.moshi.Types

class UserSearchPlacesResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserSearchPlacesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  /**
   * Built once per adapter instance in the constructor, not on each call.
   */
  private val listOfPlaceAdapter: JsonAdapter<List<UserSearchPlacesResult.Place>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
              UserSearchPlacesResult.Place::class.java), emptySet(), "places")

  override fun fromJson(reader: JsonReader): UserSearchPlacesResult {
    var tmpList: List<UserSearchPlacesResult.Place>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null places value and a missing places key are both errors, so an empty result must
        // arrive as "places": [].
        0 -> tmpList = listOfPlaceAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'places' was null at ${reader.path}")
      }
    }
    reader.endObject()
    return UserSearchPlacesResult(
        tmpList ?: throw JsonDataException("Required property 'places' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: UserSearchPlacesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    // The whole list, including each Place in it, is written by the list adapter looked up in the
    // constructor.
    listOfPlaceAdapter.toJson(writer, value.places)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesResult)"
  }
}
