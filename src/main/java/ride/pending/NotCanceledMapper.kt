package ride.pending

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideDTO

object NotCanceledMapper : Function<RideDTO.RideStatus, Boolean> {
    /**
     * Every status except CANCELED, PENDING included, maps to true.
     */
    override fun apply(t: RideDTO.RideStatus): Boolean = t != RideDTO.RideStatus.CANCELED

    /** This object, under the Java-style name PendingView reads it by. */
    val INSTANCE: NotCanceledMapper get() = this
}
