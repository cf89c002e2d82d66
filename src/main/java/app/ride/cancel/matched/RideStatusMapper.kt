/*
 * Maps a ride status to whether isPickedUp reports it as picked up, for use as an Rx Function.
 */
package app.ride.cancel.matched

import app.util.isPickedUp
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideDTO

object RideStatusMapper : Function<RideDTO.RideStatus, Boolean> {
    override fun apply(status: RideDTO.RideStatus) = isPickedUp(status)
}
