/*
 * Reads and writes a Route as a JSON object, handing each field to a nested adapter built once
 * from the given Moshi and reused on every call. fromJson takes the three fields in any order and
 * skips unknown names. It checks for missing fields only after the object closes. toJson writes
 * the fields in a fixed order. A null Route is rejected on write, and a null or absent field is
 * rejected on read.
 */
package app.rider.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.rider.root.main.RouteLocation

/**
 * Moshi adapter for Route (the route of a stored RideRequest). JSON keys are the property names; all three are
 * required.
 */
class RouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Route>() {
  /**
   * Positions match the branches in fromJson: 0 is "origin", 1 is "destination", 2 is "waypoints".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("origin", "destination", "waypoints")

  /**
   * Shared by origin and destination; the "origin" string only names the field in Moshi's messages
   * if the adapter lookup fails.
   */
  private val routeLocationAdapter: JsonAdapter<RouteLocation> = moshi.adapter(RouteLocation::class.java, emptySet(),
      "origin")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would erase.
   */
  private val listOfRouteLocationAdapter: JsonAdapter<List<RouteLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RouteLocation::class.java), emptySet(), "waypoints")

  override fun fromJson(reader: JsonReader): Route {
    // Null here means "not seen yet"; if a name appears twice, the last value read wins.
    var origin: RouteLocation? = null
    var destination: RouteLocation? = null
    var waypoints: List<RouteLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, with its own message, before the missing-field
        // check below.
        0 -> origin = routeLocationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'origin' was null at ${reader.path}")
        1 -> destination = routeLocationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'destination' was null at ${reader.path}")
        2 -> waypoints = listOfRouteLocationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
        -1 -> {
          // Unknown name: skipped with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"origin":{...},"destination":{...}} leaves waypoints null here and throws
    // "Required property 'waypoints' missing".
    return Route(
        origin = origin ?: throw JsonDataException("Required property 'origin' missing at ${reader.path}"),
        destination = destination ?: throw JsonDataException("Required property 'destination' missing at ${reader.path}"),
        waypoints = waypoints ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: Route?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys always go out as origin, destination, waypoints, whatever order they were read in.
    writer.beginObject()
    writer.name("origin")
    routeLocationAdapter.toJson(writer, value_.origin)
    writer.name("destination")
    routeLocationAdapter.toJson(writer, value_.destination)
    writer.name("waypoints")
    listOfRouteLocationAdapter.toJson(writer, value_.waypoints)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Route)"
}
