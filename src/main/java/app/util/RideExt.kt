@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import app.ride.fee.RideDtoCancelInfo
import app.ride.fee.RideTier
import app.ride.fee.UserRideCancelInfo
import app.ride.model.RideCancellationInfo
import kr.co.talvatix.tada.model.RideCancellationFeePolicy
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.UserCompactRideDTO

// Ride type and status

fun RideDTO.getRideType(): RideTier = RideTier.parse(type)

val RideDTO.rideType: RideTier
    @JvmName("rideTypeOf") get() = getRideType()

fun RideDTO.isPremium(): Boolean = getRideType() == RideTier.PREMIUM

fun isPickedUp(status: RideDTO.RideStatus): Boolean = status == RideDTO.RideStatus.PICKED_UP

val RideDTO.isCanceled: Boolean
    get() = status == RideDTO.RideStatus.CANCELED

// The one view of a ride that full and compact rides share

fun RideDTO.toGenericRide(): RideCancellationInfo = RideDtoCancelInfo(this)

fun UserCompactRideDTO.toGenericRideCompact(): RideCancellationInfo = UserRideCancelInfo(this)

/** The fee policy that applies to the ride's cancellation fee type, if any. */
fun RideCancellationInfo.findCancellationPolicy(): RideCancellationFeePolicy? =
    feePolicies.find { it.cancellationFeeType == feeType }
