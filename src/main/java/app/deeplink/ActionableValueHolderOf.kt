package app.deeplink

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional

/**
 * A holder over a source whose items are typed only as Any (a Single mapped through
 * OptionalDataMapper): each item is an Optional of ActionableValueHolder.Data, keyed by Sentinel
 * like every deep link step.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ActionableValueHolder(source: Single<*>): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource> =
    ActionableValueHolder(source as Single<Optional<ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActivityStateSource>>>)
