@file:JvmName("RideStatusTime")

package app.util

import app.ride.model.RideCancellationInfo
import kr.co.talvatix.tada.model.RideDTO

/**
 * When the ride reached its current status, in epoch milliseconds: the cancellation time of a
 * canceled ride, otherwise its last update; null when that time is unknown. The ride adapters
 * (RideDtoCancelInfo, UserRideCancelInfo) hand the ride's cancelledAt out as createdAt and its
 * droppedOffAt as updatedAt (their cancelledAt is the pick-up time).
 */
fun RideCancellationInfo.getStatusTimeMillis(): Long? {
    val time = if (status == RideDTO.RideStatus.CANCELED) createdAt else updatedAt
    return time?.value
}
