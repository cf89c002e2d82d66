/*
 * RxJava Function that maps any Optional to its isPresent flag, not to the wrapped value.
 */
package app.menu.vehiclecreator

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalValueExtractor : Function<Optional<*>, Boolean> {
    override fun apply(optional: Optional<*>): Boolean {
        return optional.isPresent
    }
}
