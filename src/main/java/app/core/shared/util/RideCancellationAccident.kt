package app.core.shared.util

import app.ride.model.RideCancellationInfo
import app.util.isCanceledByAccident as canceledByAccident

/** The driver canceled the ride because of an accident (app.util's isCanceledByAccident, as a property). */
val RideCancellationInfo.isCanceledByAccident: Boolean
    get() = canceledByAccident()
