/*
 * Maps UserGetPickupPointParams to and from JSON. fromJson reads names in any order and dispatches
 * each by the index selectName returns from options. The values go to three delegate adapters that
 * are obtained from Moshi once, at construction, and unknown names are skipped. Only waypoints is
 * enforced: a JSON null or a missing key both throw, while the other three fields are left as the
 * delegates return them, or null when absent. toJson writes all four names in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.StringValue

import com.squareup.moshi.Types

class UserGetPickupPointParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPickupPointParams>() {

    /**
     * Positions 0 to 3 here are the branch numbers in fromJson; reordering this list without the
     * branches would put values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("origin", "destination", "waypoints", "rideType")

    /**
     * Shared by origin and destination, which have the same type.
     */
    val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> = moshi.adapter(AddressedLocation::class.java, emptySet(), "origin")

    /**
     * Types.newParameterizedType builds List<AddressedLocation> at run time, because a class
     * literal alone would lose the element type to erasure.
     */
    val listOfAddressedLocationAdapter: JsonAdapter<List<AddressedLocation>> = moshi.adapter(Types.newParameterizedType(List::class.java, AddressedLocation::class.java), emptySet(), "waypoints")

    val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "rideType")

    override fun fromJson(reader: JsonReader): UserGetPickupPointParams {
        var origin: AddressedLocation? = null
        var destination: AddressedLocation? = null
        // Nullable here only to mark that the key has not been read yet; the constructor below
        // needs a non-null list.
        var waypoints: List<AddressedLocation>? = null
        var rideType: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, so whatever the delegate returns is kept, including
                // null.
                0 -> origin = this.nullableAddressedLocationAdapter.fromJson(reader)
                1 -> destination = this.nullableAddressedLocationAdapter.fromJson(reader)
                2 -> {
                    waypoints = this.listOfAddressedLocationAdapter.fromJson(reader)
                    // A literal null for waypoints fails here, before the missing-key check in the
                    // constructor call could report it as absent.
                    if (waypoints == null) {
                        throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
                    }
                }
                3 -> rideType = this.nullableStringValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent optional fields pass through as null; {"waypoints":[]} yields an empty list with
        // origin, destination and rideType all null.
        return UserGetPickupPointParams(
            origin = origin,
            destination = destination,
            waypoints = waypoints ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}"),
            rideType = rideType
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetPickupPointParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("origin")
        this.nullableAddressedLocationAdapter.toJson(writer, value.origin)
        writer.name("destination")
        this.nullableAddressedLocationAdapter.toJson(writer, value.destination)
        writer.name("waypoints")
        this.listOfAddressedLocationAdapter.toJson(writer, value.waypoints)
        writer.name("rideType")
        this.nullableStringValueAdapter.toJson(writer, value.rideType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetPickupPointParams)"
}
