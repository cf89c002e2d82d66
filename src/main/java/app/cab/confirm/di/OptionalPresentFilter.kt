/*
 * Rx predicate that passes only present Optionals; any other input fails the cast with
 * ClassCastException.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Predicate
import kr.co.talvatix.libs.kotlin.Optional

object OptionalPresentFilter : Predicate<Any> {
    override fun test(it: Any) = (it as Optional<*>).isPresent
}
