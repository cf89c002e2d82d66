/*
 * Runs a two-step phone verification. On activation it attaches the number form; when that form
 * reports a number, sendCode asks the server for a code and, on success, attaches the code form.
 * The code form's submission reaches verifyCode, which reuses the verification token from the last
 * successful send and reports the result to listener. The phoneNumber field and presenter's
 * successful send result are the state linking the steps: verifying does nothing until a send has
 * succeeded, and a resend does nothing until a number is stored. Requests are subscribed on the IO
 * scheduler and their results are handled on the main thread.
 */
package app.phonenumber.di

import android.content.Context
import app.codeform.input.LoadingController
import app.di.SmsRetrieverSource
import app.lifecycle.ActiveState
import app.phone.number.form.di.PhoneNumberCodeFormBuilder
import app.phone.number.form.di.PhoneNumberCodeFormInteractor
import app.phone.number.form.di.PhoneNumberFormBuilder
import app.phone.number.form.di.PhoneNumberFormInteractor
import app.rib.actionable.ActivityStateSource
import app.rib.interactor.RibInteractor
import app.rider.api.RideContext
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeParams
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeParams.SmsRetrieverOption
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeResult
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberResult
import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter

/**
 * Phone number verification: the number form sends a code (u/SendPhoneNumberVerificationCode), the
 * code form verifies it (u/VerifyPhoneNumber) and the listener gets the verified-number token.
 * Send results go to [presenter], verify results to [stateHolder]; both forms watch these stores.
 */
class PhoneNumberEditorInteractor : RibInteractor<EmptyPresenter, PhoneNumberEditorRouter>(), ActivityStateSource {

    lateinit var loadingController: LoadingController

    /**
     * Like the other lateinit fields, this must be assigned before didBecomeActive runs; reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var initParams: PhoneNumberEditorBuilder.InitParams

    lateinit var listener: Listener

    lateinit var presenter: PhoneNumberEditorBuilder.VerificationResultStore

    lateinit var stateHolder: PhoneNumberEditorBuilder.EditorStateStore

    lateinit var context: Context

    lateinit var riderRepository: RideContext

    /** The number the last code was sent to, in E.164 form. */
    private var phoneNumber: String? = null

    override val valueStream: Observable<ActiveState>
        get() = valueStream()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // The first child is always the number form, prefilled with
        // initParams.preFilledPhoneNumber, or with empty text when that is null.
        router.attachPhoneNumberForm(phoneNumberFormParams(initParams.preFilledPhoneNumber))
    }

    /**
     * Null strings from initParams become empty strings, so the form never receives null for the
     * subtitle, the number or the button text.
     */
    private fun phoneNumberFormParams(preFilledPhoneNumber: String?) = PhoneNumberFormBuilder.InitParams(
        subTitle = initParams.inputSubTitle.orEmpty(),
        preFilledPhoneNumber = preFilledPhoneNumber.orEmpty(),
        actionButton = initParams.inputActionButton.orEmpty(),
        showEmailLogin = initParams.showEmailLogin,
        regionCode = initParams.regionCode
    )

    /**
     * Starts the SMS retriever (so [kr.co.talvatix.tada.rider.root.info.phone_number.TadaSmsBroadcastReceiver]
     * can pick up the code) and asks the server to send a code to [phoneNumber]. Without a running
     * retriever the server is asked for a plain SMS.
     */
    fun sendCode(phoneNumber: String) {
        // Stored before the request so the code form's resend can reuse it; the field keeps this
        // number even if the send then fails.
        this.phoneNumber = phoneNumber
        // Watchers see InProgress until Success or Error replaces it.
        presenter.set(SendCodeResult.InProgress)
        // If the SMS retriever fails to start, its error is turned into DISABLE and the send goes
        // ahead; only an error from the server call (or later) reaches onError. If it starts,
        // ENABLE_RELEASE is sent with the number.
        Single.create(SmsRetrieverSource(context))
            .map { SmsRetrieverOption.ENABLE_RELEASE }
            .onErrorReturnItem(SmsRetrieverOption.DISABLE)
            .flatMap { option ->
                riderRepository.api.sendPhoneNumberVerificationCode(
                    UserSendPhoneNumberVerificationCodeParams(phoneNumber = phoneNumber, smsRetrieverOption = option)
                )
            }
            .subscribeOnIo()
            .observeOnMain()
            .untilInactiveSingle(this)
            .subscribeBy(onError = { presenter.set(SendCodeResult.Error(it)) }) { result ->
                presenter.set(SendCodeResult.Success(result))
                // Attached only after a successful send, with the number passed to this call
                // rather than the field.
                router.attachCodeForm(
                    PhoneNumberCodeFormBuilder.InitParams(
                        phoneNumber = phoneNumber,
                        actionButton = initParams.verifyActionButton.orEmpty()
                    )
                )
            }
    }

    /**
     * Verifies [code] against the token of the last sent code; the listener gets the verified
     * phone number token.
     */
    fun verifyCode(code: String) {
        // Returns quietly while presenter.successResult is null or no number is stored; in that
        // case no InProgress state is set.
        val sent = presenter.successResult ?: return
        val phoneNumber = phoneNumber ?: return
        // Verify state is kept apart from the send state, so the send's Success, and its token,
        // stay in place for another attempt with a new code.
        stateHolder.set(VerifyResult.InProgress)
        riderRepository.api.verifyPhoneNumber(
            UserVerifyPhoneNumberParams(code = code, verificationToken = sent.verificationToken)
        )
            .subscribeOnIo()
            .observeOnMain()
            .untilInactiveSingle(this)
            .subscribeBy(onError = { stateHolder.set(VerifyResult.Error(it)) }) { result ->
                stateHolder.set(VerifyResult.Success(result))
                // Uses the number read at the start of this call.
                listener.onVerified(phoneNumber, result)
            }
    }

    /** What the phone number form reports. */
    inner class FormBuilderCallback : PhoneNumberFormInteractor.PhoneNumberFormListener {
        override fun onPhoneNumberReady(phoneNumber: String) {
            // The listener hears of the send here, before sendCode runs; a direct sendCode call
            // gives no such notice.
            listener.onSendCodeStarted()
            sendCode(phoneNumber)
        }

        override fun goBack() {
            listener.onBack()
        }
    }

    /** What the code form reports; its cancel (the resend button) sends a new code. */
    inner class CodeFormCallback : PhoneNumberCodeFormInteractor.CodeFormListener {
        override fun onCancel() {
            // Before any number has been sent there is nothing to resend, so the listener is not
            // told either.
            val phoneNumber = phoneNumber ?: return
            listener.onResend()
            sendCode(phoneNumber)
        }

        override fun onCodeSubmitted(code: String) {
            verifyCode(code)
        }
    }

    /**
     * In one run the listener hears onSendCodeStarted, then onResend for each resend, and finally
     * onVerified; onBack comes only from the number form.
     */
    interface Listener {
        fun onSendCodeStarted()

        fun onResend()

        fun onVerified(phoneNumber: String, result: UserVerifyPhoneNumberResult)

        fun onBack()
    }

    /**
     * The states sendCode writes to presenter: InProgress for each send, followed by Success or
     * Error.
     */
    sealed class SendCodeResult {
        object Idle : SendCodeResult()
        object InProgress : SendCodeResult()
        data class Success(val result: UserSendPhoneNumberVerificationCodeResult) : SendCodeResult()
        data class Error(val throwable: Throwable) : SendCodeResult()
    }

    /**
     * The states verifyCode writes to stateHolder, in the same order as the send states.
     */
    sealed class VerifyResult {
        object Idle : VerifyResult()
        object InProgress : VerifyResult()
        data class Success(val result: UserVerifyPhoneNumberResult) : VerifyResult()
        data class Error(val throwable: Throwable) : VerifyResult()
    }
}
