package app.ride.cancel.matched

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideDTO

/**
 * 대리 주행 여부.
 */
object IsRideFlagSet : Function<RideDTO, Boolean> {
    /**
     * A null isSynovia or a null value inside it counts as false.
     */
    override fun apply(ride: RideDTO) = ride.isSynovia?.value == true
}
