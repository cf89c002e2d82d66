/*
 * Casts its input to ActionableValueHolder.Data and returns it inside Optional; other input types
 * throw.
 */
package app.rib.actionable

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalDataWrapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        it as ActionableValueHolder.Data<*, *>
        return Optional(it)
    }

}
