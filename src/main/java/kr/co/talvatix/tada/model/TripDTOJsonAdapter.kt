/*
 * Converts a TripDTO to and from a JSON object with Moshi, using per-type adapters that are
 * obtained once from the Moshi instance at construction. Reading matches each key against a fixed
 * name table by position and fills one local per property. Unknown keys are skipped, and the
 * TripDTO is built only after the whole object is read, so required properties are checked at the
 * end. Writing emits every property in the same order as the name table, including null ones. The
 * name table, the index branches in fromJson, the constructor call and the writer sequence must
 * stay in step when a property is added or moved.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Holds one adapter per distinct property type rather than per property, so properties of the same
 * type share an adapter: six StringValue properties use nullableStringValueAdapter, seven
 * Timestamp properties use nullableTimestampAdapter and four AddressedLocation properties use
 * nullableAddressedLocationAdapter.
 */
class TripDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripDTO>() {

    /**
     * The 32 JSON names, in the order whose positions selectName returns: position 0 is id and 31
     * is cancelDescription. The when branches in fromJson depend on exactly these positions, so
     * inserting a name in the middle shifts every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "typeDescription",
        "tripRideStatus",
        "version",
        "sequenceNumber",
        "detailItems",
        "comment",
        "waypoint",
        "origin",
        "originDetails",
        "pickup",
        "destination",
        "destinationDetails",
        "dropoff",
        "cancellationCause",
        "rider",
        "driver",
        "riderRealPhoneNumber",
        "acceptedAt",
        "arrivedAt",
        "pickUpScheduledAt",
        "pickedUpAt",
        "droppedOffAt",
        "approachingDestinationSince",
        "leavingOriginSince",
        "route",
        "receipt",
        "receiptPrefilledEntries",
        "paymentMethod",
        "paymentProfile",
        "km",
        "cancelDescription"
    )

    /**
     * Used only for the required id; fromJson turns a null result from it into a
     * JsonDataException.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * For the nullable properties from here on, a JSON null or an absent key simply leaves the
     * property null in the built TripDTO.
     */
    val nullableTripTypeDescriptionAdapter: JsonAdapter<TripTypeDescription?> =
        moshi.adapter(TripTypeDescription::class.java, emptySet(), "typeDescription")

    val nullableTripRideStatusAdapter: JsonAdapter<TripDTO.TripRideStatus?> =
        moshi.adapter(TripDTO.TripRideStatus::class.java, emptySet(), "tripRideStatus")

    /**
     * Adapter for the primitive long type, shared by version and sequenceNumber; both are
     * required, so fromJson rejects a null result for either one.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "version")

    /**
     * Built from a parameterized List type so Moshi resolves the element type; detailItems is
     * required, so an absent key or a null result ends in a JsonDataException.
     */
    val listOfDetailItemAdapter: JsonAdapter<List<TripDTO.DetailItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TripDTO.DetailItem::class.java),
            emptySet(),
            "detailItems"
        )

    val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "comment")

    val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
        moshi.adapter(AddressedLocation::class.java, emptySet(), "origin")

    val nullableTripCancellationCauseAdapter: JsonAdapter<TripCancellationCause?> =
        moshi.adapter(TripCancellationCause::class.java, emptySet(), "cancellationCause")

    val nullableUserDTOAdapter: JsonAdapter<UserDTO?> =
        moshi.adapter(UserDTO::class.java, emptySet(), "rider")

    val nullableDriverDTOAdapter: JsonAdapter<DriverDTO?> =
        moshi.adapter(DriverDTO::class.java, emptySet(), "driver")

    val nullableTimestampAdapter: JsonAdapter<Timestamp?> =
        moshi.adapter(Timestamp::class.java, emptySet(), "acceptedAt")

    val nullableTripRouteAdapter: JsonAdapter<TripRoute?> =
        moshi.adapter(TripRoute::class.java, emptySet(), "route")

    val nullableTripReceiptAdapter: JsonAdapter<TripReceipt?> =
        moshi.adapter(TripReceipt::class.java, emptySet(), "receipt")

    /**
     * Same pattern as listOfDetailItemAdapter; receiptPrefilledEntries is the other required list,
     * so an empty array is accepted but a null result or an absent key is not.
     */
    val listOfTripReceiptPrefilledEntryAdapter: JsonAdapter<List<TripReceiptPrefilledEntry>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TripReceiptPrefilledEntry::class.java),
            emptySet(),
            "receiptPrefilledEntries"
        )

    val nullablePaymentMethodDTOAdapter: JsonAdapter<PaymentMethodDTO?> =
        moshi.adapter(PaymentMethodDTO::class.java, emptySet(), "paymentMethod")

    val nullablePaymentProfileDTOAdapter: JsonAdapter<PaymentProfileDTO?> =
        moshi.adapter(PaymentProfileDTO::class.java, emptySet(), "paymentProfile")

    val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter(Int32Value::class.java, emptySet(), "km")

    /**
     * Reads one JSON object into a TripDTO in a single pass. Every property starts as a null local
     * so the code can tell an absent key from a present one. If a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TripDTO {
        var id: String? = null
        var typeDescription: TripTypeDescription? = null
        var tripRideStatus: TripDTO.TripRideStatus? = null
        var version: Long? = null
        var sequenceNumber: Long? = null
        var detailItems: List<TripDTO.DetailItem>? = null
        var comment: StringValue? = null
        var waypoint: StringValue? = null
        var origin: AddressedLocation? = null
        var originDetails: StringValue? = null
        var pickup: AddressedLocation? = null
        var destination: AddressedLocation? = null
        var destinationDetails: StringValue? = null
        var dropoff: AddressedLocation? = null
        var cancellationCause: TripCancellationCause? = null
        var rider: UserDTO? = null
        var driver: DriverDTO? = null
        var riderRealPhoneNumber: StringValue? = null
        var acceptedAt: Timestamp? = null
        var arrivedAt: Timestamp? = null
        var pickUpScheduledAt: Timestamp? = null
        var pickedUpAt: Timestamp? = null
        var droppedOffAt: Timestamp? = null
        var approachingDestinationSince: Timestamp? = null
        var leavingOriginSince: Timestamp? = null
        var route: TripRoute? = null
        var receipt: TripReceipt? = null
        var receiptPrefilledEntries: List<TripReceiptPrefilledEntry>? = null
        var paymentMethod: PaymentMethodDTO? = null
        var paymentProfile: PaymentProfileDTO? = null
        var km: Int32Value? = null
        var cancelDescription: StringValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a key that is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value consumed; otherwise the
                    // next hasNext or selectName would land on the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties are checked twice: here a key that is present but whose
                // adapter yields null is rejected, and in the constructor call below a key that
                // never appeared is rejected.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> typeDescription = nullableTripTypeDescriptionAdapter.fromJson(reader)
                2 -> tripRideStatus = nullableTripRideStatusAdapter.fromJson(reader)
                3 -> version = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'version' was null at ${reader.path}")
                4 -> sequenceNumber = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'sequenceNumber' was null at ${reader.path}")
                5 -> detailItems = listOfDetailItemAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'detailItems' was null at ${reader.path}")
                6 -> comment = nullableStringValueAdapter.fromJson(reader)
                7 -> waypoint = nullableStringValueAdapter.fromJson(reader)
                8 -> origin = nullableAddressedLocationAdapter.fromJson(reader)
                9 -> originDetails = nullableStringValueAdapter.fromJson(reader)
                10 -> pickup = nullableAddressedLocationAdapter.fromJson(reader)
                11 -> destination = nullableAddressedLocationAdapter.fromJson(reader)
                12 -> destinationDetails = nullableStringValueAdapter.fromJson(reader)
                13 -> dropoff = nullableAddressedLocationAdapter.fromJson(reader)
                14 -> cancellationCause = nullableTripCancellationCauseAdapter.fromJson(reader)
                15 -> rider = nullableUserDTOAdapter.fromJson(reader)
                16 -> driver = nullableDriverDTOAdapter.fromJson(reader)
                17 -> riderRealPhoneNumber = nullableStringValueAdapter.fromJson(reader)
                18 -> acceptedAt = nullableTimestampAdapter.fromJson(reader)
                19 -> arrivedAt = nullableTimestampAdapter.fromJson(reader)
                20 -> pickUpScheduledAt = nullableTimestampAdapter.fromJson(reader)
                21 -> pickedUpAt = nullableTimestampAdapter.fromJson(reader)
                22 -> droppedOffAt = nullableTimestampAdapter.fromJson(reader)
                23 -> approachingDestinationSince = nullableTimestampAdapter.fromJson(reader)
                24 -> leavingOriginSince = nullableTimestampAdapter.fromJson(reader)
                25 -> route = nullableTripRouteAdapter.fromJson(reader)
                26 -> receipt = nullableTripReceiptAdapter.fromJson(reader)
                27 -> receiptPrefilledEntries = listOfTripReceiptPrefilledEntryAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'receiptPrefilledEntries' was null at ${reader.path}")
                28 -> paymentMethod = nullablePaymentMethodDTOAdapter.fromJson(reader)
                29 -> paymentProfile = nullablePaymentProfileDTOAdapter.fromJson(reader)
                30 -> km = nullableInt32ValueAdapter.fromJson(reader)
                31 -> cancelDescription = nullableStringValueAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject()

        // Arguments are positional, so their order must match the TripDTO constructor. The
        // required checks run in argument order, and the first missing one is reported: for
        // {"id":"a","version":3,"extra":1}, extra is skipped, id and version pass, and the call
        // throws "Required property 'sequenceNumber' missing" before detailItems is ever checked.
        return TripDTO(
            id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            typeDescription,
            tripRideStatus,
            version ?: throw JsonDataException("Required property 'version' missing at ${reader.path}"),
            sequenceNumber ?: throw JsonDataException("Required property 'sequenceNumber' missing at ${reader.path}"),
            detailItems ?: throw JsonDataException("Required property 'detailItems' missing at ${reader.path}"),
            comment, waypoint, origin, originDetails, pickup, destination, destinationDetails, dropoff, cancellationCause,
            rider, driver, riderRealPhoneNumber, acceptedAt, arrivedAt, pickUpScheduledAt, pickedUpAt, droppedOffAt,
            approachingDestinationSince, leavingOriginSince, route, receipt,
            receiptPrefilledEntries
                ?: throw JsonDataException("Required property 'receiptPrefilledEntries' missing at ${reader.path}"),
            paymentMethod, paymentProfile, km, cancelDescription
        )
    }

    /**
     * Writes all 32 names in the options order, whether or not the value is null; null values are
     * handed to the nullable adapters unchanged. A null TripDTO is refused with a
     * NullPointerException, so callers that may pass null need the nullSafe() wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value_: TripDTO?) {
        value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("typeDescription")
        nullableTripTypeDescriptionAdapter.toJson(writer, value_.typeDescription)
        writer.name("tripRideStatus")
        nullableTripRideStatusAdapter.toJson(writer, value_.tripRideStatus)
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.name("sequenceNumber")
        longAdapter.toJson(writer, value_.sequenceNumber)
        writer.name("detailItems")
        listOfDetailItemAdapter.toJson(writer, value_.detailItems)
        writer.name("comment")
        nullableStringValueAdapter.toJson(writer, value_.comment)
        writer.name("waypoint")
        nullableStringValueAdapter.toJson(writer, value_.waypoint)
        writer.name("origin")
        nullableAddressedLocationAdapter.toJson(writer, value_.origin)
        writer.name("originDetails")
        nullableStringValueAdapter.toJson(writer, value_.originDetails)
        writer.name("pickup")
        nullableAddressedLocationAdapter.toJson(writer, value_.pickup)
        writer.name("destination")
        nullableAddressedLocationAdapter.toJson(writer, value_.destination)
        writer.name("destinationDetails")
        nullableStringValueAdapter.toJson(writer, value_.destinationDetails)
        writer.name("dropoff")
        nullableAddressedLocationAdapter.toJson(writer, value_.dropoff)
        writer.name("cancellationCause")
        nullableTripCancellationCauseAdapter.toJson(writer, value_.cancellationCause)
        writer.name("rider")
        nullableUserDTOAdapter.toJson(writer, value_.rider)
        writer.name("driver")
        nullableDriverDTOAdapter.toJson(writer, value_.driver)
        writer.name("riderRealPhoneNumber")
        nullableStringValueAdapter.toJson(writer, value_.riderRealPhoneNumber)
        writer.name("acceptedAt")
        nullableTimestampAdapter.toJson(writer, value_.acceptedAt)
        writer.name("arrivedAt")
        nullableTimestampAdapter.toJson(writer, value_.arrivedAt)
        writer.name("pickUpScheduledAt")
        nullableTimestampAdapter.toJson(writer, value_.pickUpScheduledAt)
        writer.name("pickedUpAt")
        nullableTimestampAdapter.toJson(writer, value_.pickedUpAt)
        writer.name("droppedOffAt")
        nullableTimestampAdapter.toJson(writer, value_.droppedOffAt)
        writer.name("approachingDestinationSince")
        nullableTimestampAdapter.toJson(writer, value_.approachingDestinationSince)
        writer.name("leavingOriginSince")
        nullableTimestampAdapter.toJson(writer, value_.leavingOriginSince)
        writer.name("route")
        nullableTripRouteAdapter.toJson(writer, value_.route)
        writer.name("receipt")
        nullableTripReceiptAdapter.toJson(writer, value_.receipt)
        writer.name("receiptPrefilledEntries")
        listOfTripReceiptPrefilledEntryAdapter.toJson(writer, value_.receiptPrefilledEntries)
        writer.name("paymentMethod")
        nullablePaymentMethodDTOAdapter.toJson(writer, value_.paymentMethod)
        writer.name("paymentProfile")
        nullablePaymentProfileDTOAdapter.toJson(writer, value_.paymentProfile)
        writer.name("km")
        nullableInt32ValueAdapter.toJson(writer, value_.km)
        writer.name("cancelDescription")
        nullableStringValueAdapter.toJson(writer, value_.cancelDescription)
        writer.endObject()
    }

    /**
     * Names the adapter after the type it converts when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TripDTO)"
}
