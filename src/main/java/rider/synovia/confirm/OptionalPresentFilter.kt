/*
 * A stateless Rx predicate that passes only Optionals holding a value, so empty ones are filtered
 * out of a stream.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Predicate
import kr.co.talvatix.libs.kotlin.Optional

internal object OptionalPresentFilter : Predicate<Optional<*>> {
    override fun test(option: Optional<*>): Boolean = option.isPresent

}
