/*
 * Holds one ride as Moshi decodes it from JSON: identifiers and version counters, status,
 * locations, people and vehicle, timestamps, pricing, payment and cancellation details, plus two
 * nested enums and a nested Stopover record. @JsonClass asks Moshi's code generator for adapters,
 * such as RideDTO_StopoverJsonAdapter for Stopover, so decoding doesn't rely on reflection.
 * Nullable properties may be absent or null in the JSON, while non-nullable ones such as id,
 * version and every List field must be present with a value, or decoding fails.
 */
package kr.co.talvatix.tada.model

import app.ride.model.RiderType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideDTO(
    val id: String,
    val type: String,
    val typeDescription: RideTypeDescription?,
    @JvmField
    val status: RideStatus?,
    val version: Long,
    val sequenceNumber: Long,
    val origin: AddressedLocation?,
    val pickup: AddressedLocation?,
    val destination: AddressedLocation?,
    val dropoff: AddressedLocation?,
    val cancellationCause: RideCancellationCause?,
    val location: VehicleLocation?,
    val cancellationReason: StringValue?,
    val cancellationFeeType: RideCancellationFeeType?,
    val cancellationFeePolicies: List<RideCancellationFeePolicy>,
    val cancellationFeeWarning: StringValue?,
    val cancellationReasonType: RideCancellationReasonType?,
    val rider: UserDTO?,
    val driver: DriverDTO?,
    val vehicle: VehicleDTO?,
    val riderRealPhoneNumber: StringValue?,
    val riderAssistRegistrationTypes: List<RiderType>,
    val userVehicle: UserVehicleDTO?,
    val waypoints: List<AddressedLocation>,
    val additionalWaypointCount: Int32Value?,
    val originEta: RideEta?,
    val destinationEta: RideEta?,
    val acceptedAt: Timestamp?,
    val arrivedAt: Timestamp?,
    val pickedUpAt: Timestamp?,
    val droppedOffAt: Timestamp?,
    val cancelledAt: Timestamp?,
    val approachingDestinationSince: Timestamp?,
    val leavingDestinationSince: Timestamp?,
    val approachingOriginSince: Timestamp?,
    val leavingOriginSince: Timestamp?,
    val estimation: RideEstimation?,
    val route: RideRoute?,
    val paymentMethod: RidePaymentMethodDTO?,
    val receipt: RideReceipt?,
    val coupon: CouponDTO?,
    val totalPriceKRW: Int32Value?,
    val driverProfitKRW: Int32Value?,
    val surgeMultiplier: StringValue?,
    val paymentProfile: RidePaymentProfileDTO?,
    val bizReason: StringValue?,
    val disableVehicleBearing: BoolValue?,
    val pickupCaution: RidePickupCaution?,
    val originNavigationOptions: NavigationOptions?,
    val scheduledPickUpAt: Timestamp?,
    val isSynovia: BoolValue?,
    val userRequestTags: List<RideUserRequestTag>,
    val riderReviewExpiresAt: Timestamp?,
    val uncompletedAccidentReport: AccidentReportDTO?,
    val insuranceDescription : StringValue?,
    val stopovers: List<Stopover>,
    @JvmField
    val isUsingMechanicalMeter: BoolValue?,
    val synoviaRiderReviewEvent2020Image: Image?,
) {
    // Moshi matches JSON strings to these constants by exact name, so the wire values must be
    // spelled the same way.
    enum class RideStatus {
        UNSPECIFIED,
        PENDING,
        CONFIRMED,
        ACCEPTED,
        ARRIVED,
        PICKED_UP,
        DROPPED_OFF,
        CANCELED
    }

    // These are the elements of userRequestTags, and each one is decoded by constant name.
    enum class RideUserRequestTag {
        CUSTOM,
        NO_WILD_DRIVING,
        NO_UNCLEAN,
        NO_BYPASSING_ROUTE,
        NO_TOO_MUCH_TALKER,
        NO_UNKIND
    }

    // Both fields are non-nullable, so the generated adapter rejects a stopover whose address or
    // createdAt is missing or null.
    @JsonClass(generateAdapter = true)
    data class Stopover(
        val address: String,
        val createdAt: Long,
    )
}
