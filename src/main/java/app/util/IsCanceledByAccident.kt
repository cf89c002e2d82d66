@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import app.ride.model.RideCancellationInfo
import app.ride.model.RiderCancelReason

/** The driver canceled the ride because of an accident. */
fun RideCancellationInfo.isCanceledByAccident(): Boolean =
    reasonType?.driver == RiderCancelReason.ACCIDENT
