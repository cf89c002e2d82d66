/*
 * A zip combiner that casts the first argument to ActiveState, then returns the second cast to
 * Optional.
 */
package app.rib.actionable

import app.lifecycle.ActiveState
import io.reactivex.rxjava3.functions.BiFunction
import kr.co.talvatix.libs.kotlin.Optional

object ActiveOptionalCombiner : BiFunction<Any, Any, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        t1 as ActiveState

        return t2 as Optional<*>
    }
}
