/*
 * Maps an Optional to whether it holds a value, discarding the value itself.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalValueMapper : Function<Optional<Any>, Boolean> {
    override fun apply(t: Optional<Any>): Boolean = t.isPresent
}
