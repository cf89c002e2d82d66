/*
 * Predicate that passes only Optionals holding a value, of any type.
 */
package app.rider.root

import io.reactivex.rxjava3.functions.Predicate
import kr.co.talvatix.libs.kotlin.Optional

object OptionalPresentFilter : Predicate<Optional<*>> {
    override fun test(t: Optional<*>) = t.isPresent
}
