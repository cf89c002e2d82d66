/*
 * Holds true only when both arguments, cast to Optional, are empty, for example when neither a
 * ride nor a min ride is present.
 */
package app.ride.state

import io.reactivex.rxjava3.functions.BiPredicate
import kr.co.talvatix.libs.kotlin.Optional

object BothEmptyPredicate : BiPredicate<Any, Any> {
    override fun test(t1: Any, t2: Any): Boolean {
        val ride = t1 as Optional<*>
        val minRide = t2 as Optional<*>
        return ride.isEmpty && minRide.isEmpty
    }
}
