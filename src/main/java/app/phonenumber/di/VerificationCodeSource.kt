/*
 * Turns a stream of Optional send-code results into a stream of only the present results. On
 * subscribe it subscribes to the source, forwards each unwrapped value, passes errors through
 * tryOnError and passes completion on. It ties that subscription to the emitter, so disposing
 * downstream also disposes the source subscription.
 */
package app.phonenumber.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeResult

/** Emits the present results of [source] and passes on its error and completion. */
internal class VerificationCodeSource(val source: Observable<Optional<UserSendPhoneNumberVerificationCodeResult>>) : ObservableOnSubscribe<UserSendPhoneNumberVerificationCodeResult> {

    class OnErrorAction(private val emitter: ObservableEmitter<UserSendPhoneNumberVerificationCodeResult>) : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            // tryOnError does not deliver the error if the emitter is already disposed, and it
            // does not send it to the global RxJava error handler.
            emitter.tryOnError(error)
        }
    }

    class OnCompleteAction(private val emitter: ObservableEmitter<UserSendPhoneNumberVerificationCodeResult>) : Function0<Unit> {
        override fun invoke() {
            emitter.onComplete()
        }
    }

    override fun subscribe(emitter: ObservableEmitter<UserSendPhoneNumberVerificationCodeResult>) {
        // setDisposable links the source subscription to the emitter, so cancelling the created
        // Observable stops the source subscription.
        emitter.setDisposable(source.subscribeBy(OnErrorAction(emitter), OnCompleteAction(emitter)) {
            // Empty Optionals are skipped, so a source value wrapping null produces no emission at
            // all.
            it.value?.let { emitter.onNext(it) }
        })
    }
}
