/*
 * Turns a stream of optional rides into a stream of rides, passing on only the values that are
 * present and relaying errors and completion through the two nested action classes.
 */
package app.rider.main

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideDTO

class RideStreamSource(
    private val source: Observable<Optional<RideDTO>>
) : ObservableOnSubscribe<RideDTO> {

    /**
     * For example, a source that emits Optional(ride), Optional(null) and Optional(ride2) reaches
     * subscribers as ride and ride2. The source subscription is handed to the emitter, so
     * disposing downstream also disposes it.
     */
    override fun subscribe(emitter: ObservableEmitter<RideDTO>) {
        source.subscribeBy(
            ErrorEmitAction(emitter),
            CompleteEmitAction(emitter),
            { it.value?.let(emitter::onNext) }
        ).let(emitter::setDisposable)
    }

    class CompleteEmitAction(private val emitter: ObservableEmitter<RideDTO>) : () -> Unit {
        override fun invoke() = emitter.onComplete()
    }

    class ErrorEmitAction(private val emitter: ObservableEmitter<RideDTO>) :
        (Throwable) -> Unit {
        override fun invoke(it: Throwable) = emitter.onError(it)
    }
}
