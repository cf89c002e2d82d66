/*
 * Converts RideRequest to and from a JSON object with Moshi, one key per property. Each property
 * type gets a child adapter, requested from Moshi once at construction and reused on every call.
 * fromJson matches each key by its position in options and gathers the values into nullable
 * locals, skipping keys it does not know. It then builds the RideRequest and fails if a required
 * property is missing. toJson writes all thirteen keys in a fixed order and lets the child
 * adapters write each value.
 */
package kr.co.talvatix.tada.rider.root.main

import app.ride.model.RideTiming
import app.rider.main.Route
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.Timestamp
import kr.co.talvatix.tada.rider.root.main.RideRequest.Coupon
import kr.co.talvatix.tada.rider.root.main.RideRequest.EstimationInfo

class RideRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideRequest>() {
  /**
   * selectName returns a name's index in this list, and the branches 0 to 12 in fromJson depend on
   * that order; inserting or moving a name shifts every index after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "estimationInfo", "route", "rideType",
      "requestType", "paymentMethodId", "paymentProfileId", "coupon", "bizReason", "vehicleId",
      "pickupPointToken", "userRequestTags", "scheduledPickupAt")

  private val timestampAdapter: JsonAdapter<Timestamp> = moshi.adapter(Timestamp::class.java, emptySet(),
      "createdAt")

  private val nullableEstimationInfoAdapter: JsonAdapter<EstimationInfo?> =
      moshi.adapter(EstimationInfo::class.java, emptySet(), "estimationInfo")

  private val routeAdapter: JsonAdapter<Route> = moshi.adapter(Route::class.java, emptySet(), "route")

  /**
   * Used only for rideType; fromJson turns a null result into a JsonDataException.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rideType")

  private val nullableRideRequestTypeAdapter: JsonAdapter<RideTiming?> =
      moshi.adapter(RideTiming::class.java, emptySet(), "requestType")

  /**
   * Shared by the five nullable string properties: paymentMethodId, paymentProfileId, bizReason,
   * vehicleId and pickupPointToken.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethodId")

  private val nullableCouponAdapter: JsonAdapter<Coupon?> = moshi.adapter(Coupon::class.java, emptySet(), "coupon")

  private val listOfUserRequestTagAdapter: JsonAdapter<List<RideDTO.RideUserRequestTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RideDTO.RideUserRequestTag::class.java), emptySet(), "userRequestTags")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can come back as a Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "scheduledPickupAt")

  override fun toString(): String = "GeneratedJsonAdapter(RideRequest)"

  override fun fromJson(reader: JsonReader): RideRequest {
    // A local that is still null after the loop means its key was absent or, for nullable
    // properties, explicitly null; the two cases are treated alike.
    var createdAt: Timestamp? = null
    var estimationInfo: EstimationInfo? = null
    var route: Route? = null
    var rideType: String? = null
    var requestType: RideTiming? = null
    var paymentMethodId: String? = null
    var paymentProfileId: String? = null
    var coupon: Coupon? = null
    var bizReason: String? = null
    var vehicleId: String? = null
    var pickupPointToken: String? = null
    var userRequestTags: List<RideDTO.RideUserRequestTag>? = null
    var scheduledPickupAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for any key not in options; skipName and skipValue discard that
          // key and its value so that extra keys do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a non-null property fails at once and reports the reader path, for
        // example $.createdAt, without waiting for the missing-property check.
        0 -> createdAt = timestampAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'createdAt' was null at ${reader.path}")
        // Nullable properties accept null directly, and if a key appears twice the later value
        // overwrites the earlier one.
        1 -> estimationInfo = nullableEstimationInfoAdapter.fromJson(reader)
        2 -> route = routeAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'route' was null at ${reader.path}")
        3 -> rideType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rideType' was null at ${reader.path}")
        4 -> requestType = nullableRideRequestTypeAdapter.fromJson(reader)
        5 -> paymentMethodId = nullableStringAdapter.fromJson(reader)
        6 -> paymentProfileId = nullableStringAdapter.fromJson(reader)
        7 -> coupon = nullableCouponAdapter.fromJson(reader)
        8 -> bizReason = nullableStringAdapter.fromJson(reader)
        9 -> vehicleId = nullableStringAdapter.fromJson(reader)
        10 -> pickupPointToken = nullableStringAdapter.fromJson(reader)
        11 -> userRequestTags = listOfUserRequestTagAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'userRequestTags' was null at ${reader.path}")
        12 -> scheduledPickupAt = nullableLongAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required properties are checked only after the whole object is read, in the order route,
    // rideType, userRequestTags. For example, {"rideType":"X","userRequestTags":[]} fails with
    // "Required property 'route' missing". createdAt is left out here so that the constructor
    // default is available as a fallback.
    var result = RideRequest(
        route = route ?: throw JsonDataException("Required property 'route' missing at ${reader.path}"),
        rideType = rideType ?: throw JsonDataException("Required property 'rideType' missing at ${reader.path}"),
        userRequestTags = userRequestTags ?: throw JsonDataException("Required property 'userRequestTags' missing at ${reader.path}"),
        estimationInfo = estimationInfo,
        requestType = requestType,
        paymentMethodId = paymentMethodId,
        paymentProfileId = paymentProfileId,
        coupon = coupon,
        bizReason = bizReason,
        vehicleId = vehicleId,
        pickupPointToken = pickupPointToken,
        scheduledPickupAt = scheduledPickupAt
    )
    // createdAt keeps its default value when absent from the JSON.
    result = result.copy(createdAt = createdAt ?: result.createdAt)
    return result
  }

  /**
   * Rejects a null value instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: RideRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options; the writer's serializeNulls setting decides
    // whether a key with a null value is kept.
    writer.beginObject()
    writer.name("createdAt")
    timestampAdapter.toJson(writer, value.createdAt)
    writer.name("estimationInfo")
    nullableEstimationInfoAdapter.toJson(writer, value.estimationInfo)
    writer.name("route")
    routeAdapter.toJson(writer, value.route)
    writer.name("rideType")
    stringAdapter.toJson(writer, value.rideType)
    writer.name("requestType")
    nullableRideRequestTypeAdapter.toJson(writer, value.requestType)
    writer.name("paymentMethodId")
    nullableStringAdapter.toJson(writer, value.paymentMethodId)
    writer.name("paymentProfileId")
    nullableStringAdapter.toJson(writer, value.paymentProfileId)
    writer.name("coupon")
    nullableCouponAdapter.toJson(writer, value.coupon)
    writer.name("bizReason")
    nullableStringAdapter.toJson(writer, value.bizReason)
    writer.name("vehicleId")
    nullableStringAdapter.toJson(writer, value.vehicleId)
    writer.name("pickupPointToken")
    nullableStringAdapter.toJson(writer, value.pickupPointToken)
    writer.name("userRequestTags")
    listOfUserRequestTagAdapter.toJson(writer, value.userRequestTags)
    writer.name("scheduledPickupAt")
    nullableLongAdapter.toJson(writer, value.scheduledPickupAt)
    writer.endObject()
  }
}
