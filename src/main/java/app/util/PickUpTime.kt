@file:JvmName("PickUpTime")

package app.util

import app.ride.model.RideCancellationInfo

/**
 * When the rider was picked up, in epoch milliseconds; null before pick-up. The ride adapters
 * (RideDtoCancelInfo, UserRideCancelInfo) hand the ride's pickedUpAt out as cancelledAt.
 */
fun RideCancellationInfo.getPickUpTimeMillis(): Long? = cancelledAt?.value
