/*
 * Maps an Optional holding ActionableValueHolder.Data to an Optional of only its value; empty
 * input gives empty output.
 */
package app.rib.actionable

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object ValueOptionalMapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        @Suppress("UNCHECKED_CAST")
        it as Optional<ActionableValueHolder.Data<*, *>>

        if (it.isPresent)
            return Optional(it.get().value)
        else
            return Optional<Any>(null)
    }

}
