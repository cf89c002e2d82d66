/*
 * Converts UserRequestRideParams to and from a JSON object with Moshi, one key per constructor
 * property. A fixed name table maps each incoming key to an index, and fromJson dispatches on that
 * index to one of seven delegate adapters built once from the Moshi instance passed in. Parsed
 * values collect in local variables and are checked only after the whole object is read, so a
 * required key may appear in any position. toJson writes the same fifteen keys in table order
 * through the same delegates, so both directions share one set of type rules.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.Timestamp

class UserRequestRideParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequestRideParams>() {
    /**
     * Key order here fixes the index that selectName returns, so entry 0 must stay origin and
     * entry 14 userRequestTags to match the branches in fromJson; inserting a key means
     * renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "origin",
        "destination",
        "rideType",
        "paymentMethodId",
        "couponId",
        "estimationToken",
        "originSource",
        "destinationSource",
        "paymentProfileId",
        "bizReason",
        "pickupPointToken",
        "scheduledPickUpAt",
        "waypoints",
        "userVehicleId",
        "userRequestTags",
    )

    /**
     * One delegate per value type is shared by every property of that type, and the name given is
     * only the first property that uses it, so origin and destination both read through this one.
     */
    private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> = moshi.adapter<AddressedLocation?>(
        AddressedLocation::class.java,
        emptySet(),
        "origin",
    )

    /**
     * Serves both rideType and estimationToken; although typed non-null, it can still yield null
     * for a JSON null, which is why each use is followed by an explicit null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "rideType",
    )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter<StringValue?>(
        StringValue::class.java,
        emptySet(),
        "paymentMethodId",
    )

    private val nullableLocationSourceAdapter: JsonAdapter<UserRequestRideParams.LocationSource?> =
        moshi.adapter<UserRequestRideParams.LocationSource?>(
            UserRequestRideParams.LocationSource::class.java,
            emptySet(),
            "originSource",
        )

    private val nullableTimestampAdapter: JsonAdapter<Timestamp?> = moshi.adapter<Timestamp?>(
        Timestamp::class.java,
        emptySet(),
        "scheduledPickUpAt",
    )

    /**
     * The list type is built with its element type through Types.newParameterizedType, so Moshi
     * supplies an adapter that reads each element as an AddressedLocation.
     */
    private val listOfAddressedLocationAdapter: JsonAdapter<List<AddressedLocation>> =
        moshi.adapter<List<AddressedLocation>>(
            Types.newParameterizedType(List::class.java, AddressedLocation::class.java),
            emptySet(),
            "waypoints",
        )

    private val listOfUserRequestTagAdapter: JsonAdapter<List<RideDTO.RideUserRequestTag>> =
        moshi.adapter<List<RideDTO.RideUserRequestTag>>(
            Types.newParameterizedType(List::class.java, RideDTO.RideUserRequestTag::class.java),
            emptySet(),
            "userRequestTags",
        )

    /**
     * A key that is left out and a key set to null both leave a nullable property null, and the
     * two cannot be told apart afterwards. A repeated key overwrites the earlier value, so
     * couponId given twice keeps the second one.
     */
    override fun fromJson(reader: JsonReader): UserRequestRideParams? {
        var origin: AddressedLocation? = null
        var destination: AddressedLocation? = null
        var rideType: String? = null
        var paymentMethodId: StringValue? = null
        var couponId: StringValue? = null
        var estimationToken: String? = null
        var originSource: UserRequestRideParams.LocationSource? = null
        var destinationSource: UserRequestRideParams.LocationSource? = null
        var paymentProfileId: StringValue? = null
        var bizReason: StringValue? = null
        var pickupPointToken: StringValue? = null
        var scheduledPickUpAt: Timestamp? = null
        var waypoints: List<AddressedLocation>? = null
        var userVehicleId: StringValue? = null
        var userRequestTags: List<RideDTO.RideUserRequestTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the table index for a known key and -1 otherwise, and it consumes
            // the name only on a match.
            when (reader.selectName(options)) {
                0 -> origin = nullableAddressedLocationAdapter.fromJson(reader)
                1 -> destination = nullableAddressedLocationAdapter.fromJson(reader)
                // An explicit JSON null for rideType fails here with a 'was null' message naming
                // its path, such as $.rideType, while an absent key fails later with 'missing'.
                2 -> rideType = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'rideType' was null at ${reader.path}")
                3 -> paymentMethodId = nullableStringValueAdapter.fromJson(reader)
                4 -> couponId = nullableStringValueAdapter.fromJson(reader)
                5 -> estimationToken = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'estimationToken' was null at ${reader.path}",
                    )
                6 -> originSource = nullableLocationSourceAdapter.fromJson(reader)
                7 -> destinationSource = nullableLocationSourceAdapter.fromJson(reader)
                8 -> paymentProfileId = nullableStringValueAdapter.fromJson(reader)
                9 -> bizReason = nullableStringValueAdapter.fromJson(reader)
                10 -> pickupPointToken = nullableStringValueAdapter.fromJson(reader)
                11 -> scheduledPickUpAt = nullableTimestampAdapter.fromJson(reader)
                // An empty array passes because only null is rejected, so waypoints may be an
                // empty list but never absent or null.
                12 -> waypoints = listOfAddressedLocationAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
                13 -> userVehicleId = nullableStringValueAdapter.fromJson(reader)
                14 -> userRequestTags = listOfUserRequestTagAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'userRequestTags' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next hasNext would
                    // meet the unknown key's value where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run here, after endObject, so they fire only once the whole object has
        // been consumed; the smallest accepted input carries rideType, estimationToken, waypoints
        // as [] and userRequestTags as [].
        return UserRequestRideParams(
            origin = origin,
            destination = destination,
            rideType = rideType ?: throw JsonDataException("Required property 'rideType' missing at ${reader.path}"),
            paymentMethodId = paymentMethodId,
            couponId = couponId,
            estimationToken = estimationToken ?: throw JsonDataException(
                "Required property 'estimationToken' missing at ${reader.path}",
            ),
            originSource = originSource,
            destinationSource = destinationSource,
            paymentProfileId = paymentProfileId,
            bizReason = bizReason,
            pickupPointToken = pickupPointToken,
            scheduledPickUpAt = scheduledPickUpAt,
            waypoints = waypoints ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}"),
            userVehicleId = userVehicleId,
            userRequestTags = userRequestTags ?: throw JsonDataException(
                "Required property 'userRequestTags' missing at ${reader.path}",
            ),
        )
    }

    /**
     * Writes every property in table order, passing even null values to their delegates, and
     * whether such a key appears depends on the writer's serializeNulls setting. A null argument
     * is refused, so callers that may pass null need the nullSafe wrapper this message names.
     */
    override fun toJson(writer: JsonWriter, value: UserRequestRideParams?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("origin")
        nullableAddressedLocationAdapter.toJson(writer, value.origin)
        writer.name("destination")
        nullableAddressedLocationAdapter.toJson(writer, value.destination)
        writer.name("rideType")
        stringAdapter.toJson(writer, value.rideType)
        writer.name("paymentMethodId")
        nullableStringValueAdapter.toJson(writer, value.paymentMethodId)
        writer.name("couponId")
        nullableStringValueAdapter.toJson(writer, value.couponId)
        writer.name("estimationToken")
        stringAdapter.toJson(writer, value.estimationToken)
        writer.name("originSource")
        nullableLocationSourceAdapter.toJson(writer, value.originSource)
        writer.name("destinationSource")
        nullableLocationSourceAdapter.toJson(writer, value.destinationSource)
        writer.name("paymentProfileId")
        nullableStringValueAdapter.toJson(writer, value.paymentProfileId)
        writer.name("bizReason")
        nullableStringValueAdapter.toJson(writer, value.bizReason)
        writer.name("pickupPointToken")
        nullableStringValueAdapter.toJson(writer, value.pickupPointToken)
        writer.name("scheduledPickUpAt")
        nullableTimestampAdapter.toJson(writer, value.scheduledPickUpAt)
        writer.name("waypoints")
        listOfAddressedLocationAdapter.toJson(writer, value.waypoints)
        writer.name("userVehicleId")
        nullableStringValueAdapter.toJson(writer, value.userVehicleId)
        writer.name("userRequestTags")
        listOfUserRequestTagAdapter.toJson(writer, value.userRequestTags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequestRideParams)"
}
