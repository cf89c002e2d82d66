/*
 * Holds the compact summary of one ride, which Moshi reads from and writes to JSON through
 * UserCompactRideDTOJsonAdapter. The properties id, type, cancellationFeePolicies, waypoints and
 * hasReceipt are non-null and must be present in the JSON. Every other property may be null or
 * absent.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * This tells Moshi to use the adapter class named after this class rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class UserCompactRideDTO(
    val id: String,
    val type: String,
    val typeDescription: RideTypeDescription?,
    val status: RideDTO.RideStatus?,
    val origin: AddressedLocation?,
    val pickup: AddressedLocation?,
    val destination: AddressedLocation?,
    val dropoff: AddressedLocation?,
    val cancellationCause: RideCancellationCause?,
    val cancellationReasonType: RideCancellationReasonType?,
    val cancellationFeeType: RideCancellationFeeType?,
    val cancellationFeePolicies: List<RideCancellationFeePolicy>,
    val shouldApplyChangedCancellationFeePolicies: BoolValue?,
    val acceptedAt: Timestamp?,
    val arrivedAt: Timestamp?,
    val pickedUpAt: Timestamp?,
    val droppedOffAt: Timestamp?,
    val cancelledAt: Timestamp?,
    val scheduledPickUpAt: Timestamp?,
    val waypoints: List<AddressedLocation>,
    val additionalWaypointCount: Int32Value?,
    val coupon: CouponDTO?,
    val totalPriceKRW: Int32Value?,
    val hasReceipt: Boolean,
    val bizProfileName: StringValue?,
    val isSynovia: BoolValue?
)
