/*
 * Drives the code-entry form. It relays submit and cancel from the view to the parent listener.
 * Once active, it subscribes to send-code results, verification results and the stored SMS code,
 * and turns them into view states, inline error messages, a countdown and values on the
 * phoneNumber subject. All output goes through the lazily created CodeFormStreams shared with the
 * view. The lateinit fields must be set before didBecomeActive, cancel or submitCode runs, or the
 * access throws.
 */
package app.phone.number.form.di

import app.phonenumber.di.PhoneNumberEditorBuilder
import app.phonenumber.di.PhoneNumberEditorInteractor.SendCodeResult
import app.phonenumber.di.PhoneNumberEditorInteractor.VerifyResult
import app.phonenumber.di.VerificationCodeSource
import app.rib.interactor.RibInteractor
import app.rx.actions.RxSubscriptions.subscribe
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.PreferencesStore
import app.ui.state.ViewState
import app.util.observeOnMainEagerFirst
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormRouter

class PhoneNumberCodeFormInteractor :
    RibInteractor<CodeFormPresentation, PhoneNumberCodeFormRouter>(), CodeFormPresenter {

    /**
     * Holds the running countdown subscription, so that a newer expiry replaces the timer instead
     * of adding a second one.
     */
    var countdownDisposable : Disposable? = null

    lateinit var listener : CodeFormListener

    lateinit var sendVerificationCodeResultStream : PhoneNumberEditorBuilder.VerificationResultStore

    lateinit var verificationResultStream : PhoneNumberEditorBuilder.EditorStateStore

    lateinit var apiOnError : ApiErrorHandler

    lateinit var prefs : PreferencesStore

    val streams : CodeFormStreams by lazy {
        CodeFormStreams()
    }

    override fun cancel() {
        // The view receives InProgress before the listener is told to cancel.
        streams.uiEvents.onNext(ViewState.InProgress())
        listener.onCancel()
    }

    override fun onSaveInstanceState(
        savedState : Bundle) {
            // Persists the code currently in the view, so the smsVerificationCode subscription
            // below can replay it when the form becomes active again.
            prefs.smsVerificationCode.set(router.view.code)
        }

    override fun didBecomeActive(savedState : Bundle?) {
        super.didBecomeActive(savedState)

        val successResultSubject = sendVerificationCodeResultStream.successResultSubject
        // Each success from the send-code stream yields an expiry that starts a fresh countdown.
        subscribe(Observable.create(VerificationCodeSource(successResultSubject))) {
            val expiry = it.expiry
            // A previous countdown is disposed only if it is still live; the new subscription then
            // overwrites the reference.
            countdownDisposable?.let {
                if (!it.isDisposed) {
                    countdownDisposable!!.dispose()
                }
            }
            // Every 500 ms, the tick is mapped to the milliseconds left until expiry, and
            // takeWhile completes the timer once that value reaches zero or below.
            // distinctUntilChanged compares milliseconds, not seconds, so equal seconds still
            // repeat. With 2300 ms left, ticks give about 1800, 1300, 800 and 300 ms, which the
            // view receives as 1, 1, 0 and 0.
            countdownDisposable = subscribe(
                Observable.interval(500, TimeUnit.MILLISECONDS)
                    .map(RemainingMillisMapper(expiry))
                    .takeWhile { it > 0 }
                    .distinctUntilChanged()
                    .filter { it > 0 }
                    .map(MillisToSecondsMapper), onNext = CountdownTickHandler(this))
        }

        val sendCodeResults = sendVerificationCodeResultStream.observe().observeOnMainEagerFirst()
        subscribe(sendCodeResults) {
            // Success clears the progress state. Error shows a failure and passes the throwable to
            // the generic API error handler. Any other result type is ignored.
            if ((it) is SendCodeResult.Success) {
                streams.uiEvents.onNext(ViewState.Idle)
            } else {
                if ((it) is SendCodeResult.Error) {
                    streams.uiEvents.onNext(ViewState.Failure((it).throwable))
                    apiOnError((it).throwable)
                    return@subscribe
                }
            }
        }

        val verificationResults = verificationResultStream.observe().observeOnMainEagerFirst()
        subscribe(verificationResults) {
            if ((it) is VerifyResult.Success) {
                streams.uiEvents.onNext(ViewState.Idle)
            } else {
                if ((it) is VerifyResult.Error) {
                    streams.uiEvents.onNext(ViewState.Failure((it).throwable))
                    // These error codes come with a message that is shown inline instead of the generic handler
                    when ((((it).throwable as? TadaHttpException)?.errorDto?.code?.ordinal)) {
                        in 33..35, 28 -> {
                            // A missing message yields -1, so only non-empty text is emitted. That
                            // path returns early and skips apiOnError; otherwise control falls
                            // through to the generic handler below.
                            if (((it).throwable as? TadaHttpException)?.errorDto?.message?.length ?: -1 > 0) {
                                streams.errorMessage.onNext(((it).throwable as? TadaHttpException)?.errorDto?.message!!)
                                return@subscribe
                            }
                        }
                    }

                    apiOnError((it).throwable)
                    return@subscribe
                }
            }
        }

        // Only present values of the stored code reach phoneNumber, because OptionalValueSource
        // drops empty Optionals.
        subscribe(Observable.create(OptionalValueSource(prefs.smsVerificationCode.observe()))) {
            streams.phoneNumber.onNext(it)
        }
    }

    override fun submitCode(code : String) {
        // Clears any earlier inline error before the new attempt. Progress then shows until a
        // verification result sets Idle or Failure.
        streams.errorMessage.onNext("")
        streams.uiEvents.onNext(ViewState.InProgress())
        listener.onCodeSubmitted(code)
    }

    interface CodeFormListener {

        fun onCancel()

        fun onCodeSubmitted(code : String)

    }

    /**
     * Shared by the interactor and the view. The PublishSubjects deliver only to current
     * subscribers, while phoneNumber replays its latest value to anyone who subscribes later.
     */
    class CodeFormStreams {

        @JvmField val errorMessage : PublishSubject<String> = PublishSubject.create()

        @JvmField val uiEvents : PublishSubject<ViewState> = PublishSubject.create()

        @JvmField val countdownSeconds : PublishSubject<Long> = PublishSubject.create()

        @JvmField val phoneNumber : BehaviorSubject<String> = BehaviorSubject.create()

    }

    class OptionalValueSource(
        private val source : Observable<Optional<String>>) : ObservableOnSubscribe<String> {

        /**
         * Errors and completion from the source are forwarded, and each Optional is unwrapped so
         * that only non-null values are emitted. Disposing the emitter disposes the source
         * subscription.
         */
        override fun subscribe(emitter : ObservableEmitter<String>) {
            emitter.setDisposable(source.subscribeBy({ emitter.onError(it)
            }, { emitter.onComplete()
            }) {
                val value = (it).value
                if (value != null) {
                    emitter.onNext(value)
                }
            })
        }
    }
}
