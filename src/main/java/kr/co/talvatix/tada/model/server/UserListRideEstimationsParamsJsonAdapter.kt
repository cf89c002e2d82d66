/*
 * Converts UserListRideEstimationsParams to and from a JSON object with eleven named keys.
 * fromJson accepts the keys in any order, matches each against the options table by index and
 * hands the value to one of seven Moshi adapters, then builds the data class once the object
 * closes. The nullable wrapper fields stay null when their keys are absent, while rideTypes,
 * rideRequestTypes and waypoints must appear with non-null values. toJson writes the keys back in
 * table order.
 */
package kr.co.talvatix.tada.model.server

import app.ride.model.RideTiming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.Timestamp

class UserListRideEstimationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserListRideEstimationsParams>() {
    /**
     * Each name's position here is the number its branch in fromJson matches: for example,
     * "waypoints" at index 8 feeds branch 8. Inserting or reordering a name without renumbering
     * the branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("origin", "destination", "couponId",
        "paymentMethodId", "paymentProfileId", "scheduledPickUpAt", "rideTypes", "rideRequestTypes",
        "waypoints", "isSynovia", "userVehicleId")

    /**
     * One instance serves both origin and destination.
     */
    private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation> =
            moshi.adapter(AddressedLocation::class.java, emptySet(), "origin")
    /**
     * One instance serves couponId, paymentMethodId, paymentProfileId and userVehicleId, even
     * though it is registered under "couponId".
     */
    private val nullableStringValueAdapter: JsonAdapter<StringValue> =
            moshi.adapter(StringValue::class.java, emptySet(), "couponId")
    private val nullableTimestampAdapter: JsonAdapter<Timestamp> =
            moshi.adapter(Timestamp::class.java, emptySet(), "scheduledPickUpAt")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "rideTypes")
    private val listOfRideRequestTypeAdapter: JsonAdapter<List<RideTiming>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RideTiming::class.java),
                emptySet(), "rideRequestTypes")
    private val listOfAddressedLocationAdapter: JsonAdapter<List<AddressedLocation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AddressedLocation::class.java),
                    emptySet(), "waypoints")
    private val nullableBoolValueAdapter: JsonAdapter<BoolValue> =
            moshi.adapter(BoolValue::class.java, emptySet(), "isSynovia")

    override fun fromJson(reader: JsonReader): UserListRideEstimationsParams {
        // Every local starts as null so the code can tell after the loop which required lists were
        // never seen.
        var origin: AddressedLocation? = null
        var destination: AddressedLocation? = null
        var couponId: StringValue? = null
        var paymentMethodId: StringValue? = null
        var paymentProfileId: StringValue? = null
        var scheduledPickUpAt: Timestamp? = null
        var rideTypes: List<String>? = null
        var rideRequestTypes: List<RideTiming>? = null
        var waypoints: List<AddressedLocation>? = null
        var isSynovia: BoolValue? = null
        var userVehicleId: StringValue? = null
        reader.beginObject()

        // If a key repeats, its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the nullable fields, an explicit JSON null and an absent key both end as
                // null, so the result cannot tell them apart.
                0 -> origin = nullableAddressedLocationAdapter.fromJson(reader)
                1 -> destination = nullableAddressedLocationAdapter.fromJson(reader)
                2 -> couponId = nullableStringValueAdapter.fromJson(reader)
                3 -> paymentMethodId = nullableStringValueAdapter.fromJson(reader)
                4 -> paymentProfileId = nullableStringValueAdapter.fromJson(reader)
                5 -> scheduledPickUpAt = nullableTimestampAdapter.fromJson(reader)
                // An explicit null on any of the three list keys fails here with "was null",
                // unlike the "missing" error raised at construction when the key never appears; []
                // passes as an empty list.
                6 -> rideTypes = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'rideTypes' was null at ${reader.path}")
                7 -> rideRequestTypes = listOfRideRequestTypeAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'rideRequestTypes' was null at ${reader.path}")
                8 -> waypoints = listOfAddressedLocationAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
                9 -> isSynovia = nullableBoolValueAdapter.fromJson(reader)
                10 -> userVehicleId = nullableStringValueAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // consumes its whole value, nested arrays or objects included, so the next
                    // hasNext starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before construction, so a missing-key error reports the
        // reader's path after the object.
        reader.endObject()
        // Example: {"rideTypes":["X"],"rideRequestTypes":[],"waypoints":[]} builds a value with
        // those three lists and the other eight fields null. The same input without "waypoints"
        // throws "Required property 'waypoints' missing".
        return UserListRideEstimationsParams(
                origin = origin,
                destination = destination,
                couponId = couponId,
                paymentMethodId = paymentMethodId,
                paymentProfileId = paymentProfileId,
                scheduledPickUpAt = scheduledPickUpAt,
                rideTypes = rideTypes
                        ?: throw JsonDataException("Required property 'rideTypes' missing at ${reader.path}"),
                rideRequestTypes = rideRequestTypes
                        ?: throw JsonDataException("Required property 'rideRequestTypes' missing at ${reader.path}"),
                waypoints = waypoints
                        ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}"),
                isSynovia = isSynovia,
                userVehicleId = userVehicleId)
    }

    override fun toJson(writer: JsonWriter, value: UserListRideEstimationsParams?) {
        // Null is refused here; wrapping with nullSafe() is what lets a null value be written as
        // JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null nullable fields still pass through their adapters after the name, so whether those
        // keys appear in the output depends on the writer's serializeNulls setting.
        writer.name("origin")
        nullableAddressedLocationAdapter.toJson(writer, value.origin)
        writer.name("destination")
        nullableAddressedLocationAdapter.toJson(writer, value.destination)
        writer.name("couponId")
        nullableStringValueAdapter.toJson(writer, value.couponId)
        writer.name("paymentMethodId")
        nullableStringValueAdapter.toJson(writer, value.paymentMethodId)
        writer.name("paymentProfileId")
        nullableStringValueAdapter.toJson(writer, value.paymentProfileId)
        writer.name("scheduledPickUpAt")
        nullableTimestampAdapter.toJson(writer, value.scheduledPickUpAt)
        writer.name("rideTypes")
        // The three list keys always get an array, since the data class does not allow null for
        // them.
        listOfStringAdapter.toJson(writer, value.rideTypes)
        writer.name("rideRequestTypes")
        listOfRideRequestTypeAdapter.toJson(writer, value.rideRequestTypes)
        writer.name("waypoints")
        listOfAddressedLocationAdapter.toJson(writer, value.waypoints)
        writer.name("isSynovia")
        nullableBoolValueAdapter.toJson(writer, value.isSynovia)
        writer.name("userVehicleId")
        nullableStringValueAdapter.toJson(writer, value.userVehicleId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListRideEstimationsParams)"
}
