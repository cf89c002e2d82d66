/*
 * Maps a lifecycle event to true when it lies from START to PAUSE inclusive in the events'
 * comparison order.
 */
package rider.synovia.confirm

import app.lifecycle.LifecycleEvent
import io.reactivex.rxjava3.functions.Function

object RideStateActiveMapper : Function<LifecycleEvent, Boolean> {
    override fun apply(t: LifecycleEvent): Boolean {
        return LifecycleEvent.START <= t && t <= LifecycleEvent.PAUSE
    }
}
