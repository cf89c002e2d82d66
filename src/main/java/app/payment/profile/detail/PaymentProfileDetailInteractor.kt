/*
 * Drives the payment profile detail screen. On activation it seeds a BehaviorSubject with the
 * initial profile, then keeps it in step with the stored profile list, and
 * ProfileObservableProvider hands that subject to readers. Choosing a payment option sends an
 * update to the server and detaches the selector on success. Deleting asks for confirmation first
 * and closes the screen once the server call completes. The update and delete streams are tied to
 * the interactor's active lifetime.
 */
package app.payment.profile.detail

import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import app.alert.AlertDialogFactory
import app.alert.ResultAlertDialog
import payment.option.PaymentOption
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import app.rx.actions.subscribeWithHandler
import app.util.cancelButtonDefault
import app.util.observeOnMain
import app.util.okButton
import app.util.showAndSubscribe
import app.util.untilInactiveCompletable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailRouter
import com.uber.rib.core.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PaymentProfileDetailInteractor : RibInteractor<ProfileObservableProvider, PaymentProfileDetailRouter>(), PaymentProfileDetailListener, PaymentOptionSelectorInteractor.PaymentOptionSelectorListener {

    /**
     * Must be set before didBecomeActive, which reads it at once; lateinit throws if it is still
     * unset.
     */
    lateinit var initParams: PaymentProfileDetailBuilder.InitParams

    lateinit var prefs: PreferencesStore
    lateinit var apiController: RiderRepository
    lateinit var alertManager: AlertDialogFactory
    lateinit var apiOnError: ApiErrorHandler

    val presenting by lazy { Presenting() }

    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)

        // Seeded before syncing so the subject already holds a value for showPaymentOptionSelector
        // and for early subscribers.
        presenting.profile.onNext(initParams.profile)
        val paymentProfiles = prefs.paymentProfiles.observe()
        syncObservable(
                // Emits the current version of this profile whenever the stored profile list changes
                Observable.create<PaymentProfileDTO> { emitter ->
                    val subscription = paymentProfiles.subscribeBy(
                            onError = { emitter.onError(it) },
                            onComplete = { emitter.onComplete() },
                            onNext = { element ->
                                element.find { it.id == initParams.profile.id }?.let { emitter.onNext(it) }
                            })
                    // A stored list without a matching id, such as one from after this profile is
                    // deleted, emits nothing, so the subject keeps its last value. Disposing the
                    // created observable also disposes this subscription to the list.
                    emitter.setDisposable(subscription)
                },
                presenting.profile
        )

        if (initParams.showNewProfileAlert) {
            alertManager.buildDialog {
                titleResId = R.string.payment_profile_created_alert_title
                messageResId = R.string.payment_profile_created_alert_msg
                // OK opens the option selector; cancel just dismisses the dialog.
                okButton { showPaymentOptionSelector() }
                cancelButtonDefault()
            }.showAndSubscribe(this)
        }
    }

    /**
     * [PaymentProfileDetailListener] implementation
     */
    override fun showPaymentOptionSelector() {
        // Sends the latest synced method, which can differ from initParams after a server update;
        // it is null if the subject holds no value.
        router.showPaymentOptionSelector(presenting.profile.value?.paymentMethod)
    }

    /**
     * Selected new payment method for [initParams] profile, so it should be updated on server
     */
    override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
        // Only concrete methods can be applied. Anything else is logged to Crashlytics and
        // ignored, which leaves the selector attached.
        if (paymentOption !is PaymentOption.Method) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Other PaymentOptionType should not be returned"))
            return
        }

        val paymentMethod = paymentOption.method
        // The update targets the id from initParams, which synced profiles share because they are
        // matched on it; the call is cut off if the interactor becomes inactive.
        val paymentUpdated = deferCompletable(
                apiController.updatePaymentProfile(initParams.profile.id, paymentMethod.id)
                        .observeOnMain())
                .untilInactiveCompletable(this@PaymentProfileDetailInteractor)

        // The selector is detached only on success; failures go to apiOnError and leave it open.
        paymentUpdated.subscribeWithHandler(apiOnError) {
            router.detachOptionSelector()
        }
    }

    override fun onSelectionConfirmed() {
        router.detachOptionSelector()
    }

    override fun deletePaymentProfile(paymentProfileId: String) {
        // Only a POSITIVE dialog result triggers the delete call. A failure is passed to
        // apiOnError and then swallowed by onErrorComplete, so the chain completes without closing
        // the screen.
        alertManager.buildDialog(DeleteAlertConfigurator)
                .observeResult()
                .filter(PositiveButtonMatcher)
                .flatMapCompletable {
                    deferCompletable(
                            apiController.deletePaymentProfile(paymentProfileId)
                                    .observeOnMain())
                            .doOnComplete { router.close() }
                            .doOnError(apiOnError)
                            .onErrorComplete()
                }
                .untilInactiveCompletable(this)
                .subscribe()
    }

    override fun close() {
        router.close()
    }

    /**
     * Holds the subject that didBecomeActive seeds and syncs and that ProfileObservableProvider
     * exposes.
     */
    class Presenting {
        val profile = BehaviorSubject.create<PaymentProfileDTO>()
    }

    private object DeleteAlertConfigurator : (AlertDialogBuilder) -> Unit {
        override fun invoke(builder: AlertDialogBuilder) {
            builder.apply {
                titleResId = R.string.payment_profile_delete_alert_title
                messageResId = R.string.payment_profile_delete_alert_message
                setOkButton(R.string.common_delete, true)
                cancelButtonDefault()
            }
        }
    }

    /**
     * Lets filter pass only the positive button result.
     */
    private object PositiveButtonMatcher : Predicate<AlertDialog.AlertAction> {
        override fun test(action: AlertDialog.AlertAction) = action == AlertDialog.AlertAction.POSITIVE
    }
}
