/*
 * Exposes a RIB interactor's lifecycle as ActiveState values. The stream and the current value
 * both pass through convert2, which maps the library event by ordinal.
 */
package app.lifecycle

import io.reactivex.rxjava3.core.Observable
import kotlin.NoWhenBranchMatchedException
import com.uber.rib.core.Interactor
import com.uber.rib.core.Router
import com.uber.rib.core.InteractorEvent

abstract class LifecycleRibInteractor<P, R : Router<*, *>?> :
    Interactor<P, R>(), ActiveStateSource {


    override fun valueStream(): Observable<ActiveState> {
        return lifecycle()
                .map { convert2(it)!! }
    }

    override fun currentValue(): ActiveState? {
        return convert2(peekLifecycle())
    }

    protected fun convert2(from: InteractorEvent?): ActiveState? {
        // A null event returns null. Otherwise ordinal 0 maps to ACTIVE, 1 maps to INACTIVE, and
        // any other ordinal throws.
        val state = from ?: return null
        return when (state.ordinal) {
            0 -> ActiveState.ACTIVE
            1 -> ActiveState.INACTIVE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
