/*
 * Reads and writes a single search-result Place as a JSON object with name, address and location.
 * name and address are required and non-null, while location is optional and decoded through
 * Moshi's AddressedLocation adapter. fromJson collects values into local holders while scanning
 * the keys in any order. It checks the required ones only after endObject, so a missing field is
 * reported once the whole object has been read.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

import kr.co.talvatix.tada.model.AddressedLocation


class UserSearchPlacesResult_PlaceJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSearchPlacesResult.Place>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "location")

  /**
   * Serves both name and address.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter(AddressedLocation::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): UserSearchPlacesResult.Place {
    var tmpString: String? = null
    reader.beginObject()
    var tmpString_: String? = null
    var tmpAddressedLocation: AddressedLocation? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> tmpString = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // A present but null address throws at once, e.g. {"name":"A","address":null} fails here,
        // before any later keys are read.
        1 -> tmpString_ = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'address' was null at ${reader.path}")
        // A null location and an absent location both leave the Place without one.
        2 -> tmpAddressedLocation = nullableAddressedLocationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserSearchPlacesResult.Place(
        tmpString ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        tmpString_ ?: throw JsonDataException("Required property 'address' missing at ${reader.path}"),
        tmpAddressedLocation)
  }

  override fun toJson(writer: JsonWriter, value: UserSearchPlacesResult.Place?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("location")
    nullableAddressedLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UserSearchPlacesResult.Place)"
  }
}
