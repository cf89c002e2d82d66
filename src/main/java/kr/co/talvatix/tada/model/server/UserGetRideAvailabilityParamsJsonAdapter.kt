/*
 * Converts UserGetRideAvailabilityParams to and from a JSON object with keys origin, destination,
 * waypoints and isSynovia. fromJson reads each known value into a local and skips unknown keys,
 * building the data class only after endObject, so keys may come in any order and a repeated key
 * keeps its last value. toJson writes all four keys in fixed order. The nested adapters come from
 * the Moshi instance passed to the constructor.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.BoolValue
import com.squareup.moshi.Types

class UserGetRideAvailabilityParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserGetRideAvailabilityParams>() {

    /**
     * selectName returns the index in this list, origin 0 through isSynovia 3, which the when
     * branches in fromJson depend on; reordering here means renumbering there.
     */
    val options: JsonReader.Options = JsonReader.Options.of("origin", "destination", "waypoints", "isSynovia")

    /**
     * A single adapter serves both origin and destination.
     */
    val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
        moshi.adapter(AddressedLocation::class.java, kotlin.collections.emptySet(), "origin")

    val listOfAddressedLocationAdapter: JsonAdapter<List<AddressedLocation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddressedLocation::class.java),
            kotlin.collections.emptySet(), "waypoints")

    val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter(BoolValue::class.java,
        kotlin.collections.emptySet(), "isSynovia")


    override fun fromJson(reader: JsonReader): UserGetRideAvailabilityParams {
        var origin: AddressedLocation? = null
        var destination: AddressedLocation? = null
        // Nullable so that an absent key stays distinguishable from a value read; the constructor
        // call at the end rejects it if still null.
        var waypoints: List<AddressedLocation>? = null
        var isSynovia: BoolValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> origin = nullableAddressedLocationAdapter.fromJson(reader)
                1 -> destination = nullableAddressedLocationAdapter.fromJson(reader)
                // An explicit "waypoints": null fails here, while "waypoints": [] gives an empty
                // list.
                2 -> waypoints = listOfAddressedLocationAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
                3 -> isSynovia = nullableBoolValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"origin": null} lacks waypoints, so this throws rather than returning; absent
        // origin, destination and isSynovia become null.
        return UserGetRideAvailabilityParams(origin, destination, waypoints ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}"), isSynovia)
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideAvailabilityParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("origin")
        nullableAddressedLocationAdapter.toJson(writer, value.origin)
        writer.name("destination")
        nullableAddressedLocationAdapter.toJson(writer, value.destination)
        writer.name("waypoints")
        listOfAddressedLocationAdapter.toJson(writer, value.waypoints)
        writer.name("isSynovia")
        nullableBoolValueAdapter.toJson(writer, value.isSynovia)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetRideAvailabilityParams)"
}
