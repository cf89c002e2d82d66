package app.lifecycle

import io.reactivex.rxjava3.core.Observable
import z0.k.a.a.k
import z0.k.a.a.w.b

abstract class LifecycleRibActivity : k(), LifecycleEventSource {

    override fun valueStream(): Observable<LifecycleEvent?> {


        return e.hide().map { convert3(it) }
    }

    override fun currentValue(): LifecycleEvent? {
        return convert3(d_4.a0())
    }


    /**
     * Maps by ordinal, so the source enum must keep this order; a null input or null type gives
     * null.
     */
    protected fun convert3(from: b?): LifecycleEvent? {
        val type = from?.a_5 ?: return null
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
