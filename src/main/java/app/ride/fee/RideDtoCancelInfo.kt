/*
 * Adapts a RideDTO to the RideCancellationInfo interface. Each property either reads a field of
 * the wrapped ride or calls one of the imported app.util helpers. Every property is a custom
 * getter, so nothing is cached in the adapter and each access reads the ride again.
 */
package app.ride.fee

import app.ride.model.RideCancellationInfo
import app.util.getStatusTimeMillis
import app.util.getPickUpTimeMillis
import app.util.isCanceledByAccident
import app.util.isPickedUp
import app.util.isPicking
import app.util.findCancellationPolicy
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.RideCancellationFeePolicy
import kr.co.talvatix.tada.model.RideCancellationFeeType
import kr.co.talvatix.tada.model.RideCancellationReasonType
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.Timestamp

/**
 * The wrapped ride is the adapter's only state, so two adapters over the same ride report the same
 * values.
 */
class RideDtoCancelInfo(val ride: RideDTO) : RideCancellationInfo {
    override val status: RideDTO.RideStatus? get() = ride.status
    override val cancelledAt: Timestamp? get() = ride.pickedUpAt
    /**
     * Computed by an imported helper on every read, not taken from a stored field.
     */
    override val cancelledById: Long? get() = getStatusTimeMillis()
    override val reasonType: RideCancellationReasonType? get() = ride.cancellationReasonType
    override val feeType: RideCancellationFeeType? get() = ride.cancellationFeeType
    override val penaltyAmount: Int32Value? get() = ride.additionalWaypointCount
    override val waypoints: List<AddressedLocation> get() = ride.waypoints
    override val origin: AddressedLocation? get() = ride.origin
    override val destination: AddressedLocation? get() = ride.destination

    override val paymentRequired: BoolValue? get() = ride.isSynovia
    override val createdAt: Timestamp? get() = ride.cancelledAt
    override val updatedAt: Timestamp? get() = ride.droppedOffAt
    override val feePolicies: List<RideCancellationFeePolicy>? get() = ride.cancellationFeePolicies
    /**
     * The policy is looked up again on each access; the candidates come from feePolicies above.
     */
    override val feePolicy: RideCancellationFeePolicy? get() = findCancellationPolicy()
    /**
     * Like cancelledById, this is derived by a helper on each read rather than held.
     */
    override val feeAmount: Long? get() = getPickUpTimeMillis()
    /**
     * A null status yields false without calling isPicking; otherwise isPicking decides.
     */
    override val isByRider: Boolean get() = status?.let { isPicking(it) } ?: false
    /**
     * A null status yields false; otherwise isPickedUp decides.
     */
    override val isRefundable: Boolean get() = status?.let { isPickedUp(it) } ?: false
    override val deadline: Timestamp? get() = ride.acceptedAt
    /**
     * Decided entirely by an imported helper, with no field of its own.
     */
    override val isFeeWaived: Boolean get() = isCanceledByAccident()
}
