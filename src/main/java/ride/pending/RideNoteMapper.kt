package ride.pending

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideDTO

object RideNoteMapper : Function<RideDTO, String> {
    override fun apply(t: RideDTO): String {
        // A missing warning becomes an empty string, since the function cannot return null.
        return t.cancellationFeeWarning?.value ?: ""
    }

    /** This object, under the Java-style name PendingView reads it by. */
    val INSTANCE: RideNoteMapper get() = this
}
