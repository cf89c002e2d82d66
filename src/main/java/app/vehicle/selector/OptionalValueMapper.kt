/*
 * RxJava Function that maps an Optional<String> to whether it holds a non-null value.
 */
package app.vehicle.selector

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalValueMapper : Function<Optional<String>, Boolean> {
    /**
     * An empty Optional maps to false.
     */
    override fun apply(t: Optional<String>): Boolean {
        return t.value != null
    }
}
