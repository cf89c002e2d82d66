/*
 * Converts a UserRideAvailabilityIssuePayload to and from JSON through Moshi. Each nested type is
 * read and written by a delegate adapter that the constructor gets from Moshi. fromJson fills
 * nullable locals from keys in any order and skips unknown keys. It then builds the payload after
 * the closing brace. Only waypoints is required: issue, origin, destination and rideType may be
 * null or absent. toJson writes all five names in a fixed order.
 */
package kr.co.talvatix.tada.model.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.StringValue

internal class UserRideAvailabilityIssuePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRideAvailabilityIssuePayload>() {
  /**
   * Indices 0 to 4 in this list map to the when branches in fromJson, so a change in order must be
   * made in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issue",
      "origin",
      "destination",
      "rideType",
      "waypoints")

  private val nullableRideAvailabilityIssueAdapter: JsonAdapter<RideAvailabilityIssue?> =
      moshi.adapter<RideAvailabilityIssue?>(RideAvailabilityIssue::class.java, emptySet(),
      "issue")

  /**
   * A single adapter serves both origin and destination.
   */
  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter<AddressedLocation?>(AddressedLocation::class.java, emptySet(), "origin")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "rideType")

  /**
   * Types.newParameterizedType builds the List<AddressedLocation> type so that Moshi returns a
   * list adapter whose elements use the AddressedLocation adapter.
   */
  private val listOfAddressedLocationAdapter: JsonAdapter<List<AddressedLocation>> =
      moshi.adapter<List<AddressedLocation>>(Types.newParameterizedType(List::class.java,
      AddressedLocation::class.java), emptySet(), "waypoints")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("UserRideAvailabilityIssuePayload").append(')')
  }

  override fun fromJson(reader: JsonReader): UserRideAvailabilityIssuePayload {
    var issue: RideAvailabilityIssue? = null
    var origin: AddressedLocation? = null
    var destination: AddressedLocation? = null
    var rideType: StringValue? = null
    var waypoints: List<AddressedLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> issue = nullableRideAvailabilityIssueAdapter.fromJson(reader)
        1 -> origin = nullableAddressedLocationAdapter.fromJson(reader)
        2 -> destination = nullableAddressedLocationAdapter.fromJson(reader)
        3 -> rideType = nullableStringValueAdapter.fromJson(reader)
        // A JSON null for waypoints fails at once. An empty array is allowed and gives an empty
        // list.
        4 -> waypoints = listOfAddressedLocationAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value are consumed; a repeated known key overwrites the
          // earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only waypoints is checked after endObject. For example, the object {} fails here on
    // waypoints, while {"waypoints":[]} gives a payload whose other four fields are null.
    return UserRideAvailabilityIssuePayload(
        issue = issue,
        origin = origin,
        destination = destination,
        rideType = rideType,
        waypoints = waypoints
            ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRideAvailabilityIssuePayload?) {
    // A null payload is rejected; to write null, wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue")
    nullableRideAvailabilityIssueAdapter.toJson(writer, value.issue)
    writer.name("origin")
    nullableAddressedLocationAdapter.toJson(writer, value.origin)
    writer.name("destination")
    nullableAddressedLocationAdapter.toJson(writer, value.destination)
    writer.name("rideType")
    nullableStringValueAdapter.toJson(writer, value.rideType)
    writer.name("waypoints")
    // The list adapter writes the waypoints as a JSON array.
    listOfAddressedLocationAdapter.toJson(writer, value.waypoints)
    writer.endObject()
  }
}
