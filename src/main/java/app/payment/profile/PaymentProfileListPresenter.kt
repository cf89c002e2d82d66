/*
 * Drives a payment profile list: on activation it feeds the stored profiles, optionally filtered,
 * and a selected profile id into PresentingState, and reports the matching profile to the listener
 * whenever either changes. View clicks become router calls that attach detail, creation or
 * option-selector screens, and the inner listeners handle what those child screens return.
 * onEditProfileClicked must run before an option selection arrives, since the selection is saved
 * for the profile it stored.
 */
package app.payment.profile

import app.payment.option.selector.PaymentOptionSelectorPresenter
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.profile.creator.di.BusinessPaymentProfileCreatorInteractor as BusinessPaymentProfileCreatorPresenter
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import com.uber.rib.core.Bundle as ActiveStatus
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.screen.transition.Screen
import app.screen.transition.ScreenStackContract
import app.util.observeOnMain
import app.util.observeOnMainCompletableUi
import app.util.untilInactive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListRouter
import payment.option.PaymentOption
import payment.option.PaymentOption.Method
import payment.option.PaymentOptionId
import payment.option.PaymentOptionType

class PaymentProfileListPresenter : RibInteractor<PresenterState, PaymentProfileListRouter>(), PaymentProfileActions {

    @Inject lateinit var prefs: RiderState
    @Inject lateinit var initParams: PaymentProfileListBuilder.InitParams
    @Inject lateinit var apiController: RiderRepository
    @Inject lateinit var listener: SelectedProfileListener
    @Inject lateinit var apiOnError: ThrowableCallback
    @Inject lateinit var screenStack: ScreenStackContract

    // Profile whose payment method is being edited in the option selector
    private var selectedProfile: PaymentProfileDTO? = null

    /**
     * Created once on first access, so the view and the subscriptions in onDidBecomeActive share
     * the same subjects.
     */
    val presenting by lazy { PresentingState() }

    /** The state the list view's presenter is made from. */
    fun presenterState(): PresentingState = presenting

    override fun onProfileClicked(profile: PaymentProfileDTO) {
        router.attachPaymentProfileDetail(profile, false)
    }

    override fun onProfileSelected(dto: PaymentProfileDTO) {
        // Wrapped in Optional because RxJava subjects reject null; the combineLatest in
        // onDidBecomeActive then reports the new selection.
        presenting.selectedPaymentProfileId.onNext(Optional(dto?.id))
    }

    override fun onAddProfileClicked() {
        router.attachPaymentMethodCreate()
    }

    override fun onDidBecomeActive(status: ActiveStatus?) {
        super.onDidBecomeActive(status)
        prefs.paymentProfiles.asObservable()
                .map { profiles ->
                    when {
                        initParams.hideProfileIfPersonalOnly -> {
                            // Hides the whole list when no profile is non-PERSONAL: [PERSONAL,
                            // PERSONAL] becomes [], while one non-PERSONAL profile keeps every
                            // entry, personal ones included.
                            if (profiles.any { it.type != PaymentProfileDTO.AccountType.PERSONAL }) {
                                profiles
                            } else {
                                emptyList()
                            }
                        }
                        else -> profiles
                    }
                }
                .bindTo(presenting.paymentProfiles)

        // Seeds the selection before subscribing below, because combineLatest emits only once both
        // sources have a value; a null preselected id becomes an empty Optional.
        presenting.selectedPaymentProfileId.onNext(Optional(initParams.preselectedProfileId))

        // Reads the unfiltered profiles, so a preselected profile is still reported even when the
        // shown list was emptied.
        Observables.combineLatest(
                prefs.paymentProfiles.asObservable(),
                presenting.selectedPaymentProfileId.hide()
        )
                .observeOnMain()
                .untilInactive(this)
                .subscribeBy(onNext = { (profiles, selectedProfileId) ->
                    val selected = profiles.firstOrNull { it.id == selectedProfileId.nullable }
                    listener.onSelectedProfile(selected)
                })
    }

    override fun onEditProfileClicked(profile: PaymentProfileDTO) {
        // The profile is stored only if the router reports the selector attached; a profile
        // without a payment method opens it with a null option id.
        if (router.attachPaymentOptionSelector(profile.paymentMethod?.let {
            PaymentOptionId(PaymentOptionType.METHOD, it.id)
        }, readOnly = true)) {
            selectedProfile = profile
        }
    }

    enum class SelectionMode {
        NORMAL,
        SELECT
    }

    enum class ItemDisplayMode {
        SHOW,
        DIM,
        REMOVE
    }

    /**
     * Both callbacks pop the current screen when its source is a Screen; onVerified then opens the
     * profile's detail, with the new-alert dot when its payment method isn't fixed.
     */
    inner class ProfileSelectionListener : BusinessPaymentProfileVerificationPresenter.Listener {
        override fun onVerified(dto: PaymentProfileDTO) {
            (router.currentScreenSource as? Screen)?.let {
                screenStack.popScreen(it)
            }
            router.attachPaymentProfileDetail(dto, showNewAlertDot = !dto.isPaymentMethodFixed)
        }

        override fun onContinue() {
            (router.currentScreenSource as? Screen)?.let {
                screenStack.popScreen(it)
            }
        }

    }

    inner class PaymentOptionSelectionListener : PaymentOptionSelectorInteractor.PaymentOptionSelectorListener {
        // PaymentProfile과 연관된 PaymentOption만 전달된다고 가정
        override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
            val method = when (paymentOption) {
                is Method -> paymentOption.method
                else -> {
                    // Non-Method options are logged to Crashlytics as non-fatal and ignored,
                    // leaving the selector attached.
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Other PaymentOptionType should not be returned"))
                    return
                }
            }

            // Without a stored profile the choice is dropped. The selector detaches only when the
            // update completes; errors go to apiOnError.
            selectedProfile?.let {
                apiController.updatePaymentProfile(it.id, method.id)
                        .observeOnMainCompletableUi()
                        .deferCompletable()
                        .untilInactive(this@PaymentProfileListPresenter)
                        .subscribeBy(apiOnError) {
                            router.detachOptionSelector()
                        }
            }
        }

        override fun onSelectionConfirmed() {
            router.detachOptionSelector()
        }
    }

    inner class BusinessProfileCreationListener: BusinessPaymentProfileCreatorPresenter.Listener {
        /**
         * Wraps the creator's result as verification params for the screen that attachCardEdit
         * opens.
         */
        override fun onResult(email: String, bizCompanyId: String, name: String, token: String) {
            router.attachCardEdit(BusinessPaymentProfileVerificationBuilder.InitParams.Verification(email, bizCompanyId, name, token))
        }
    }

    /**
     * Both subjects start empty and replay their latest value to each new subscriber.
     */
    class PresentingState {
        val paymentProfiles: BehaviorSubject<List<PaymentProfileDTO>> = BehaviorSubject.create()
        val selectedPaymentProfileId: BehaviorSubject<Optional<String>> = BehaviorSubject.create()
    }

    /**
     * Receives the profile matching the selected id, or null when none matches.
     */
    interface SelectedProfileListener {
        fun onSelectedProfile(profile: PaymentProfileDTO?)
    }

}
