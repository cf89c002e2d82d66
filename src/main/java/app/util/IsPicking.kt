@file:JvmName("IsPicking")

package app.util

import kr.co.talvatix.tada.model.RideDTO

/** The driver is on the way to or waiting at the pickup. */
fun isPicking(status: RideDTO.RideStatus): Boolean =
    status == RideDTO.RideStatus.ACCEPTED || status == RideDTO.RideStatus.ARRIVED
