/*
 * Converts a ride object between JSON and the RideDTO type with the Moshi library, reading and
 * writing 58 named properties. The constructor asks the given Moshi for one child adapter per
 * property type, and those adapters are then shared by every call to fromJson and toJson. fromJson
 * matches each incoming name against the options table by position, hands the value to the
 * matching child adapter, and builds the RideDTO only after the whole object has been read,
 * checking the nine required properties then. toJson writes the same names in the same order, one
 * child adapter call per property.
 */
package kr.co.talvatix.tada.model

import app.ride.model.RiderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every child adapter below is resolved from the given Moshi once, when this adapter is built, and
 * is then reused for every read and write.
 */
@Suppress("unused")
class RideDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RideDTO>() {
    /**
     * Position in this table is the contract with the when branches in fromJson: selectName
     * returns the index of the matched name, so "id" is 0, "route" is 37 and
     * "daeriRiderReviewEvent2020Image" is 57. Adding, removing or reordering a name shifts every
     * later index and sends values to the wrong variable, so the branches must be changed with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type",
            "typeDescription", "status", "version", "sequenceNumber", "origin", "pickup",
            "destination", "dropoff", "cancellationCause", "location", "cancellationReason",
            "cancellationFeeType", "cancellationFeePolicies", "cancellationFeeWarning",
            "cancellationReasonType", "rider", "driver", "vehicle", "riderRealPhoneNumber",
            "riderAssistRegistrationTypes", "userVehicle", "waypoints",
            "additionalWaypointCount", "originEta", "destinationEta", "acceptedAt", "arrivedAt",
            "pickedUpAt", "droppedOffAt", "cancelledAt", "approachingDestinationSince",
            "leavingDestinationSince", "approachingOriginSince", "leavingOriginSince",
            "estimation", "route", "paymentMethod", "receipt", "coupon", "totalPriceKRW",
            "driverProfitKRW", "surgeMultiplier", "paymentProfile", "bizReason",
            "disableVehicleBearing", "pickupCaution", "originNavigationOptions",
            "scheduledPickUpAt", "isSynovia", "userRequestTags", "riderReviewExpiresAt",
            "uncompletedAccidentReport", "insuranceDescription", "stopovers",
            "isUsingMechanicalMeter", "daeriRiderReviewEvent2020Image")

    /**
     * Shared by id and type. It gives null for a JSON null, and fromJson turns that null into an
     * error because both properties are required.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The third argument is only the first property that uses each adapter. Several adapters here
     * serve more than one property, such as the location adapter for four keys and the Timestamp
     * adapter for eleven.
     */
    val nullableRideTypeDescriptionAdapter: JsonAdapter<RideTypeDescription?> =
            moshi.adapter(RideTypeDescription::class.java, emptySet(), "typeDescription")

    val nullableStatusAdapter: JsonAdapter<RideDTO.RideStatus?> =
            moshi.adapter(RideDTO.RideStatus::class.java, emptySet(), "status")

    /**
     * Built for the primitive long type and shared by version and sequenceNumber, the only two
     * numeric properties read straight into Long rather than through a wrapper type such as
     * Int32Value.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "version")

    /**
     * Used for origin, pickup, destination and dropoff, each of which may be absent or null.
     */
    val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
            moshi.adapter(AddressedLocation::class.java, emptySet(), "origin")

    val nullableRideCancellationCauseAdapter: JsonAdapter<RideCancellationCause?> =
            moshi.adapter(RideCancellationCause::class.java, emptySet(), "cancellationCause")

    val nullableVehicleLocationAdapter: JsonAdapter<VehicleLocation?> =
            moshi.adapter(VehicleLocation::class.java, emptySet(), "location")

    /**
     * One adapter for seven optional text-like properties, from cancellationReason to
     * insuranceDescription. Each read gives its own StringValue or null.
     */
    val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "cancellationReason")

    val nullableRideCancellationFeeTypeAdapter: JsonAdapter<RideCancellationFeeType?> =
            moshi.adapter(RideCancellationFeeType::class.java, emptySet(), "cancellationFeeType")

    /**
     * The five list adapters are built with Types.newParameterizedType so Moshi knows the element
     * type. Their properties are all required, so a null list is an error rather than an empty
     * list.
     */
    val listOfRideCancellationFeePolicyAdapter: JsonAdapter<List<RideCancellationFeePolicy>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RideCancellationFeePolicy::class.java), emptySet(), "cancellationFeePolicies")

    val nullableRideCancellationReasonTypeAdapter: JsonAdapter<RideCancellationReasonType?> =
            moshi.adapter(RideCancellationReasonType::class.java, emptySet(), "cancellationReasonType")

    val nullableUserDTOAdapter: JsonAdapter<UserDTO?> =
            moshi.adapter(UserDTO::class.java, emptySet(), "rider")

    val nullableDriverDTOAdapter: JsonAdapter<DriverDTO?> =
            moshi.adapter(DriverDTO::class.java, emptySet(), "driver")

    val nullableVehicleDTOAdapter: JsonAdapter<VehicleDTO?> =
            moshi.adapter(VehicleDTO::class.java, emptySet(), "vehicle")

    /**
     * The element type is RiderType from another package; the property name
     * riderAssistRegistrationTypes is kept as it stands.
     */
    val listOfAssistRegistrationTypeAdapter: JsonAdapter<List<RiderType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RiderType::class.java), emptySet(), "riderAssistRegistrationTypes")

    val nullableUserVehicleDTOAdapter: JsonAdapter<UserVehicleDTO?> =
            moshi.adapter(UserVehicleDTO::class.java, emptySet(), "userVehicle")

    val listOfAddressedLocationAdapter: JsonAdapter<List<AddressedLocation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AddressedLocation::class.java), emptySet(), "waypoints")

    val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
            moshi.adapter(Int32Value::class.java, emptySet(), "additionalWaypointCount")

    val nullableRideEtaAdapter: JsonAdapter<RideEta?> =
            moshi.adapter(RideEta::class.java, emptySet(), "originEta")

    /**
     * Shared by all eleven time properties, from acceptedAt through riderReviewExpiresAt,
     * including scheduledPickUpAt.
     */
    val nullableTimestampAdapter: JsonAdapter<Timestamp?> =
            moshi.adapter(Timestamp::class.java, emptySet(), "acceptedAt")

    val nullableRideEstimationAdapter: JsonAdapter<RideEstimation?> =
            moshi.adapter(RideEstimation::class.java, emptySet(), "estimation")

    val nullableRideRouteAdapter: JsonAdapter<RideRoute?> =
            moshi.adapter(RideRoute::class.java, emptySet(), "route")

    val nullableRidePaymentMethodDTOAdapter: JsonAdapter<RidePaymentMethodDTO?> =
            moshi.adapter(RidePaymentMethodDTO::class.java, emptySet(), "paymentMethod")

    val nullableRideReceiptAdapter: JsonAdapter<RideReceipt?> =
            moshi.adapter(RideReceipt::class.java, emptySet(), "receipt")

    val nullableCouponDTOAdapter: JsonAdapter<CouponDTO?> =
            moshi.adapter(CouponDTO::class.java, emptySet(), "coupon")

    val nullableRidePaymentProfileDTOAdapter: JsonAdapter<RidePaymentProfileDTO?> =
            moshi.adapter(RidePaymentProfileDTO::class.java, emptySet(), "paymentProfile")

    /**
     * Shared by disableVehicleBearing, isSynovia and isUsingMechanicalMeter; an absent key and a
     * JSON null both leave the property null.
     */
    val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
            moshi.adapter(BoolValue::class.java, emptySet(), "disableVehicleBearing")

    val nullableRidePickupCautionAdapter: JsonAdapter<RidePickupCaution?> =
            moshi.adapter(RidePickupCaution::class.java, emptySet(), "pickupCaution")

    val nullableNavigationOptionsAdapter: JsonAdapter<NavigationOptions?> =
            moshi.adapter(NavigationOptions::class.java, emptySet(), "originNavigationOptions")

    val listOfUserRequestTagAdapter: JsonAdapter<List<RideDTO.RideUserRequestTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RideDTO.RideUserRequestTag::class.java), emptySet(), "userRequestTags")

    val nullableAccidentReportDTOAdapter: JsonAdapter<AccidentReportDTO?> =
            moshi.adapter(AccidentReportDTO::class.java, emptySet(), "uncompletedAccidentReport")

    val listOfStopoverAdapter: JsonAdapter<List<RideDTO.Stopover>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RideDTO.Stopover::class.java), emptySet(), "stopovers")

    /**
     * Reads and writes the JSON key daeriRiderReviewEvent2020Image, which fromJson stores in the
     * synoviaRiderReviewEvent2020Image property and toJson reads from there, so the two names
     * differ but a round trip stays consistent.
     */
    val nullableImageAdapter: JsonAdapter<Image?> =
            moshi.adapter(Image::class.java, emptySet(), "daeriRiderReviewEvent2020Image")

    /**
     * Reads one JSON object into a RideDTO. Keys may come in any order and unknown keys are
     * ignored. If a key repeats, its last value wins, because each branch simply overwrites its
     * variable. Required values that are null throw at once, while required keys that never appear
     * throw only when the DTO is built after the loop.
     */
    override fun fromJson(
            reader: JsonReader
    ): RideDTO {
        // Every local starts as null, meaning "not seen yet". For optional properties null is
        // passed on as is, so an absent key and an explicit JSON null give the same result.
        var id: String? = null
        var type: String? = null
        var typeDescription: RideTypeDescription? = null
        var status: RideDTO.RideStatus? = null
        // Boxed Long here so that null can mark a version that never arrived, even though the
        // adapter reads a primitive long.
        var version: Long? = null
        var sequenceNumber: Long? = null
        var origin: AddressedLocation? = null
        var pickup: AddressedLocation? = null
        var destination: AddressedLocation? = null
        var dropoff: AddressedLocation? = null
        var cancellationCause: RideCancellationCause? = null
        var location: VehicleLocation? = null
        var cancellationReason: StringValue? = null
        var cancellationFeeType: RideCancellationFeeType? = null
        // The list properties are held nullable during reading only so that a missing key can be
        // detected; the DTO always receives a non-null list or the read fails.
        var cancellationFeePolicies: List<RideCancellationFeePolicy>? = null
        var cancellationFeeWarning: StringValue? = null
        var cancellationReasonType: RideCancellationReasonType? = null
        var rider: UserDTO? = null
        var driver: DriverDTO? = null
        var vehicle: VehicleDTO? = null
        var riderRealPhoneNumber: StringValue? = null
        var riderAssistRegistrationTypes: List<RiderType>? = null
        var userVehicle: UserVehicleDTO? = null
        var waypoints: List<AddressedLocation>? = null
        var additionalWaypointCount: Int32Value? = null
        var originEta: RideEta? = null
        var destinationEta: RideEta? = null
        var acceptedAt: Timestamp? = null
        var arrivedAt: Timestamp? = null
        var pickedUpAt: Timestamp? = null
        var droppedOffAt: Timestamp? = null
        var cancelledAt: Timestamp? = null
        var approachingDestinationSince: Timestamp? = null
        var leavingDestinationSince: Timestamp? = null
        var approachingOriginSince: Timestamp? = null
        var leavingOriginSince: Timestamp? = null
        var estimation: RideEstimation? = null
        var route: RideRoute? = null
        var paymentMethod: RidePaymentMethodDTO? = null
        var receipt: RideReceipt? = null
        var coupon: CouponDTO? = null
        var totalPriceKRW: Int32Value? = null
        var driverProfitKRW: Int32Value? = null
        var surgeMultiplier: StringValue? = null
        var paymentProfile: RidePaymentProfileDTO? = null
        var bizReason: StringValue? = null
        var disableVehicleBearing: BoolValue? = null
        var pickupCaution: RidePickupCaution? = null
        var originNavigationOptions: NavigationOptions? = null
        var scheduledPickUpAt: Timestamp? = null
        var isSynovia: BoolValue? = null
        var userRequestTags: List<RideDTO.RideUserRequestTag>? = null
        var riderReviewExpiresAt: Timestamp? = null
        var uncompletedAccidentReport: AccidentReportDTO? = null
        var insuranceDescription: StringValue? = null
        var stopovers: List<RideDTO.Stopover>? = null
        var isUsingMechanicalMeter: BoolValue? = null
        // Holds the value of the JSON key daeriRiderReviewEvent2020Image under the DTO's own
        // property name.
        var synoviaRiderReviewEvent2020Image: Image? = null

        // beginObject throws if the next token is not an object, so a JSON array or string at this
        // point fails before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a listed name and returns its index, for example 37 for "route".
            // For a name not in the table, such as "extra", it returns -1 and leaves the name
            // unread, which the last branch then handles.
            when (reader.selectName(options)) {
                // A JSON null for id fails here with the path of the value, for example "Non-null
                // value 'id' was null", before the rest of the object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                2 -> typeDescription = nullableRideTypeDescriptionAdapter.fromJson(reader)
                3 -> status = nullableStatusAdapter.fromJson(reader)
                // A null version or sequenceNumber ends in a JsonDataException, either from the
                // primitive long adapter or from this check.
                4 -> version = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'version' was null at ${reader.path}")
                5 -> sequenceNumber = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sequenceNumber' was null at ${reader.path}")
                6 -> origin = nullableAddressedLocationAdapter.fromJson(reader)
                7 -> pickup = nullableAddressedLocationAdapter.fromJson(reader)
                8 -> destination = nullableAddressedLocationAdapter.fromJson(reader)
                9 -> dropoff = nullableAddressedLocationAdapter.fromJson(reader)
                10 -> cancellationCause = nullableRideCancellationCauseAdapter.fromJson(reader)
                11 -> location = nullableVehicleLocationAdapter.fromJson(reader)
                12 -> cancellationReason = nullableStringValueAdapter.fromJson(reader)
                13 -> cancellationFeeType = nullableRideCancellationFeeTypeAdapter.fromJson(reader)
                // The same rule covers all five lists: an empty array is accepted, but a JSON null
                // is rejected right away.
                14 -> cancellationFeePolicies = listOfRideCancellationFeePolicyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cancellationFeePolicies' was null at ${reader.path}")
                15 -> cancellationFeeWarning = nullableStringValueAdapter.fromJson(reader)
                16 -> cancellationReasonType = nullableRideCancellationReasonTypeAdapter.fromJson(reader)
                17 -> rider = nullableUserDTOAdapter.fromJson(reader)
                18 -> driver = nullableDriverDTOAdapter.fromJson(reader)
                19 -> vehicle = nullableVehicleDTOAdapter.fromJson(reader)
                20 -> riderRealPhoneNumber = nullableStringValueAdapter.fromJson(reader)
                21 -> riderAssistRegistrationTypes = listOfAssistRegistrationTypeAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'riderAssistRegistrationTypes' was null at ${reader.path}")
                22 -> userVehicle = nullableUserVehicleDTOAdapter.fromJson(reader)
                23 -> waypoints = listOfAddressedLocationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
                24 -> additionalWaypointCount = nullableInt32ValueAdapter.fromJson(reader)
                25 -> originEta = nullableRideEtaAdapter.fromJson(reader)
                26 -> destinationEta = nullableRideEtaAdapter.fromJson(reader)
                27 -> acceptedAt = nullableTimestampAdapter.fromJson(reader)
                28 -> arrivedAt = nullableTimestampAdapter.fromJson(reader)
                29 -> pickedUpAt = nullableTimestampAdapter.fromJson(reader)
                30 -> droppedOffAt = nullableTimestampAdapter.fromJson(reader)
                31 -> cancelledAt = nullableTimestampAdapter.fromJson(reader)
                32 -> approachingDestinationSince = nullableTimestampAdapter.fromJson(reader)
                33 -> leavingDestinationSince = nullableTimestampAdapter.fromJson(reader)
                34 -> approachingOriginSince = nullableTimestampAdapter.fromJson(reader)
                35 -> leavingOriginSince = nullableTimestampAdapter.fromJson(reader)
                36 -> estimation = nullableRideEstimationAdapter.fromJson(reader)
                37 -> route = nullableRideRouteAdapter.fromJson(reader)
                38 -> paymentMethod = nullableRidePaymentMethodDTOAdapter.fromJson(reader)
                39 -> receipt = nullableRideReceiptAdapter.fromJson(reader)
                40 -> coupon = nullableCouponDTOAdapter.fromJson(reader)
                41 -> totalPriceKRW = nullableInt32ValueAdapter.fromJson(reader)
                42 -> driverProfitKRW = nullableInt32ValueAdapter.fromJson(reader)
                43 -> surgeMultiplier = nullableStringValueAdapter.fromJson(reader)
                44 -> paymentProfile = nullableRidePaymentProfileDTOAdapter.fromJson(reader)
                45 -> bizReason = nullableStringValueAdapter.fromJson(reader)
                46 -> disableVehicleBearing = nullableBoolValueAdapter.fromJson(reader)
                47 -> pickupCaution = nullableRidePickupCautionAdapter.fromJson(reader)
                48 -> originNavigationOptions = nullableNavigationOptionsAdapter.fromJson(reader)
                49 -> scheduledPickUpAt = nullableTimestampAdapter.fromJson(reader)
                50 -> isSynovia = nullableBoolValueAdapter.fromJson(reader)
                51 -> userRequestTags = listOfUserRequestTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userRequestTags' was null at ${reader.path}")
                52 -> riderReviewExpiresAt = nullableTimestampAdapter.fromJson(reader)
                53 -> uncompletedAccidentReport = nullableAccidentReportDTOAdapter.fromJson(reader)
                54 -> insuranceDescription = nullableStringValueAdapter.fromJson(reader)
                55 -> stopovers = listOfStopoverAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'stopovers' was null at ${reader.path}")
                56 -> isUsingMechanicalMeter = nullableBoolValueAdapter.fromJson(reader)
                // Index 57 is the last entry in the options table; any branch added for a new key
                // must use the index at which that key was added.
                57 -> synoviaRiderReviewEvent2020Image = nullableImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipping only the name would leave its value in
                    // place, and the next loop pass would try to read that value as a name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the reader stands after this object, which is where
        // the caller's next read expects it to be.
        reader.endObject()
        // Arguments are evaluated left to right, so if several required keys are missing, only the
        // first one in argument order is reported. For example, an object without type and without
        // waypoints fails with "Required property 'type' missing". The path is taken after
        // endObject, so it points at the end of the object, not at a field.
        return RideDTO(id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"), type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"), typeDescription, status, version
                ?: throw JsonDataException("Required property 'version' missing at ${reader.path}"), sequenceNumber
                ?: throw JsonDataException("Required property 'sequenceNumber' missing at ${reader.path}"), origin, pickup, destination, dropoff, cancellationCause, location, cancellationReason, cancellationFeeType, cancellationFeePolicies
                ?: throw JsonDataException("Required property 'cancellationFeePolicies' missing at ${reader.path}"), cancellationFeeWarning, cancellationReasonType, rider, driver, vehicle, riderRealPhoneNumber, riderAssistRegistrationTypes
                ?: throw JsonDataException("Required property 'riderAssistRegistrationTypes' missing at ${reader.path}"), userVehicle,
                waypoints ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}"), additionalWaypointCount,
                originEta, destinationEta, acceptedAt, arrivedAt, pickedUpAt,
                droppedOffAt, cancelledAt, approachingDestinationSince, leavingDestinationSince,
                approachingOriginSince, leavingOriginSince, estimation, route, paymentMethod,
                receipt, coupon, totalPriceKRW, driverProfitKRW, surgeMultiplier,
                paymentProfile, bizReason, disableVehicleBearing, pickupCaution,
                originNavigationOptions, scheduledPickUpAt, isSynovia, userRequestTags
                ?: throw JsonDataException("Required property 'userRequestTags' missing at ${reader.path}"), riderReviewExpiresAt, uncompletedAccidentReport,
                insuranceDescription, stopovers
                ?: throw JsonDataException("Required property 'stopovers' missing at ${reader.path}"), isUsingMechanicalMeter, synoviaRiderReviewEvent2020Image)
    }

    /**
     * Writes every property of a non-null RideDTO as one JSON object, using the same key names and
     * order as the options table. Optional properties are handed to their adapters even when they
     * are null.
     */
    override fun toJson(
            writer: JsonWriter,
            value: RideDTO?
    ) {
        // This adapter does not accept null itself. Callers that need to write a null RideDTO must
        // use the nullSafe() wrapper, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value written by a child adapter;
        // skipping a value or writing two would leave the writer in an invalid state.
        writer.beginObject()
        writer.name("id")
        // id and type are non-null in the DTO, so the shared String adapter always receives a real
        // string here.
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("typeDescription")
        nullableRideTypeDescriptionAdapter.toJson(writer, value.typeDescription)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)
        writer.name("version")
        // version and sequenceNumber are written as plain JSON numbers through the primitive long
        // adapter.
        longAdapter.toJson(writer, value.version)
        writer.name("sequenceNumber")
        longAdapter.toJson(writer, value.sequenceNumber)
        writer.name("origin")
        nullableAddressedLocationAdapter.toJson(writer, value.origin)
        writer.name("pickup")
        nullableAddressedLocationAdapter.toJson(writer, value.pickup)
        writer.name("destination")
        nullableAddressedLocationAdapter.toJson(writer, value.destination)
        writer.name("dropoff")
        nullableAddressedLocationAdapter.toJson(writer, value.dropoff)
        writer.name("cancellationCause")
        nullableRideCancellationCauseAdapter.toJson(writer, value.cancellationCause)
        writer.name("location")
        nullableVehicleLocationAdapter.toJson(writer, value.location)
        writer.name("cancellationReason")
        nullableStringValueAdapter.toJson(writer, value.cancellationReason)
        writer.name("cancellationFeeType")
        nullableRideCancellationFeeTypeAdapter.toJson(writer, value.cancellationFeeType)
        writer.name("cancellationFeePolicies")
        // Required lists are always written, so an empty list comes out as an empty JSON array and
        // never as null.
        listOfRideCancellationFeePolicyAdapter.toJson(writer, value.cancellationFeePolicies)
        writer.name("cancellationFeeWarning")
        nullableStringValueAdapter.toJson(writer, value.cancellationFeeWarning)
        writer.name("cancellationReasonType")
        nullableRideCancellationReasonTypeAdapter.toJson(writer, value.cancellationReasonType)
        writer.name("rider")
        nullableUserDTOAdapter.toJson(writer, value.rider)
        writer.name("driver")
        nullableDriverDTOAdapter.toJson(writer, value.driver)
        writer.name("vehicle")
        nullableVehicleDTOAdapter.toJson(writer, value.vehicle)
        writer.name("riderRealPhoneNumber")
        nullableStringValueAdapter.toJson(writer, value.riderRealPhoneNumber)
        writer.name("riderAssistRegistrationTypes")
        listOfAssistRegistrationTypeAdapter.toJson(writer, value.riderAssistRegistrationTypes)
        writer.name("userVehicle")
        nullableUserVehicleDTOAdapter.toJson(writer, value.userVehicle)
        writer.name("waypoints")
        // waypoints and stopovers use different element adapters, so the two lists are encoded
        // separately and must not be swapped.
        listOfAddressedLocationAdapter.toJson(writer, value.waypoints)
        writer.name("additionalWaypointCount")
        nullableInt32ValueAdapter.toJson(writer, value.additionalWaypointCount)
        writer.name("originEta")
        nullableRideEtaAdapter.toJson(writer, value.originEta)
        writer.name("destinationEta")
        nullableRideEtaAdapter.toJson(writer, value.destinationEta)
        writer.name("acceptedAt")
        nullableTimestampAdapter.toJson(writer, value.acceptedAt)
        writer.name("arrivedAt")
        nullableTimestampAdapter.toJson(writer, value.arrivedAt)
        writer.name("pickedUpAt")
        nullableTimestampAdapter.toJson(writer, value.pickedUpAt)
        writer.name("droppedOffAt")
        nullableTimestampAdapter.toJson(writer, value.droppedOffAt)
        writer.name("cancelledAt")
        nullableTimestampAdapter.toJson(writer, value.cancelledAt)
        writer.name("approachingDestinationSince")
        nullableTimestampAdapter.toJson(writer, value.approachingDestinationSince)
        writer.name("leavingDestinationSince")
        nullableTimestampAdapter.toJson(writer, value.leavingDestinationSince)
        writer.name("approachingOriginSince")
        nullableTimestampAdapter.toJson(writer, value.approachingOriginSince)
        writer.name("leavingOriginSince")
        nullableTimestampAdapter.toJson(writer, value.leavingOriginSince)
        writer.name("estimation")
        nullableRideEstimationAdapter.toJson(writer, value.estimation)
        writer.name("route")
        nullableRideRouteAdapter.toJson(writer, value.route)
        writer.name("paymentMethod")
        nullableRidePaymentMethodDTOAdapter.toJson(writer, value.paymentMethod)
        writer.name("receipt")
        nullableRideReceiptAdapter.toJson(writer, value.receipt)
        writer.name("coupon")
        nullableCouponDTOAdapter.toJson(writer, value.coupon)
        writer.name("totalPriceKRW")
        nullableInt32ValueAdapter.toJson(writer, value.totalPriceKRW)
        writer.name("driverProfitKRW")
        nullableInt32ValueAdapter.toJson(writer, value.driverProfitKRW)
        writer.name("surgeMultiplier")
        nullableStringValueAdapter.toJson(writer, value.surgeMultiplier)
        writer.name("paymentProfile")
        nullableRidePaymentProfileDTOAdapter.toJson(writer, value.paymentProfile)
        writer.name("bizReason")
        nullableStringValueAdapter.toJson(writer, value.bizReason)
        writer.name("disableVehicleBearing")
        nullableBoolValueAdapter.toJson(writer, value.disableVehicleBearing)
        writer.name("pickupCaution")
        nullableRidePickupCautionAdapter.toJson(writer, value.pickupCaution)
        writer.name("originNavigationOptions")
        nullableNavigationOptionsAdapter.toJson(writer, value.originNavigationOptions)
        writer.name("scheduledPickUpAt")
        nullableTimestampAdapter.toJson(writer, value.scheduledPickUpAt)
        writer.name("isSynovia")
        nullableBoolValueAdapter.toJson(writer, value.isSynovia)
        writer.name("userRequestTags")
        listOfUserRequestTagAdapter.toJson(writer, value.userRequestTags)
        writer.name("riderReviewExpiresAt")
        nullableTimestampAdapter.toJson(writer, value.riderReviewExpiresAt)
        writer.name("uncompletedAccidentReport")
        nullableAccidentReportDTOAdapter.toJson(writer, value.uncompletedAccidentReport)
        writer.name("insuranceDescription")
        nullableStringValueAdapter.toJson(writer, value.insuranceDescription)
        writer.name("stopovers")
        listOfStopoverAdapter.toJson(writer, value.stopovers)
        writer.name("isUsingMechanicalMeter")
        nullableBoolValueAdapter.toJson(writer, value.isUsingMechanicalMeter)
        writer.name("daeriRiderReviewEvent2020Image")
        // The key written here is daeriRiderReviewEvent2020Image, the same key that fromJson
        // matches at index 57, while the value comes from the DTO's
        // synoviaRiderReviewEvent2020Image property.
        nullableImageAdapter.toJson(writer, value.synoviaRiderReviewEvent2020Image)
        // Closes the object opened by beginObject above; the begin and end calls must stay paired
        // for the writer to produce valid JSON.
        writer.endObject()
    }

    /**
     * Gives a fixed label that identifies this adapter and its target type in debug output and
     * error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RideDTO)"
    }

}
