/*
 * Runs the ride payment updater. On becoming active it works out the ride's current payment option
 * and attaches a payment option selector child preselected on it. The selector reports back
 * through PaymentOptionListener. A pick is sent to the server and copied into the stored current
 * ride request; then the child is detached and the parent listener is closed. The router's
 * paymentOptionSelectorAttachInfo is the state shared between attaching and detaching. The
 * injected lateinit fields must be set before didBecomeActive runs, because reading one unset
 * throws.
 */
package ride.payment.updater

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.option.selector.PaymentOptionSelectorListener
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import app.rib.interactor.RibInteractor
import app.rx.actions.subscribeWithErrorHandler
import app.util.hasOnlyPersonalProfile
import app.util.observeOnMain
import app.util.subscribeOnIo
import app.util.untilInactiveCompletable
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserUpdatePaymentProfileOfRideParams
import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter
import payment.option.PaymentOption
import payment.option.PaymentOptionId
import payment.option.PaymentOptionType
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RidePaymentUpdaterInteractor : RibInteractor<EmptyPresenter, RidePaymentUpdaterRouter>() {
    @Inject
    lateinit var initParams: RidePaymentUpdaterInitParams
    @Inject
    lateinit var prefs: PreferencesStore
    @Inject
    lateinit var apiController: RiderRepository
    @Inject
    lateinit var apiOnError: ApiErrorHandler
    @Inject
    lateinit var listener: RidePaymentUpdaterListener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)
        val ride = initParams.ride
        val methodId = ride.paymentMethod?.id

        // A ride with a profile selects it, unless the personal-profile rule falls back to the method (possibly none)
        val paymentProfile = ride.paymentProfile
        // Example: a PERSONAL profile with method m1, while only personal profiles are stored,
        // gives METHOD m1. A PERSONAL profile while hasOnlyPersonalProfile() is false gives
        // PROFILE with that profile's id, whatever the method.
        val paymentOptionId = if (paymentProfile != null) {
            val useMethod =
                paymentProfile.type === PaymentProfileDTO.AccountType.PERSONAL && (
                    prefs.paymentProfiles.get()).hasOnlyPersonalProfile()
            if (useMethod) {
                // With a profile but no method this yields null. Unlike the branch with no
                // profile, the code then still attaches the selector, passing the null id.
                methodId?.let {
                    PaymentOptionId(PaymentOptionType.METHOD, it)
                }
            } else {
                PaymentOptionId(PaymentOptionType.PROFILE, paymentProfile.id)
            }
        } else {
            // With neither a profile nor a method, ?: return leaves without attaching any
            // selector.
            methodId?.let {
                PaymentOptionId(PaymentOptionType.METHOD, it)
            } ?: return
        }
        val router = router
        // The isAttached check keeps a repeat call from attaching a second selector. The stored
        // attach info is what both listener methods later use to detach it.
        if (!router.paymentOptionSelectorAttachInfo.isAttached()) {
            router.paymentOptionSelectorAttachInfo = router.attachChildView(
                router.paymentOptionSelectorBuilder.build(router.viewGroupHolder.viewGroup(),
                    PaymentOptionSelectorBuilder.InitParams(paymentOptionId)), router.viewGroupHolder)
        }
    }

    /**
     * The class is inner so it can reach the interactor's router, prefs, apiController and
     * listener; it keeps no state of its own.
     */
    inner class PaymentOptionListener : PaymentOptionSelectorListener {
        override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
            // Used as an expression, this when must cover every PaymentOption, so Method and
            // Profile are the only cases and no else branch is needed.
            val completable = when (paymentOption) {
                is PaymentOption.Method -> {
                    // The method is set on the first PERSONAL profile stored, not on the ride; any
                    // later personal profiles are ignored.
                    val profile = prefs.paymentProfiles.get().firstOrNull {
                        it.type == PaymentProfileDTO.AccountType.PERSONAL
                    }
                    if (profile != null) {
                        apiController.updatePaymentMethod(profile.id, paymentOption.method.id)
                            .observeOnMain()
                            .deferCompletable()
                            .doOnComplete {
                                val req = prefs.currentRideRequest.get()
                                // Only the method id changes. If no request is stored, it stays
                                // null, because copy runs only through ?.
                                prefs.currentRideRequest.set(req?.copy(paymentMethodId = paymentOption.method.id))
                            }
                    } else {
                        // Without a personal profile nothing is sent. The error is recorded, and
                        // an already complete Completable still lets the selector close.
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Personal Profile does not exist"))
                        Completable.complete().observeOnMain()
                    }
                }
                is PaymentOption.Profile -> {
                    val profile = paymentOption.profile
                    // Unlike the method case, this call goes through the raw api, is scoped to
                    // this ride's id, and its reply may carry an updated ride.
                    apiController.api.updatePaymentProfileOfRide(
                        UserUpdatePaymentProfileOfRideParams(initParams.ride.id,
                            profile.id))
                        .subscribeOnIo()
                        .observeOnMain()
                        .deferSingle()
                        .doOnSuccess { result ->
                            val req = prefs.currentRideRequest.get()
                            // Both ids are replaced. A profile with no payment method sets the
                            // stored method id to null.
                            prefs.currentRideRequest.set(req?.copy(paymentMethodId = profile.paymentMethod?.id,
                                paymentProfileId = profile.id))

                            // A reply without a ride leaves the ride handler untouched.
                            result.ride?.let {
                                prefs.rideHandler.update(it)
                            }
                            prefs.recentPaymentProfileId.set(profile.id)
                        }.ignoreElement()

                }
            }
            // The subscription is bounded by this interactor's active period through
            // untilInactiveCompletable. The block detaches the selector and closes the parent once
            // the update completes; errors are handed to apiOnError.
            completable.untilInactiveCompletable(this@RidePaymentUpdaterInteractor).subscribeWithErrorHandler(apiOnError) {
                val router = router
                // If the attach info holds no router, the detach is skipped, but close() still
                // runs.
                router.paymentOptionSelectorAttachInfo.router?.let {
                    router.detachChildView(it)
                }
                listener.close()
            }
        }

        /**
         * Confirming without a new pick detaches and closes without any server call.
         */
        override fun onSelectionConfirmed() {
            val router = router
            router.paymentOptionSelectorAttachInfo.router?.let {
                router.detachChildView(it)
            }
            listener.close()
        }
    }
}
