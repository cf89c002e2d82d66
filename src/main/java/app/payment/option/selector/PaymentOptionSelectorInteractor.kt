/*
 * Runs the selector's behaviour. On activation it attaches the payment option list child
 * configured from InitParams and refreshes profiles and methods. The list child reports selection
 * and tab changes through SelectionEventHandler into PresentingState, and submitSelection later
 * reads that state. submitSelection either shows an alert, attaches the verification child, or
 * reports the option to the listener. Back press and confirmExit ask before leaving when the
 * selection differs from the preselection. PaymentProfileListener detaches the verification child
 * once it finishes. All lateinit fields must be set before didBecomeActive, or access throws.
 */
package app.payment.option.selector

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.alert.AlertDialog
import app.alert.AlertDialogFactory
import app.alert.ResultAlertDialog
import payment.option.PaymentOption
import payment.option.PaymentOptionType
import payment.option.list.PaymentOptionListBuilder
import payment.option.list.PaymentOptionListInteractor
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RiderRepository
import app.rx.actions.subscribeWithComposite
import app.rx.actions.subscribeWithCompositeWithApiErrorHandle
import app.screen.transition.anim.BottomSlideTransitions
import app.util.noButton
import app.util.observeOnMain
import app.util.okButton
import app.util.showAndSubscribe
import app.util.toPaymentOptionKey
import app.util.toPaymentMethodWrapper
import app.util.untilInactiveCompletable
import app.util.untilInactiveMaybe
import app.util.untilInactiveSingle
import app.util.yesButton
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.root.main.payment.option.selector.PaymentOptionSelectorRouter
import com.uber.rib.core.Bundle

/** Coordinates the business logic of the payment option selector. */
class PaymentOptionSelectorInteractor :
        RibInteractor<PaymentOptionSelectorPresenter, PaymentOptionSelectorRouter>(), SelectorActions {

    lateinit var alertManager: AlertDialogFactory
    lateinit var listener: PaymentOptionSelectorListener
    lateinit var apiOnError: ApiErrorHandler
    lateinit var apiController: RiderRepository

    /**
     * Lazy so the builder can read it before activation and still get the single instance the
     * presenter holds.
     */
    val presenting by lazy { PresentingState() }

    lateinit var initParams: PaymentOptionSelectorBuilder.InitParams

    override fun didBecomeActive(activityState: Bundle?) {
        super.didBecomeActive(activityState)

        // The list child fills the view's listContainer in SELECT style, with the preselection and
        // filter taken from initParams.
        this.router.also {
            it.attachChild(
                    it.listBuilder.build(
                            it.view.listContainer,
                            PaymentOptionListBuilder.InitParams(
                                    PaymentOptionListInteractor.Style.SELECT,
                                    preselectedPaymentOptionId = initParams.preselectedPaymentOptionId,
                                    showOnlyPaymentMethod = initParams.showOnlyPaymentMethod,
                                    paymentOptionFilter = initParams.paymentOptionFilter
                            )
                    )
            )
        }

        // Both requests start together and their results are discarded; only completion or an
        // error matters, errors go to apiOnError, and the subscription ends when the interactor
        // becomes inactive.
        Completable.merge(
                listOf(
                        apiController.listPaymentProfiles().ignoreElement(),
                        apiController.listPaymentMethods().ignoreElement()
                )
        )
                .observeOnMain()
                .untilInactiveCompletable(this)
                .subscribeWithCompositeWithApiErrorHandle(apiOnError)
    }

    override fun confirmExit() {
        val initId = initParams.preselectedPaymentOptionId
        // The first value is null if the list has never emitted; the second is null if it emitted
        // "no selection". Both cases give a null key.
        val currentId = presenting.selectedPaymentOption.value?.value?.let { it.toPaymentOptionKey() }
        // For example, preselected id null and nothing chosen gives equal keys and an immediate
        // exit; preselected X with Y chosen shows the confirmation.
        if (initId != currentId) {
            (alertManager.buildDialog {
                messageResId = R.string.payment_option_selector_back_alert_message
                yesButton(null)
                noButton(null)
            } as ResultAlertDialog).observeResult()
                    .untilInactiveMaybe(this)
                    .subscribeWithComposite {
                        // Only POSITIVE leaves; a negative answer or dismissal keeps the selector
                        // open.
                        when (it) {
                            AlertDialog.AlertAction.POSITIVE -> listener.onSelectionConfirmed()
                            else -> { /* ignore */
                            }
                        }
                    }
        } else {
            listener.onSelectionConfirmed()
        }
    }

    override fun handleBackPress(): Boolean {
        // Children attached by the router get the back press first; otherwise it is always
        // consumed and exit goes through confirmExit.
        return if (super.handleBackPress()) {
            true
        } else {
            confirmExit()
            return true
        }
    }

    override fun submitSelection() {
        // check payment option and display alert if not valid
        val selectedOption = presenting.selectedPaymentOption.value?.value
        // A non-null msgResId means the selection is rejected with that message; null means it is
        // accepted.
        val msgResId = if (selectedOption == null) {
            // The empty message follows the current tab, which starts as METHOD because of the
            // subject's default.
            if (presenting.currentPaymentOptionType.value === PaymentOptionType.METHOD) {
                R.string.payment_method_selector_empty_alert_msg
            } else {
                R.string.payment_profile_selector_empty_alert_msg
            }
        } else when (selectedOption) {
            is PaymentOption.Profile -> {
                val paymentProfile = selectedOption.profile
                // A profile needing verification attaches the verification child with a bottom
                // slide and stores its attach info so PaymentProfileListener can detach it.
                // Returning here skips both the alert and the listener.
                if (paymentProfile.needsVerification) {
                    this@PaymentOptionSelectorInteractor.router.also { router ->
                        router.verificationAttachInfo = router.attachChild(
                                router.verificationBuilder.build(
                                        router.viewGroupHolder.viewGroup,
                                        BusinessPaymentProfileVerificationBuilder.InitParams.Reverification(paymentProfile)
                                ),
                                router.viewGroupHolder,
                                BottomSlideTransitions()
                        )
                    }
                    return
                }

                // Checks run in order and the first match wins, so a method with insufficient
                // credit and an inactive status shows only the credit message.
                val method = paymentProfile.paymentMethod
                if (method == null) {
                    R.string.payment_profile_method_empty_alert_msg
                } else if (method.toPaymentMethodWrapper() == null) {
                    alertManager.buildDialog {
                        titleResId = R.string.payment_method_unknown_error_title
                        messageResId = R.string.payment_method_unknown_error_message
                        setOkButton(R.string.payment_method_unknown_error_btn_update) {
                            val pkgName = context.packageName
                            try {
                                context.startActivity(Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$pkgName")))
                            } catch (e: ActivityNotFoundException) {
                                // Reached only when no activity handles the market scheme; the
                                // same package is opened through the web listing.
                                context.startActivity(Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$pkgName")))
                            }
                        }
                        setCancelButton(R.string.common_ok, null)
                    }.showAndSubscribe(this)
                    // Returns so the generic alert below is not also shown.
                    return
                } else if (method.bizCredit?.insufficientCredit == true) {
                    R.string.payment_method_biz_credit_insufficient_msg
                } else if (method.status != PaymentMethodDTO.PaymentMethodStatus.ACTIVE && method.status != PaymentMethodDTO.PaymentMethodStatus.PAYMENT_FAILED) {
                    R.string.payment_profile_method_not_active_alert_msg
                } else {
                    null
                }
            }
            else -> null
        }

        if (msgResId != null) {
            alertManager.buildDialog {
                messageResId = msgResId
                okButton()
            }.showAndSubscribe(this)
        } else {
            // Here selectedOption is always non-null, because a null selection always produced a
            // message above.
            selectedOption?.let { listener.onPaymentOptionSelected(it) }
        }
    }

    /** Listener for this RIB's users. */
    interface PaymentOptionSelectorListener {

        fun onPaymentOptionSelected(paymentOption: PaymentOption)

        fun onSelectionConfirmed()
    }

    /**
     * Registered with the list child so its events reach the shared PresentingState.
     */
    inner class SelectionEventHandler : PaymentOptionListInteractor.Listener {

        override fun onPaymentOptionSelected(option: PaymentOption?) {
            // The option is wrapped because RxJava 3 subjects cannot emit null.
            presenting.selectedPaymentOption.onNext(Optional(option))
        }

        override fun onPaymentOptionTypeChanged(type: PaymentOptionType) {
            presenting.currentPaymentOptionType.onNext(type)
        }
    }

    class PresentingState {

        /**
         * Has no value until the list child first reports a selection.
         */
        val selectedPaymentOption = BehaviorSubject.create<Optional<PaymentOption>>()
        val currentPaymentOptionType = BehaviorSubject.createDefault(PaymentOptionType.METHOD)
    }

    inner class PaymentProfileListener : BusinessPaymentProfileVerificationPresenter.Listener {
        /**
         * Reloads profiles with the loading indicator, then detaches the verification child on
         * success; on an error apiOnError handles it and the child stays attached.
         */
        override fun onVerified(paymentProfile: PaymentProfileDTO) {
            apiController.listPaymentProfiles()
                    .observeOnMain()
                    .let { it.bindLoading() }
                    .untilInactiveSingle(this@PaymentOptionSelectorInteractor)
                    .subscribeWithComposite(apiOnError) {
                        this@PaymentOptionSelectorInteractor.router.also {
                            it.verificationAttachInfo.router?.let(it::detachChild)
                        }
                    }
        }

        /**
         * Detaches the verification child without reloading; the null router check covers an
         * attach info with no router.
         */
        override fun onContinue() {
            this@PaymentOptionSelectorInteractor.router.also {
                it.verificationAttachInfo.router?.let(it::detachChild)
            }
        }
    }
}
