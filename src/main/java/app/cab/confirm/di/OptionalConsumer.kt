/*
 * Casts each received item to an optional EstimationsInfo and emits it on the owner presenter's
 * subject; an item that is not an Optional fails the cast.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.libs.kotlin.Optional

class OptionalConsumer(
    private val owner: ConfirmPresenter.Sink
) : Consumer<Any> {
    override fun accept(t: Any) {
        owner.presenter.subject.emit(t as Optional<ConfirmViewPresenter.EstimationsInfo>)
    }
}
