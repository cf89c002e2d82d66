/*
 * Holds the ride whose driver profile is shown.
 */
package app.ride.driverprofile

import kr.co.talvatix.tada.model.RideDTO

data class DriverProfileInitParams(
    val ride: RideDTO
)
