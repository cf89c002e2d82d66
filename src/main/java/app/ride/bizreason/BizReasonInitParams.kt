/*
 * Holds the ride whose business reason is being edited.
 */
package app.ride.bizreason

import kr.co.talvatix.tada.model.RideDTO

data class BizReasonInitParams(
    val ride: RideDTO
)
