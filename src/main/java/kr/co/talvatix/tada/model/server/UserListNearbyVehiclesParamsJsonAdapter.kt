/*
 * Reads and writes the request body for listing nearby vehicles as a JSON object with a location
 * key and a rideTypes key. Each value is handed to an adapter obtained from the supplied Moshi
 * instance. fromJson walks the object's names once, matching them against options by index, and
 * builds the params only after the object closes. toJson writes both keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.Location

class UserListNearbyVehiclesParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserListNearbyVehiclesParams>() {
    /**
     * selectName returns positions in this list, so 0 must stay location and 1 must stay rideTypes
     * to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location",
        "rideTypes")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter<Location?>(
        Location::class.java,
        emptySet(),
        "location")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "rideTypes")

    override fun fromJson(reader: JsonReader): UserListNearbyVehiclesParams {
        var location: Location? = null
        var rideTypes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Location may be absent, in which case it stays null; a repeated key simply
                // overwrites the earlier value.
                0 -> location = nullableLocationAdapter.fromJson(reader)
                // rideTypes is required: an explicit null fails here, and a missing key fails
                // after endObject.
                1 -> rideTypes = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'rideTypes' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserListNearbyVehiclesParams(
                location = location,
                rideTypes = rideTypes ?: throw JsonDataException("Required property 'rideTypes' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserListNearbyVehiclesParams?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("rideTypes")
        listOfStringAdapter.toJson(writer, value_.rideTypes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListNearbyVehiclesParams)"
}
