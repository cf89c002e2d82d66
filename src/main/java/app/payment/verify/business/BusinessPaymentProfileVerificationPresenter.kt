/*
 * Runs the verification state machine. Observers watch Presenting.stateSubject for a StateHolder
 * that holds a State, the email to show and a reverify flag. Activation sets the first state from
 * initParams. After that, checkVerification polls the server while in EMAIL_SENT, and moves to
 * VERIFIED once the fetched profile no longer needs verification. resendEmail and onContinue
 * switch between states or hand off to the listener. The profile is published on
 * paymentProfileSubject before VERIFIED is emitted, so onVerified can forward it.
 */
package app.payment.verify.business

import app.alert.AlertDialogFactory
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder.InitParams
import app.rib.interactor.RibInteractor as LeafInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.ride.model.ApiErrorCode
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.observeOnMainSingleUi
import app.util.okButton
import app.util.subscribeOnIoSingle
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserGetPaymentProfileWithActivationStatusTokenParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileVerificationEmailParams
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter

class BusinessPaymentProfileVerificationPresenter : LeafInteractor<VerificationViewModel, BusinessPaymentProfileVerificationRouter>(), PresenterActions {

    interface Listener {

        fun onVerified(paymentProfile: PaymentProfileDTO)
        fun onContinue()
    }

    /**
     * Must be assigned before activation, since reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initParams: InitParams
    lateinit var listener: Listener

    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ThrowableCallback
    lateinit var alertManager: AlertDialogFactory

    val presenting: Presenting by lazy { Presenting() }

    /**
     * state is nullable, but updateState always fills it in; email comes from the params for
     * Verification and from the profile for Reverification.
     */
    data class StateHolder(
            val state: State?,
            val email: String,
            val isReverify: Boolean)

    /**
     * Transitions: Verification starts at EMAIL_SENT and Reverification at REVERIFY. In reverify,
     * a resend followed by OK moves to EMAIL_SENT. A verified poll moves EMAIL_SENT to VERIFIED,
     * and Reverification's onContinue goes back to REVERIFY.
     */
    enum class State {
        EMAIL_SENT,
        REVERIFY,
        VERIFIED
    }

    override fun onDidBecomeActive(bundle: Bundle?) {
        super.onDidBecomeActive(bundle)

        // Emits the initial state so that subscribers to the BehaviorSubject get a value at once.
        initParams?.let {
            when (it) {
                is InitParams.Verification -> updateState(State.EMAIL_SENT)

                is InitParams.Reverification -> updateState(State.REVERIFY)
            }
        }
    }

    // Interactable

    override fun close() {
        router.close()
    }

    override fun checkVerification() {
        // In any other state this call does nothing, so repeated calls after VERIFIED fire no more
        // requests.
        if (presenting.stateSubject.value?.state == State.EMAIL_SENT) {
            initParams?.let {
                when (it) {
                    is InitParams.Verification -> {
                        // The new sign-up is looked up by its activation token; if the result has
                        // no paymentProfile, the !! throws and the error branch passes it on to
                        // apiOnError.
                        apiController.api
                                .getPaymentProfileWithActivationStatusToken(UserGetPaymentProfileWithActivationStatusTokenParams(it.token))
                                .map { result -> result.paymentProfile!! }
                                .subscribeOnIoSingle()
                                .observeOn(AndroidSchedulers.mainThread())
                                .untilInactiveSingle(this)
                                .subscribeBy(
                                        { t: Throwable ->
                                            if (t !is TadaHttpException || t.errorDto?.code != ApiErrorCode.PAYMENT_PROFILE_DOES_NOT_EXIST) {
                                                // PAYMENT_PROFILE_DOES_NOT_EXIST is ignored and
                                                // counts as not yet verified, so the user can check
                                                // again; every other error goes to apiOnError.
                                                apiOnError(t)
                                            }
                                        },
                                        onSuccess = { paymentProfile: PaymentProfileDTO ->
                                            if (!paymentProfile.needsVerification) {
                                                // Published before the state change, so observers
                                                // reacting to VERIFIED find the profile already in
                                                // paymentProfileSubject.
                                                presenting.paymentProfileSubject.onNext(paymentProfile)
                                                updateState(State.VERIFIED)
                                            }
                                        }
                                )
                    }

                    is InitParams.Reverification -> {
                        // Reverification fetches the existing profile by id through the
                        // repository, and applies the same error filter and success rule as the
                        // token path.
                        apiController.getPaymentProfile(it.paymentProfile.id)
                                .observeOn(AndroidSchedulers.mainThread())
                                .untilInactiveSingle(this)
                                .subscribeBy(
                                        { t: Throwable ->
                                            if (t !is TadaHttpException || t.errorDto?.code != ApiErrorCode.PAYMENT_PROFILE_DOES_NOT_EXIST) {
                                                apiOnError(t)
                                            }
                                        },
                                        onSuccess = { paymentProfile: PaymentProfileDTO ->
                                            if (!paymentProfile.needsVerification) {
                                                presenting.paymentProfileSubject.onNext(paymentProfile)
                                                updateState(State.VERIFIED)
                                            }
                                        }
                                )
                    }
                }
            }
        }
    }

    /**
     * For a new sign-up the listener takes over; for reverification the screen goes back to
     * REVERIFY, where the user can ask for an email.
     */
    override fun onContinue() {
        initParams?.let {
            when (it) {
                is InitParams.Verification -> {
                    listener.onContinue()
                }

                is InitParams.Reverification -> {
                    updateState(State.REVERIFY)
                }
            }
        }
    }

    override fun resendEmail() {
        initParams?.let {
            when (it) {
                is InitParams.Verification -> {
                    // Sends the activation email again with the original sign-up details; on
                    // success the default dialog is shown and the state stays at EMAIL_SENT.
                    apiController.sendBusinessPaymentProfileActivationEmail(UserSendBusinessPaymentProfileActivationEmailParams(
                            it.email,
                            it.bizCompanyId,
                            it.name))
                            .observeOnMainSingleUi()
                            .bindLoading()
                            .untilInactiveSingle(this)
                            .subscribeBy(
                                    apiOnError,
                                    onSuccess = {
                                        alertManager.buildDialog(EmailSentAlertDefault).show()
                                    }
                            )
                }

                is InitParams.Reverification -> {
                    // Asks for a verification email for the existing profile id; bindLoading wraps
                    // the request while it runs.
                    apiController.api
                            .sendBusinessPaymentProfileVerificationEmail(UserSendBusinessPaymentProfileVerificationEmailParams(it.paymentProfile.id))
                            .subscribeOnIoSingle()
                            .observeOnMainSingleUi()
                            .bindLoading()
                            .untilInactiveSingle(this)
                            .subscribeBy(
                                    apiOnError,
                                    onSuccess = {
                                        alertManager.buildDialog { val b = this
                                            b.title = b.context.getString(R.string.business_payment_profile_email_sent_alert_title)
                                            // The state moves to EMAIL_SENT only once OK is
                                            // pressed, and that state is what enables polling in
                                            // checkVerification.
                                            b.okButton { updateState(State.EMAIL_SENT) }
                                        }.show()
                                    }
                            )
                }
            }
        }
    }

    override fun onVerified() {
        // Does nothing if no verified profile has been published yet, so the listener is called
        // only after a successful check.
        presenting.paymentProfileSubject.value?.let { listener.onVerified(it) }
    }

    fun updateState(newState: State) {
        initParams?.let {
            when (it) {
                is InitParams.Verification -> {
                    presenting.stateSubject.onNext(StateHolder(newState, it.email, false))
                }
                is InitParams.Reverification -> {
                    presenting.stateSubject.onNext(StateHolder(newState, it.paymentProfile.email, true))
                }
            }
        }
    }

    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes again gets the current
     * state and profile straight away.
     */
    class Presenting {

        val stateSubject: BehaviorSubject<StateHolder> = BehaviorSubject.create()
        val paymentProfileSubject: BehaviorSubject<PaymentProfileDTO> = BehaviorSubject.create()
    }
}
