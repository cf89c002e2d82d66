package ride.pending

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideDTO

object FlagValueMapper : Function<RideDTO, Boolean> {
    /**
     * A missing isSynovia value is treated as false.
     */
    override fun apply(t: RideDTO): Boolean = t.isSynovia?.value ?: false

    /** This object, under the Java-style name PendingView reads it by. */
    val INSTANCE: FlagValueMapper get() = this
}
