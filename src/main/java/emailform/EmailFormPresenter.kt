/*
 * Drives the email form: on activation it fills the shared email from saved state or the init
 * params, and on submit it asks the server to validate the address. A submission pushes InProgress
 * to eventSubject and calls listener.onLoading. It then ends with Idle and onEmailValidated, or
 * with Failure followed by either a server message on errorSubject or a call to apiOnError. A new
 * submit disposes any validation still running. listener, initParams, apiController and apiOnError
 * are lateinit and must be set before the calls that read them.
 */
package emailform

import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveCompletable
import app.rib.actionable.ActivityStateSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.ui.state.ViewState
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.server.UserValidateEmailParams
import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter
import com.uber.rib.core.Bundle

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Completable

class EmailFormPresenter : RibInteractor<EmailFormState, EmailFormRouter>(), EmailFormActions, ActivityStateSource {

    lateinit var listener: Listener

    lateinit var initParams: EmailFormBuilder.EmailFormInitParams
    
    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ThrowableCallback


    /**
     * Created once, on first access; the builder passes this same instance into EmailFormState, so
     * the view and the presenter share its subjects.
     */
    val viewState: EmailFormStreams by lazy { EmailFormStreams() }

    override val valueStream: Observable<ActiveState>
        get() = valueStream()

    override fun onCancel() {
        listener.onDismiss()
    }

    private val EMAIL_KEY = "email"
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // A saved email takes precedence; initParams is read only when none was saved, as on first
        // activation.
        viewState.email = savedInstanceState?.getString(EMAIL_KEY)
                ?: initParams.preFilledEmail
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the view's current text under the key that didBecomeActive reads back.
        outState.putString(EMAIL_KEY, (router as EmailFormRouter).view.email)
    }

    /**
     * Holds the running validation; doFinally resets it to null when the validation finishes.
     */
    var disposable: Disposable? = null
    override fun submitEmail(email: String) {
        // cancel a validation that is still running
        val current = disposable
        if (current != null) {
            if (!current.isDisposed()) current.dispose()
        }

        viewState.eventSubject.onNext(ViewState.InProgress())
        listener.onLoading()

        // the api call reduced to its completion, subscribed on io by c2
        val request = Completable.fromSingle(
                apiController.api.validateEmail(UserValidateEmailParams(email))).subscribeOnIo().observeOnMain()
                .doFinally { disposable = null }
        // G2 binds the request to this interactor
        disposable = request.untilInactiveCompletable(this)
                .subscribeBy({
                    // Failure is emitted for every error before the error is routed below.
                    viewState.eventSubject.onNext(ViewState.Failure(it))
                    if (it is TadaHttpException) {
                        val code = it.errorDto?.code
                        // for these two error codes the server's message is passed on to the form
                        if (code != null && (code.ordinal == 64 || code.ordinal == 65)) {
                            val message = it.errorDto?.message
                            if (message != null && message.isNotEmpty()) {
                                viewState.errorSubject.onNext(message)
                                // When a server message is shown, the generic error callback is
                                // skipped.
                                return@subscribeBy
                            }
                        }
                    }
                    apiOnError.invoke(it)
                }, {
                    // On success the form returns to Idle and then reports the validated address.
                    viewState.eventSubject.onNext(ViewState.Idle)
                    listener.onEmailValidated(email)
                })
    }

    class EmailFormStreams {
        lateinit var email: String

        val eventSubject = PublishSubject.create<ViewState>()
        val errorSubject = PublishSubject.create<String>()
    }

    interface Listener {
        fun onDismiss()
        fun onEmailValidated(email: String)
        fun onLoading()
    }
}
