/*
 * Converts RouteLocation to and from a JSON object in which both "location" and "source" are
 * required. Each value goes to an adapter that the supplied Moshi instance resolves for its type,
 * so the nested shapes of AddressedLocation and LocationSource are defined by those adapters.
 * fromJson collects the fields in any order into nullable locals and checks them only once the
 * object ends. toJson writes location first, then source.
 */
package kr.co.talvatix.tada.rider.root.main

import com.squareup.moshi.JsonDataException

class RouteLocationJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<RouteLocation>() {
  val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("location", "source")

  val addressedLocationAdapter:
      com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.AddressedLocation> =
      moshi.adapter(kr.co.talvatix.tada.model.AddressedLocation::class.java, kotlin.collections.emptySet(),
      "location")

  val locationSourceAdapter: com.squareup.moshi.JsonAdapter<kr.co.talvatix.tada.model.server.UserRequestRideParams.LocationSource>
      = moshi.adapter(kr.co.talvatix.tada.model.server.UserRequestRideParams.LocationSource::class.java,
      kotlin.collections.emptySet(), "source")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): RouteLocation {
    var location: kr.co.talvatix.tada.model.AddressedLocation? = null
    var source: kr.co.talvatix.tada.model.server.UserRequestRideParams.LocationSource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "location" and index 1 is "source", matching the order given to Options.of.
      // Unknown names are skipped together with their values, and a repeated name keeps the last
      // value.
      when (reader.selectName(options)) {
        0 -> location = addressedLocationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'location' was null at ${reader.path}")
        1 -> source = locationSourceAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'source' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only here. So {"location":{…}} with no "source" fails with a
    // missing-property error, while "source":null fails earlier with a null-value error.
    return RouteLocation(
        location = location ?: throw JsonDataException(
            "Required property 'location' missing at ${reader.path}"),
        source = source ?: throw JsonDataException(
            "Required property 'source' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: RouteLocation?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    addressedLocationAdapter.toJson(writer, value_.location)
    writer.name("source")
    locationSourceAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(RouteLocation)"
}
