/*
 * Converts the nearby-vehicles response to and from a JSON object whose only known key is
 * vehicleLocations. Parsing reads that key through a list adapter from Moshi, which decodes each
 * element with the adapter Moshi supplies for TypedVehicleLocation. Other keys are skipped, and
 * the result is built only after the object is closed.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult.TypedVehicleLocation

class UserListNearbyVehiclesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserListNearbyVehiclesResult>() {
    /**
     * With a single name here, selectName yields 0 for vehicleLocations and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicleLocations")

    private val listOfTypedVehicleLocationAdapter: JsonAdapter<List<TypedVehicleLocation>> =
            moshi.adapter<List<TypedVehicleLocation>>(
                Types.newParameterizedType(List::class.java, TypedVehicleLocation::class.java),
                emptySet(),
                "vehicleLocations")

    override fun fromJson(reader: JsonReader): UserListNearbyVehiclesResult {
        var vehicleLocations: List<TypedVehicleLocation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list is rejected immediately, while an empty array is
                // accepted and gives an empty list.
                0 -> vehicleLocations = listOfTypedVehicleLocationAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'vehicleLocations' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the variable is still null, so a body such as {} fails here.
        return UserListNearbyVehiclesResult(
                vehicleLocations = vehicleLocations ?: throw JsonDataException("Required property 'vehicleLocations' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserListNearbyVehiclesResult?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleLocations")
        listOfTypedVehicleLocationAdapter.toJson(writer, value_.vehicleLocations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListNearbyVehiclesResult)"
}
