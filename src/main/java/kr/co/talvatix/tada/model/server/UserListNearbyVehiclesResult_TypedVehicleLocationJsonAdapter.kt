/*
 * Converts a single vehicle position to and from a JSON object with five required keys. fromJson
 * stores each value in a nullable local as its name is met, in any order, then checks all five
 * after the object closes. This reports a missing key and an explicit null with different
 * messages. toJson always writes the five keys in the declared order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult.TypedVehicleLocation

class UserListNearbyVehiclesResult_TypedVehicleLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypedVehicleLocation>() {
    /**
     * Indices 0 to 4 map to the when branches in fromJson, so reordering these names without the
     * branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rideType",
        "lng",
        "lat",
        "bearing",
        "speedMeterPerSecond")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "rideType")

    /**
     * This one Double adapter is shared by lng, lat, bearing and speedMeterPerSecond.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "lng")

    override fun fromJson(reader: JsonReader): TypedVehicleLocation {
        // Locals start null, so after the loop a null means the key was never seen.
        var rideType: String? = null
        var lng: Double? = null
        var lat: Double? = null
        var bearing: Double? = null
        var speedMeterPerSecond: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"rideType":null} fails right here with the Non-null message,
                // before any later key is read.
                0 -> rideType = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'rideType' was null at ${reader.path}")
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'lng' was null at ${reader.path}")
                2 -> lat = doubleAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'lat' was null at ${reader.path}")
                3 -> bearing = doubleAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'bearing' was null at ${reader.path}")
                4 -> speedMeterPerSecond = doubleAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'speedMeterPerSecond' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader positioned at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so only the first missing property is reported:
        // {"rideType":"a","lng":1.0,"lat":2.0,"bearing":90.0} gets through the loop but fails at
        // speedMeterPerSecond, whose local is still null.
        return TypedVehicleLocation(
                rideType = rideType ?: throw JsonDataException("Required property 'rideType' missing at ${reader.path}"),
                lng = lng ?: throw JsonDataException("Required property 'lng' missing at ${reader.path}"),
                lat = lat ?: throw JsonDataException("Required property 'lat' missing at ${reader.path}"),
                bearing = bearing ?: throw JsonDataException("Required property 'bearing' missing at ${reader.path}"),
                speedMeterPerSecond = speedMeterPerSecond ?: throw
                        JsonDataException("Required property 'speedMeterPerSecond' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: TypedVehicleLocation?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideType")
        stringAdapter.toJson(writer, value_.rideType)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("bearing")
        doubleAdapter.toJson(writer, value_.bearing)
        writer.name("speedMeterPerSecond")
        doubleAdapter.toJson(writer, value_.speedMeterPerSecond)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListNearbyVehiclesResult.TypedVehicleLocation)"
}
