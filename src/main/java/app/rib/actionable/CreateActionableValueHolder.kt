package app.rib.actionable

import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional

/**
 * A holder whose value is the Sentinel and whose actionable item is the item this Single gives
 * (for example the interactor of a screen the Single attaches).
 */
fun <A : ActivityStateSource> Single<A>.createActionableValueHolder(): ActionableValueHolder<ActionableValueHolder.Sentinel, A> =
    ActionableValueHolder(map { Optional(ActionableValueHolder.Data(ActionableValueHolder.Sentinel, it)) })
