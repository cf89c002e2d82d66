/*
 * Adapts a Kotlin function into an RxJava Function that applies Optional.map; each input must be
 * an Optional.
 */
package app.core

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

class OptionalMapper(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(optional: Any?): Any? {
        return (optional as Optional<*>).map(function)
    }
}
