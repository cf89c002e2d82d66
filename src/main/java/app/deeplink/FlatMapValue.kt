package app.deeplink

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional

/**
 * flatMapValue for the deep link steps written as Function2 objects returning Any?: the step's
 * result is the next holder; a null result ends the chain with no value.
 */
@Suppress("UNCHECKED_CAST")
fun ActionableValueHolder<*, *>.flatMapValue(
    step: Function2<Nothing, Nothing, Any?>
): ActionableValueHolder<Any, ActivityStateSource> =
    (this as ActionableValueHolder<Any, ActivityStateSource>).flatMapValue { value, item ->
        (step as (Any, ActivityStateSource) -> Any?)(value, item) as ActionableValueHolder<Any, ActivityStateSource>?
            ?: ActionableValueHolder(Single.just(Optional<ActionableValueHolder.Data<Any, ActivityStateSource>>(null)))
    }
