package app.lifecycle

import io.reactivex.rxjava3.core.Observable
import kotlin.NoWhenBranchMatchedException
import z0.k.a.a.g
import z0.k.a.a.m
import z0.k.a.a.w.c

abstract class LifecycleRibInteractor<P, R : m<*, *>?> :
    g<P, R>(), ActiveStateSource {


    override fun valueStream(): Observable<ActiveState?> {
        return a0()
                .map { convert2(it as c) }
    }

    override fun currentValue(): ActiveState? {
        return convert2(b_4.a0())
    }

    /**
     * Maps by ordinal: 0 is ACTIVE, 1 is INACTIVE, others throw; null gives null.
     */
    protected fun convert2(from: c?): ActiveState? {
        val state = from ?: return null
        return when (state.ordinal) {
            0 -> ActiveState.ACTIVE
            1 -> ActiveState.INACTIVE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
