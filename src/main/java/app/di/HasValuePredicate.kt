/*
 * Passes an optional ride only when it holds a value; empty optionals are rejected.
 */
package app.di

import io.reactivex.rxjava3.functions.Predicate
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideDTO

object HasValuePredicate : Predicate<Optional<RideDTO>> {
    override fun test(t: Optional<RideDTO>): Boolean =
        t.isPresent
}
