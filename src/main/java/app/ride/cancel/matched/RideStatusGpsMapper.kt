package app.ride.cancel.matched

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideDTO

/**
 * (status, GPS available) to whether the driver is on the way to or waiting at the pickup while
 * GPS is on, the same condition under which my location is shown on this screen.
 */
internal object RideStatusGpsMapper : Function<Pair<RideDTO.RideStatus, Boolean>, Boolean> {
    override fun apply(pair: Pair<RideDTO.RideStatus, Boolean>): Boolean {
        val (status, gpsAvailable) = pair
        return gpsAvailable && (status == RideDTO.RideStatus.ACCEPTED || status == RideDTO.RideStatus.ARRIVED)
    }
}
