/*
 * Read-only view of a ride's cancellation: its status, route, who cancelled and when, and its fee,
 * penalty and refund terms. Only isPicking and isRiding have bodies, both derived from status, so
 * an implementer supplies every other member.
 */
package app.ride.model

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.RideCancellationFeePolicy
import kr.co.talvatix.tada.model.RideCancellationFeeType
import kr.co.talvatix.tada.model.RideCancellationReasonType
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.Timestamp

interface RideCancellationInfo {

    /**
     * When status is null, both isPicking and isRiding are false.
     */
    val status: RideDTO.RideStatus?

    /** The driver is on the way to or waiting at the pickup. */
    val isPicking: Boolean
        get() = status == RideDTO.RideStatus.ACCEPTED || status == RideDTO.RideStatus.ARRIVED

    /** The rider is on board. */
    val isRiding: Boolean
        get() = status == RideDTO.RideStatus.PICKED_UP
    val origin: AddressedLocation?
    val destination: AddressedLocation?
    val waypoints: List<AddressedLocation>

    val isByRider: Boolean
    val cancelledAt: Timestamp?
    val cancelledById: Long?

    val penaltyAmount: Int32Value?

    val deadline: Timestamp?
    val feeAmount: Long?
    val feePolicy: RideCancellationFeePolicy?
    val createdAt: Timestamp?
    val feePolicies: List<RideCancellationFeePolicy>?
    val feeType: RideCancellationFeeType?
    val isRefundable: Boolean
    val isFeeWaived: Boolean
    /**
     * Nullable wrapper, unlike the plain Boolean isRefundable and isFeeWaived, so an absent value
     * differs from false.
     */
    val paymentRequired: BoolValue?
    val reasonType: RideCancellationReasonType?
    val updatedAt: Timestamp?
}
