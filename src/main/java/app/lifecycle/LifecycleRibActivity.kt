/*
 * Exposes a RIB activity's lifecycle as LifecycleEvent values. The stream and the current value
 * both pass through convert3, which maps the library event type onto CREATE through DESTROY by
 * position.
 */
package app.lifecycle

import io.reactivex.rxjava3.core.Observable
import com.uber.rib.core.RibActivity
import com.uber.rib.core.lifecycle.ActivityLifecycleEvent

abstract class LifecycleRibActivity : RibActivity(), LifecycleEventSource {

    override fun valueStream(): Observable<LifecycleEvent> {


        return lifecycle().map { convert3(it)!! }
    }

    override fun currentValue(): LifecycleEvent? {
        return convert3(peekLifecycle())
    }


    protected fun convert3(from: ActivityLifecycleEvent?): LifecycleEvent? {
        val type = from?.type ?: return null
        // Matching by ordinal needs the library's event types in this same order. For example,
        // ordinal 3 becomes PAUSE. A null event, with no lifecycle yet, returns null.
        return when (type.ordinal) {
            0 -> LifecycleEvent.CREATE
            1 -> LifecycleEvent.START
            2 -> LifecycleEvent.RESUME
            3 -> LifecycleEvent.PAUSE
            4 -> LifecycleEvent.STOP
            5 -> LifecycleEvent.DESTROY
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
