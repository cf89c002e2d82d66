/*
 * Drives the screen that settles a failed payment. On activation it attaches a payment option
 * list, feeds the amount and profile visibility into PresentingState, and refreshes payment
 * methods and profiles. The option list reports choices through PaymentOptionListener into
 * presenting's subjects, and resolve reads the latest choice from there. resolve checks that
 * choice, may bind a method to the personal profile, and asks the server to settle the payment. It
 * then polls the payment through fetchPayment until the payment settles or a 15-second deadline
 * passes, and shows a success or failure alert.
 */
package f.a.a.a.a.a.a.payment

import app.util.observeOnMain
import app.util.okButton
import app.util.showAndSubscribe
import app.util.subscribeOnIo
import app.util.toStringValue
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle
import android.app.Activity
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.alert.AlertDialogFactory
import payment.option.PaymentOption
import payment.option.PaymentOptionType
import payment.option.list.PaymentOptionListBuilder
import payment.option.list.PaymentOptionListInteractor
import app.ride.model.ApiErrorCode
import app.rib.interactor.RibInteractor
import app.ui.state.ViewState
import com.uber.rib.core.Bundle
import app.util.hasOnlyPersonalProfile
import app.util.toPaymentMethodWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.PaymentDTO
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserGetPaymentParams
import kr.co.talvatix.tada.model.server.UserGetPaymentResult
import kr.co.talvatix.tada.model.server.UserResolveFailedPaymentParams
import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidRouter

class UnpaidInteractor : RibInteractor<QuataTixContext, UnpaidRouter>(), ResolveListener {
    
    interface UnpaidListener {
        fun onResolved()
    }
    
    /**
     * Created on first access; the builder reads it before injection and shares the same instance
     * with QuataTixContext.
     */
    val presenting by lazy { PresentingState() }
    
    /**
     * These fields must be assigned before didBecomeActive or resolve reads them, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initParams: UnpaidBuilder.InitParams
    lateinit var activity: Activity
    lateinit var apiController: RiderRepository
    lateinit var prefs: RiderState
    lateinit var apiOnError: ThrowableCallback
    lateinit var listener: UnpaidListener
    lateinit var alertManager: AlertDialogFactory
    
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        
        val router = router
        
        run {
            // The list is built in SELECT style into the view's paymentOptionContainer and
            // attached as a child, so its selections reach PaymentOptionListener.
            val builder = router.paymentRouter.build(
                router.view.paymentOptionContainer, PaymentOptionListBuilder.InitParams(
                    PaymentOptionListInteractor.Style.SELECT, null, false
                )
            )
            router.attachChild(builder)
        }
        
        // The flag is true whenever the profiles include anything beyond a personal one;
        // syncObservable links it to shouldShowProfile.
        prefs.paymentProfiles.observe().map { !it.hasOnlyPersonalProfile() }.let {
            syncObservable(it, presenting.shouldShowProfile)
        }
        
        // Requires initParams.failedPayment to be non-null; otherwise the !! throws during
        // activation.
        presenting.positionSubject.onNext(initParams.failedPayment!!.amount)
        
        // Both fetches run together and their results are discarded. Any error goes to apiOnError.
        Singles.zip(apiController.fetchPaymentMethods(), apiController.fetchPaymentProfiles()).ignoreElement().untilInactiveCompletable(this).subscribeBy(apiOnError)
    }
    
    override fun handleBackPress(): Boolean {
        val consumed = super.handleBackPress()
        if (consumed) {
            return consumed
        }
        
        // Only reached when no child consumed the press; the whole activity closes, and true
        // reports the press as handled.
        activity.finish()
        return true
    }
    
    override fun resolve() {
        val params = initParams
        val failedPayment = params.failedPayment
        val selectedValue = presenting.selectedPaymentOptionSubject.value
        val selectedOption = selectedValue?.value
        // A null subject value means nothing has been selected yet, and a null inside the Optional
        // means the list cleared the selection; either way only the empty-choice alert is shown.
        if (selectedOption == null) {
            val hasOnlyPersonal = prefs.paymentProfiles.value.hasOnlyPersonalProfile()
            val builder = EmptyAlertSetter(hasOnlyPersonal)
            alertManager.buildDialog(builder).showAndSubscribe(this)
            return
        }
        
        // Kept in a ref because the error alert reads the message from it
        val profileEmptyMsgResId = Ref.ObjectRef<Int?>()
        // Yields an alert message id, or null when the choice may proceed. Method options always
        // yield null. Checks run in order, so a profile with insufficient biz credit gets the
        // credit message even if its status is also inactive.
        profileEmptyMsgResId.element = run profileEmptyMsgResId@{
            if (selectedOption is PaymentOption.Profile) {
                val method = selectedOption.profile.paymentMethod ?: return@profileEmptyMsgResId R.string.payment_profile_method_empty_alert_msg
                if (method.toPaymentMethodWrapper() == null) {
                    alertManager.buildDialog(UnknownErrorAlert).showAndSubscribe(this)
                    // A non-local return out of resolve, so no request is made after the
                    // unknown-error alert.
                    return
                }
                
                val bizCredit = method.bizCredit
                if (bizCredit != null && bizCredit.insufficientCredit) {
                    return@profileEmptyMsgResId R.string.payment_method_biz_credit_insufficient_msg
                }
                
                val status = method.status
                // Only ACTIVE and PAYMENT_FAILED methods are allowed through.
                if (status != PaymentMethodDTO.PaymentMethodStatus.ACTIVE && status != PaymentMethodDTO.PaymentMethodStatus.PAYMENT_FAILED) {
                    return@profileEmptyMsgResId R.string.payment_profile_method_not_active_alert_msg
                }
            }
            
            return@profileEmptyMsgResId null
        }
        
        if (profileEmptyMsgResId.element != null) {
            val builder = ErrorMessageSetter(profileEmptyMsgResId)
            alertManager.buildDialog(builder).showAndSubscribe(this)
            return
        }
        
        // Without a method id, resolve ends silently with no alert.
        val paymentMethodId = selectedOption.getPaymentMethod()?.id ?: return
        // For a Method, this is the first PERSONAL profile's id, or null if there is none. For a
        // Profile, it is that profile's own id.
        val paymentProfileId = when (selectedOption) {
            is PaymentOption.Method ->
                prefs.paymentProfiles.value.firstOrNull { it.type == PaymentProfileDTO.AccountType.PERSONAL }?.id
            is PaymentOption.Profile -> selectedOption.profile.id
        }
        
        // Binding happens only for a bare method when a personal profile exists; otherwise an
        // already-complete Completable stands in.
        val completable = if (selectedOption is PaymentOption.Method && paymentProfileId != null) {
            apiController.bindPaymentMethod(paymentProfileId, selectedOption.method.id)
        } else {
            Completable.complete()
        }
        
        // The profile id is sent as a string, or null. A response without a payment makes the !!
        // throw, which reaches the error handler below.
        val single = (apiController.api().resolveFailedPayment(UserResolveFailedPaymentParams(failedPayment!!.id, paymentMethodId,
                paymentProfileId?.let { it.toStringValue() }
            ))
                .map { it.payment!! }).subscribeOnIo()
        
        // The resolve request starts only after binding completes; a binding error skips it.
        val paymentSingle = completable.andThen(single)
        
        // The deadline is fixed when the resolve response arrives; at 1,000,000 ms it becomes
        // 1,015,000 ms.
        val resultSingle = paymentSingle.flatMap(object : Function<PaymentDTO, Single<UserGetPaymentResult>> {
            override fun apply(payment: PaymentDTO): Single<UserGetPaymentResult> =
                fetchPayment(payment.id, TimeUnit.SECONDS.toMillis(15) + System.currentTimeMillis())
        })
        
        val mainSingle = resultSingle.observeOnMain()
        // The request's status is tracked into apiStatusSubject, and the result is handled on the
        // main thread.
        mainSingle.trackSingle(presenting.apiStatusSubject).untilInactiveSingle(this)
            .subscribeBy(
                { error ->
                    apiOnError(error)
                    if (error is TadaHttpException) {
                        val payload = error.errorDto
                        // A changed profile triggers a profile refresh, whose own errors are
                        // ignored by the empty handler.
                        if (payload?.code == ApiErrorCode.PAYMENT_PROFILE_CHANGED) {
                            apiController.fetchPaymentProfiles().untilInactiveSingle(this).subscribeBy({ })
                        }
                    }
                }, onSuccess = { result ->
                    when (result.payment?.status ?: return@subscribeBy) {
                        kr.co.talvatix.tada.model.PaymentDTO.PaymentStatus.COMPLETED -> {
                            // The success alert cannot be dismissed without OK, which notifies the
                            // listener and then navigates back.
                            alertManager.buildDialog {
                                cancelable = false
                                titleResId = R.string.unpaid_resolved_success_title
                                messageResId = R.string.unpaid_resolved_success_message
                                okButton {
                                    this@UnpaidInteractor.listener.onResolved()
                                    this@UnpaidInteractor.router.navigateBack()
                                }
                            }.show()
                        }
                        
                        kr.co.talvatix.tada.model.PaymentDTO.PaymentStatus.FAILED -> {
                            alertManager.buildDialog {
                                // The gateway error text is formatted into the message and may be
                                // null.
                                message = context.getString(R.string.unpaid_resolve_failed_message, result.pgErrorMessage?.value)
                                this.okButton()
                            }.show()
                        }

                        // Pending or retrying payments still unsettled at the deadline show nothing.
                        else -> Unit
                    }
                })
    }
    
    // Polls the payment once a second until it has settled or the deadline has passed; errors are retried
    private fun fetchPayment(paymentId: String, deadlineMillis: Long): Single<UserGetPaymentResult> {
        // Past the deadline a last request is made as it is: its error ends the polling, and its
        // result would end it below anyway.
        if (System.currentTimeMillis() >= deadlineMillis) {
            // This request is not retried.
            return apiController.api().getPayment(UserGetPaymentParams(paymentId)).subscribeOnIo()
        }
        // On error or an unsettled status, the function calls itself again with the same deadline,
        // and each recursive result is delayed by one second. Settled results, or any result after
        // the deadline, end the recursion.
        return apiController.api().getPayment(UserGetPaymentParams(paymentId)).subscribeOnIo()
            .onErrorResumeNext { fetchPayment(paymentId, deadlineMillis).delay(1, TimeUnit.SECONDS) }
            .flatMap { result ->
                val status = result.payment?.status
                if (System.currentTimeMillis() < deadlineMillis &&
                    status != kr.co.talvatix.tada.model.PaymentDTO.PaymentStatus.COMPLETED &&
                    status != kr.co.talvatix.tada.model.PaymentDTO.PaymentStatus.FAILED
                ) {
                    return@flatMap fetchPayment(paymentId, deadlineMillis).delay(
                        1, TimeUnit.SECONDS
                    )
                }
                
                Single.just(result)
            }
    }
    
    /**
     * Holds the screen state shared with QuataTixContext.
     */
    class PresentingState {
        /**
         * Holds the failed payment's amount, set once on activation.
         */
        val positionSubject: BehaviorSubject<Int> = BehaviorSubject.create()
        val selectedPaymentOptionSubject: BehaviorSubject<Optional<PaymentOption>> = BehaviorSubject.create()
        /**
         * Starts as METHOD until the list reports another type.
         */
        val paymentOptionTypeSubject: BehaviorSubject<PaymentOptionType> = BehaviorSubject.createDefault(PaymentOptionType.METHOD)
        val apiStatusSubject: BehaviorSubject<ViewState> = BehaviorSubject.create()
        /**
         * Starts hidden until the profile check emits.
         */
        val shouldShowProfile: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    }
    
    /**
     * Bridges the option list child to the subjects above.
     */
    inner class PaymentOptionListener : PaymentOptionListInteractor.Listener {
        override fun onPaymentOptionSelected(paymentOption: PaymentOption?) {
            presenting.selectedPaymentOptionSubject.onNext(Optional(paymentOption))
        }
        
        override fun onPaymentOptionTypeChanged(paymentOptionType: PaymentOptionType) {
            presenting.paymentOptionTypeSubject.onNext(paymentOptionType)
        }
    }
}
