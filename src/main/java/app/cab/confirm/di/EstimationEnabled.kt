package app.cab.confirm.di

import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult.Estimation

/** An estimation can be requested only while its ride type is available. */
val Estimation.isEnabled: Boolean
    get() = rideAvailability?.isAvailable == true
