/*
 * Shows one child list, of either payment methods or payment profiles, and reports the chosen
 * option. On activation it either pins the method list or follows the stored profiles: it shows
 * methods when there is only a personal profile and profiles otherwise. showOptionList swaps the
 * child list and translates the mode, preselection and filter into that list's own types.
 * Selections flow from the two inner listener classes into a BehaviorSubject, whose values are
 * forwarded to Listener.
 */
package payment.option.list

import app.payment.method.list.presenter.PaymentMethodListBuilder
import app.payment.method.list.presenter.PaymentMethodListPresenter
import app.payment.profile.PaymentProfileListBuilder
import app.payment.profile.PaymentProfileListPresenter
import app.rib.interactor.RibInteractor
import app.rider.api.RiderState
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.hasOnlyPersonalProfile
import app.util.observeOnMain
import app.util.toPaymentOptionKey
import app.util.untilInactiveObservable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.root.main.payment.option.list.PaymentOptionListRouter
import payment.option.PaymentOption
import payment.option.PaymentOptionType
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class PaymentOptionListInteractor : RibInteractor<EmptyPresenter, PaymentOptionListRouter>() {

    /**
     * These lateinit fields are set by injection, and reading any of them before that throws.
     */
    @Inject
    lateinit var prefs: RiderState

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var initParams: PaymentOptionListBuilder.InitParams

    /**
     * Holds the latest selection; Optional(null) marks an explicit clear. While the subject has
     * never emitted, hasValue is false and showOptionList falls back to the preselected id.
     */
    private val selectedPaymentOption = BehaviorSubject.create<Optional<PaymentOption>>()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        if (initParams.showOnlyPaymentMethod) {
            showOptionList(PaymentOptionType.METHOD)
        } else {
            // distinctUntilChanged rebuilds the list only when the only-personal-profile answer
            // flips, not on every profiles emission.
            prefs.paymentProfiles.observe()
                .map { profiles -> profiles.hasOnlyPersonalProfile() }
                .distinctUntilChanged()
                .observeOnMain()
                .untilInactiveObservable(this)
                .subscribeBy(
                    onNext = { showMethod ->
                        showOptionList(if (showMethod) PaymentOptionType.METHOD else PaymentOptionType.PROFILE)
                    },
                )
        }
        // Being a BehaviorSubject, it replays its latest value to this subscription, so a value
        // emitted before subscribing still reaches the listener.
        selectedPaymentOption
            .hide()
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy(
                onNext = { selectedPaymentOption ->
                    listener.onPaymentOptionSelected(selectedPaymentOption.value)
                },
            )
    }

    private fun showOptionList(type: PaymentOptionType) {
        // A selection of another option type is cleared before switching lists.
        val currentOption = selectedPaymentOption.value?.value
        // For example, a profile is selected and the profiles change to only personal. The switch
        // to METHOD emits Optional(null), which the listener receives as null.
        if (currentOption != null && currentOption.type != type) {
            selectedPaymentOption.onNext(Optional(null))
        }
        // Reported on every call, before the child is rebuilt, even when the type equals the
        // current one.
        listener.onPaymentOptionTypeChanged(type)
        // Once anything has been emitted, even a clear, the preselected id is no longer used, and
        // a cleared selection yields null here.
        val selectedId = if (selectedPaymentOption.hasValue()) {
            selectedPaymentOption.value?.value?.toPaymentOptionKey()
        } else {
            initParams.preselectedPaymentOptionId
        }
        when (type) {
            PaymentOptionType.PROFILE -> {
                val style = when (initParams.style) {
                    Style.SELECT -> PaymentProfileListPresenter.SelectionMode.SELECT
                    Style.NORMAL -> PaymentProfileListPresenter.SelectionMode.NORMAL
                }
                val router = this.router
                val profileListParams = PaymentProfileListBuilder.InitParams(
                    style,
                    initParams.style == Style.NORMAL,
                    false,
                    selectedId?.let { if (it.type == PaymentOptionType.PROFILE) it.id else null },
                    initParams.paymentOptionFilter?.let { optionFilter ->
                        { profile: PaymentProfileDTO ->
                            when (optionFilter(PaymentOption.Profile(profile))) {
                                Visibility.SHOW -> PaymentProfileListPresenter.ItemDisplayMode.SHOW
                                Visibility.DIM -> PaymentProfileListPresenter.ItemDisplayMode.DIM
                                Visibility.REMOVE -> PaymentProfileListPresenter.ItemDisplayMode.REMOVE
                            }
                        }
                    },
                )
                // Only one child list is attached at a time: the previous one, of either type, is
                // detached before the new one is built and stored in childRouter.
                router.childRouter?.let { router.detachChild(it) }
                val childRouter = router.paymentProfileListBuilder.build(router.parentViewGroup, profileListParams)
                router.childRouter = childRouter
                router.attachChild(childRouter, router.parentViewGroup)
            }
            PaymentOptionType.METHOD -> {
                val style = when (initParams.style) {
                    Style.SELECT -> PaymentMethodListPresenter.SelectionMode.SELECT
                    Style.NORMAL -> PaymentMethodListPresenter.SelectionMode.NORMAL
                }
                val router = this.router
                val methodListParams = PaymentMethodListBuilder.InitParams(
                    style,
                    true,
                    selectedId?.let { if (it.type == PaymentOptionType.METHOD) it.id else null },
                    initParams.paymentOptionFilter?.let { optionFilter ->
                        { method: PaymentMethodDTO ->
                            when (optionFilter(PaymentOption.Method(method))) {
                                Visibility.SHOW -> PaymentMethodListPresenter.ItemVisibilityState.SHOW
                                Visibility.DIM -> PaymentMethodListPresenter.ItemVisibilityState.DIM
                                Visibility.REMOVE -> PaymentMethodListPresenter.ItemVisibilityState.REMOVE
                            }
                        }
                    },
                )
                router.childRouter?.let { router.detachChild(it) }
                val childRouter = router.paymentMethodListBuilder.build(router.parentViewGroup, methodListParams)
                router.childRouter = childRouter
                router.attachChild(childRouter, router.parentViewGroup)
            }
        }
    }

    /**
     * Callbacks for the parent: selection changes, including null after a clear, and the kind of
     * list about to be shown.
     */
    interface Listener {
        fun onPaymentOptionSelected(paymentOption: PaymentOption?)

        fun onPaymentOptionTypeChanged(type: PaymentOptionType)
    }

    /**
     * Inner so it can push into selectedPaymentOption; a null profile becomes Optional(null),
     * which is a clear.
     */
    inner class ProfileListener : PaymentProfileListPresenter.SelectedProfileListener {
        override fun onSelectedProfile(paymentProfile: PaymentProfileDTO?) {
            val paymentOption = paymentProfile?.let { PaymentOption.Profile(paymentProfile) }
            selectedPaymentOption.onNext(Optional(paymentOption))
        }
    }

    /**
     * The method counterpart wraps the chosen method as PaymentOption.Method, and null likewise
     * clears the selection.
     */
    inner class MethodListener : PaymentMethodListPresenter.PaymentMethodListListener {
        override fun onPaymentMethodSelected(paymentMethod: PaymentMethodDTO?) {
            val paymentOption = paymentMethod?.let { PaymentOption.Method(paymentMethod) }
            selectedPaymentOption.onNext(Optional(paymentOption))
        }
    }

    /**
     * The filter's answer for each item, translated into the child list's own SHOW, DIM or REMOVE
     * values.
     */
    enum class Visibility {
        SHOW,
        DIM,
        REMOVE,
    }

    /**
     * Mapped onto each child list's SelectionMode; NORMAL also sets the profile list's second
     * start argument to true.
     */
    enum class Style {
        SELECT,
        NORMAL,
    }
}
