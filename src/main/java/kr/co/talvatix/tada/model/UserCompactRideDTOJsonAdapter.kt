/*
 * Converts UserCompactRideDTO to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks the Moshi instance once for a delegate adapter per field type, and both
 * directions route each field through those shared delegates. fromJson collects fields into
 * nullable locals in whatever order the keys arrive, then checks the five non-null properties and
 * builds the object. toJson writes every property under a fixed name in declaration order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance must already hold any custom adapters for the field types, because every
 * delegate is resolved once in the property initializers and kept for the adapter's lifetime.
 */
class UserCompactRideDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCompactRideDTO>() {
  /**
   * selectName returns a key's position in this list, so this order is the contract with the when
   * branches in fromJson: index 0 is id and 25 is isSynovia. Inserting or reordering a name
   * without renumbering the branches sends values into the wrong locals, and a key not listed here
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "typeDescription",
      "status", "origin", "pickup", "destination", "dropoff", "cancellationCause",
      "cancellationReasonType", "cancellationFeeType", "cancellationFeePolicies",
      "shouldApplyChangedCancellationFeePolicies", "acceptedAt", "arrivedAt", "pickedUpAt",
      "droppedOffAt", "cancelledAt", "scheduledPickUpAt", "waypoints", "additionalWaypointCount",
      "coupon", "totalPriceKRW", "hasReceipt", "bizProfileName", "isSynovia")

  /**
   * This delegate serves both id and type. The trailing name is only the label Moshi puts in
   * lookup error messages, which is why shared delegates carry the name of the first field that
   * uses them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val nullableRideTypeDescriptionAdapter: JsonAdapter<RideTypeDescription?> =
      moshi.adapter(RideTypeDescription::class.java, setOf(), "typeDescription")

  private val nullableStatusAdapter: JsonAdapter<RideDTO.RideStatus?> =
      moshi.adapter(RideDTO.RideStatus::class.java, setOf(), "status")

  /**
   * One delegate reads and writes origin, pickup, destination and dropoff. The waypoints list uses
   * its own delegate because it handles a JSON array.
   */
  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter(AddressedLocation::class.java, setOf(), "origin")

  private val nullableRideCancellationCauseAdapter: JsonAdapter<RideCancellationCause?> =
      moshi.adapter(RideCancellationCause::class.java, setOf(), "cancellationCause")

  private val nullableRideCancellationReasonTypeAdapter:
      JsonAdapter<RideCancellationReasonType?> =
      moshi.adapter(RideCancellationReasonType::class.java, setOf(), "cancellationReasonType")

  private val nullableRideCancellationFeeTypeAdapter: JsonAdapter<RideCancellationFeeType?> =
      moshi.adapter(RideCancellationFeeType::class.java, setOf(), "cancellationFeeType")

  /**
   * Types.newParameterizedType builds List<RideCancellationFeePolicy> at runtime, so Moshi can
   * choose its collection adapter with RideCancellationFeePolicy as the element type.
   */
  private val listOfRideCancellationFeePolicyAdapter:
      JsonAdapter<List<RideCancellationFeePolicy>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RideCancellationFeePolicy::class.java), setOf(), "cancellationFeePolicies")

  /**
   * This one adapter serves both shouldApplyChangedCancellationFeePolicies and isSynovia.
   */
  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, setOf(), "shouldApplyChangedCancellationFeePolicies")

  /**
   * Shared by all six timestamp properties, from acceptedAt through scheduledPickUpAt.
   */
  private val nullableTimestampAdapter: JsonAdapter<Timestamp?> =
      moshi.adapter(Timestamp::class.java, setOf(), "acceptedAt")

  private val listOfAddressedLocationAdapter: JsonAdapter<List<AddressedLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressedLocation::class.java),
      setOf(), "waypoints")

  /**
   * Shared by additionalWaypointCount and totalPriceKRW.
   */
  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, setOf(), "additionalWaypointCount")

  private val nullableCouponDTOAdapter: JsonAdapter<CouponDTO?> =
      moshi.adapter(CouponDTO::class.java, setOf(), "coupon")

  /**
   * Boolean::class.java is the primitive boolean class in Kotlin, used here for the non-null
   * hasReceipt.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(), "hasReceipt")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, setOf(), "bizProfileName")

  override fun toString(): String = "GeneratedJsonAdapter(UserCompactRideDTO)"

  /**
   * Reads one JSON object. Keys may come in any order, unknown keys are ignored, and for a
   * repeated key the last value wins because each branch overwrites its local. Example:
   * {"id":"r1","type":"t","cancellationFeePolicies":[],"waypoints":[],"hasReceipt":false} yields a
   * ride with empty lists and every nullable property null, while leaving out waypoints makes the
   * call throw.
   */
  override fun fromJson(reader: JsonReader): UserCompactRideDTO {
    // Every local starts as null. For the five required properties, null after the loop means the
    // key never appeared. For nullable properties, an absent key and an explicit JSON null end up
    // the same.
    var id: String? = null
    var type: String? = null
    var typeDescription: RideTypeDescription? = null
    var status: RideDTO.RideStatus? = null
    var origin: AddressedLocation? = null
    var pickup: AddressedLocation? = null
    var destination: AddressedLocation? = null
    var dropoff: AddressedLocation? = null
    var cancellationCause: RideCancellationCause? = null
    var cancellationReasonType: RideCancellationReasonType? = null
    var cancellationFeeType: RideCancellationFeeType? = null
    var cancellationFeePolicies: List<RideCancellationFeePolicy>? = null
    var shouldApplyChangedCancellationFeePolicies: BoolValue? = null
    var acceptedAt: Timestamp? = null
    var arrivedAt: Timestamp? = null
    var pickedUpAt: Timestamp? = null
    var droppedOffAt: Timestamp? = null
    var cancelledAt: Timestamp? = null
    var scheduledPickUpAt: Timestamp? = null
    var waypoints: List<AddressedLocation>? = null
    var additionalWaypointCount: Int32Value? = null
    var coupon: CouponDTO? = null
    var totalPriceKRW: Int32Value? = null
    var hasReceipt: Boolean? = null
    var bizProfileName: StringValue? = null
    var isSynovia: BoolValue? = null
    // beginObject throws if the next token does not open an object, so an array or null at this
    // position fails before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here with the key's path, such as $.id at the
        // top level, instead of waiting for the missing-property check after the loop.
        0 -> id = stringAdapter.fromJson(reader) 
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> type = stringAdapter.fromJson(reader) 
            ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        2 -> typeDescription = nullableRideTypeDescriptionAdapter.fromJson(reader)
        3 -> status = nullableStatusAdapter.fromJson(reader)
        4 -> origin = nullableAddressedLocationAdapter.fromJson(reader)
        5 -> pickup = nullableAddressedLocationAdapter.fromJson(reader)
        6 -> destination = nullableAddressedLocationAdapter.fromJson(reader)
        7 -> dropoff = nullableAddressedLocationAdapter.fromJson(reader)
        8 -> cancellationCause = nullableRideCancellationCauseAdapter.fromJson(reader)
        9 -> cancellationReasonType = nullableRideCancellationReasonTypeAdapter.fromJson(reader)
        10 -> cancellationFeeType = nullableRideCancellationFeeTypeAdapter.fromJson(reader)
        // An empty array is accepted and stored as an empty list; only a JSON null is rejected.
        11 -> cancellationFeePolicies = listOfRideCancellationFeePolicyAdapter.fromJson(reader) 
            ?: throw JsonDataException(
            "Non-null value 'cancellationFeePolicies' was null at ${reader.path}")
        12 -> shouldApplyChangedCancellationFeePolicies =
            nullableBoolValueAdapter.fromJson(reader)
        13 -> acceptedAt = nullableTimestampAdapter.fromJson(reader)
        14 -> arrivedAt = nullableTimestampAdapter.fromJson(reader)
        15 -> pickedUpAt = nullableTimestampAdapter.fromJson(reader)
        16 -> droppedOffAt = nullableTimestampAdapter.fromJson(reader)
        17 -> cancelledAt = nullableTimestampAdapter.fromJson(reader)
        18 -> scheduledPickUpAt = nullableTimestampAdapter.fromJson(reader)
        19 -> waypoints = listOfAddressedLocationAdapter.fromJson(reader) 
            ?: throw JsonDataException("Non-null value 'waypoints' was null at ${reader.path}")
        20 -> additionalWaypointCount = nullableInt32ValueAdapter.fromJson(reader)
        21 -> coupon = nullableCouponDTOAdapter.fromJson(reader)
        22 -> totalPriceKRW = nullableInt32ValueAdapter.fromJson(reader)
        23 -> hasReceipt = booleanAdapter.fromJson(reader) 
            ?: throw JsonDataException("Non-null value 'hasReceipt' was null at ${reader.path}")
        24 -> bizProfileName = nullableStringValueAdapter.fromJson(reader)
        25 -> isSynovia = nullableBoolValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays, so the loop
          // resumes at the next key. The skipName before it is needed because selectName does not
          // consume a name it returns -1 for.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader at whatever follows this object in an
    // enclosing array or object.
    reader.endObject()
    // Required values are checked in constructor-argument order, so when several are missing only
    // the first is reported; with both id and type absent, the error names id.
    return UserCompactRideDTO(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
        typeDescription = typeDescription,
        status = status,
        origin = origin,
        pickup = pickup,
        destination = destination,
        dropoff = dropoff,
        cancellationCause = cancellationCause,
        cancellationReasonType = cancellationReasonType,
        cancellationFeeType = cancellationFeeType,
        cancellationFeePolicies = cancellationFeePolicies ?: throw
            JsonDataException("Required property 'cancellationFeePolicies' missing at ${reader.path}"),
        shouldApplyChangedCancellationFeePolicies = shouldApplyChangedCancellationFeePolicies,
        acceptedAt = acceptedAt,
        arrivedAt = arrivedAt,
        pickedUpAt = pickedUpAt,
        droppedOffAt = droppedOffAt,
        cancelledAt = cancelledAt,
        scheduledPickUpAt = scheduledPickUpAt,
        waypoints = waypoints
            ?: throw JsonDataException("Required property 'waypoints' missing at ${reader.path}"),
        additionalWaypointCount = additionalWaypointCount,
        coupon = coupon,
        totalPriceKRW = totalPriceKRW,
        hasReceipt = hasReceipt
            ?: throw JsonDataException("Required property 'hasReceipt' missing at ${reader.path}"),
        bizProfileName = bizProfileName,
        isSynovia = isSynovia
    )
  }

  /**
   * Writes every property, nullable ones included, in the same order as the options list. Whether
   * a null property comes out as JSON null or is left out is up to the writer and the delegate.
   * Unknown keys skipped by fromJson are not kept, so a read followed by a write drops them.
   */
  override fun toJson(writer: JsonWriter, value: UserCompactRideDTO?) {
    // A null ride is rejected instead of being written as JSON null. Callers that need null output
    // must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value before the next name, so every name and
    // delegate call here must stay paired.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("typeDescription")
    nullableRideTypeDescriptionAdapter.toJson(writer, value.typeDescription)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value.status)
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
    writer.name("cancellationReasonType")
    nullableRideCancellationReasonTypeAdapter.toJson(writer, value.cancellationReasonType)
    writer.name("cancellationFeeType")
    nullableRideCancellationFeeTypeAdapter.toJson(writer, value.cancellationFeeType)
    writer.name("cancellationFeePolicies")
    // A non-null list is always written as an array, even when it is empty.
    listOfRideCancellationFeePolicyAdapter.toJson(writer, value.cancellationFeePolicies)
    writer.name("shouldApplyChangedCancellationFeePolicies")
    nullableBoolValueAdapter.toJson(writer, value.shouldApplyChangedCancellationFeePolicies)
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
    writer.name("scheduledPickUpAt")
    nullableTimestampAdapter.toJson(writer, value.scheduledPickUpAt)
    writer.name("waypoints")
    listOfAddressedLocationAdapter.toJson(writer, value.waypoints)
    writer.name("additionalWaypointCount")
    nullableInt32ValueAdapter.toJson(writer, value.additionalWaypointCount)
    writer.name("coupon")
    nullableCouponDTOAdapter.toJson(writer, value.coupon)
    writer.name("totalPriceKRW")
    nullableInt32ValueAdapter.toJson(writer, value.totalPriceKRW)
    writer.name("hasReceipt")
    // Always written as true or false, since hasReceipt is non-null in the data class.
    booleanAdapter.toJson(writer, value.hasReceipt)
    writer.name("bizProfileName")
    nullableStringValueAdapter.toJson(writer, value.bizProfileName)
    writer.name("isSynovia")
    nullableBoolValueAdapter.toJson(writer, value.isSynovia)
    // Must pair with the beginObject call at the start of this method.
    writer.endObject()
  }
}
