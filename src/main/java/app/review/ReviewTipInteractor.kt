/*
 * Backs a review screen where the rider submits a rating, an optional tip and feedback, and hands
 * each outcome to the Listener. On activation it opens three streams. Stored payment profiles
 * decide whether profile choice is shown. An API call preselects the profile named in the init
 * params when it pays by a regular card. The tip policy is forwarded from the subject holder. All
 * selection state lives in PresentationState's BehaviorSubjects: the payment-option and comment
 * listeners write it, and submitTip and submitFeedback read its latest values. A positive tip from
 * a business profile or a corporate card needs a confirming alert before it is passed on.
 */
package app.review

import android.content.Context
import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import app.alert.AlertDialogFactory
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.review.ReviewCallbacks
import app.util.hasOnlyPersonalProfile
import app.util.cancelButton
import app.util.okButton
import app.util.observeOnMainMaybe
import app.util.observeOnMainSingleUi
import app.util.untilInactiveMaybe
import app.util.untilInactiveSingle
import app.util.toPaymentMethodWrapper
import app.util.toPaymentOptionKey
import app.ride.fee.PaymentSource
import app.payment.option.selector.PaymentOptionSelectorInteractor.PaymentOptionSelectorListener
import dialogform.DialogFormListener
import payment.option.list.PaymentOptionListInteractor
import payment.option.PaymentOption
import app.rx.actions.subscribeMain
import app.rx.actions.subscribeMainUi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.TipPolicy
import kr.co.talvatix.tada.rider.root.main.review.ReviewRouter

/**
 * Every lateinit field must be injected before didBecomeActive or any ReviewCallbacks method runs;
 * otherwise Kotlin throws UninitializedPropertyAccessException on first access.
 */
class ReviewTipInteractor: RibInteractor<ReviewPresenter, ReviewRouter>(), ReviewCallbacks {

    internal lateinit var context: Context
    internal lateinit var prefs: RiderState

    internal lateinit var initParams: ReviewInitParams
    internal lateinit var apiController: RiderRepository
    internal lateinit var listener: Listener
    internal lateinit var alertManager: AlertDialogFactory

    internal lateinit var subjectHolder: ReviewBuilder.ReviewSubjectHolder

    /**
     * Created on first access and then shared by every stream and listener below, so all of them
     * read and write the same subjects.
     */
    val presenting: PresentationState by lazy { PresentationState() }

    override fun close() {
        listener.onDismissed()
    }

    override fun onPaymentOptionsRequested() {
        attachPaymentOptionSelector()
    }

    /**
     * Takes a snapshot of the current selection when called, so a later change in the selector
     * does not affect a tip already in its confirmation alert.
     */
    override fun submitTip(rate: Float, amount: Int, requestId: String) {
        val profile = presenting.selectedPaymentProfile.value?.value
        val method = presenting.selectedPaymentMethod.value?.value

        // Branch order matters. A tip of zero or less skips every payment check and is submitted
        // even with null profile and method. A business profile is tested before the card, so a
        // business profile holding a corporate card shows only the business alert.
        val validation: Maybe<Unit> = when {
            amount <= 0 -> Maybe.just(Unit)
            profile == null || method == null -> {
                alertManager.buildDialog {
                    messageResId = R.string.review_payment_option_empty_alert_message
                    cancelButton()
                    okButton { attachPaymentOptionSelector() }
                }.show()
                // Leaves submitTip without subscribing, so nothing reaches the listener; pressing
                // OK reopens the payment option selector instead.
                return
            }
            // untilCheck turns the alert result into Unit only on a positive press; cancelling
            // yields an empty Maybe and the tip is not submitted.
            profile.type == PaymentProfileDTO.AccountType.BUSINESS -> alertManager.buildDialog(AlertConfigurer.businessConfigurer).observeResult().untilCheck()
            method.card?.type == PaymentMethodDTO.CardOwnerType.CORPORATION -> alertManager.buildDialog(AlertConfigurer.corporationConfigurer).observeResult().untilCheck()
            else -> Maybe.just(Unit)
        }

        // Only onSuccess is handled, so an empty validation (alert cancelled) ends silently with
        // no call to the listener.
        validation.untilInactiveMaybe(this)
                .subscribeMain(onSuccess = {
                    listener.onTipSubmitted(rate, amount, profile, method, requestId)
                })
    }

    override fun showCustomCommentDialog() {
        // The current comment, or null when none is set, is handed to the dialog as its prefilled
        // value.
        router.showCustomCommentDialog(context.getString(R.string.review_custom_comment_title),
                context.getString(R.string.review_custom_comment_hint),
                presenting.customComment.value?.value,
                context.getString(R.string.review_custom_comment_ok)
        )
    }

    override fun skipTip() {
        listener.onTipSkipped()
    }

    override fun submitFeedback(rate: Float, reasonTypes: List<Int>, requestCuration: Boolean) {
        // Uses the latest custom comment; null when none was entered or when an empty string was
        // submitted.
        listener.onFeedbackSubmitted(rate, reasonTypes, presenting.customComment.value?.value, requestCuration)
    }

    override fun didBecomeActive(event: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(event)
        // shouldShowProfile becomes true whenever the stored profiles are more than just the
        // personal one; it re-evaluates on each change of the stored list.
        prefs.paymentProfiles.observe()
                .map { !it.hasOnlyPersonalProfile() }
                .sync(presenting.shouldShowProfile)

        // Errors are swallowed by IgnoreErrorHandler, so a failed load, like a profile that
        // doesn't qualify, just leaves the selection at its empty default.
        Maybe.create(ProfileMaybeSource(apiController.listPaymentProfiles()))
                .observeOnMainMaybe()
                .untilInactiveMaybe(this)
                .subscribeMain(IgnoreErrorHandler, onSuccess = ProfilesLoadedHandler())

        // hide() exposes the subject only as a stream, so subscribers cannot push values back into
        // the shared holder.
        subjectHolder.tipPolicySubject
                .hide()
                .observeOnMainSingleUi()
                .untilInactiveSingle(this)
                .subscribeMainUi(onSuccess = TipPolicyHandler())
    }

    private fun attachPaymentOptionSelector() {
        // With only a personal profile, the selector starts from the selected method; otherwise it
        // starts from the selected profile. It is null when nothing is selected yet.
        val initialPaymentOption: PaymentOption? = if (prefs.paymentProfiles.get().hasOnlyPersonalProfile()) {
           presenting.selectedPaymentMethod.value?.value?.let { PaymentOption.Method(it) }
        } else {
            presenting.selectedPaymentProfile.value?.value?.let { PaymentOption.Profile(it) }
        }

        router.attachPaymentOptionSelector(initialPaymentOption?.toPaymentOptionKey(),
                prefs.paymentProfiles.get().hasOnlyPersonalProfile(),
                OptionVisibilityMapper)
    }

    interface Listener {
        fun onDismissed()
        fun onTipSubmitted(amount: Float, percentage: Int, profile: PaymentProfileDTO?, method: PaymentMethodDTO?, idempotentKey: String)
        fun onFeedbackSubmitted(rate: Float, feedbacks: List<Int>, comment: String?, requestCuration: Boolean)
        fun onTipSkipped()
    }

    /**
     * Bridges the Single list request into a Maybe. setDisposable ties the inner subscription to
     * the Maybe, so disposing the outer chain also cancels the request.
     */
    internal inner class ProfileMaybeSource(private val source: Single<List<PaymentProfileDTO>>) : MaybeOnSubscribe<PaymentProfileDTO> {
        override fun subscribe(emitter: MaybeEmitter<PaymentProfileDTO>) {
            source.subscribeBy(onError = ErrorForwarder(emitter)) {
                list ->
                val profile = list.find { it.id == initParams.initialSelectedProfileId }
                // Only a profile paying with a regular card is preselected
                val target = when (profile?.paymentMethod?.toPaymentMethodWrapper()) {
                    is PaymentSource.Card -> profile
                    is PaymentSource.BizCredit, is PaymentSource.BizCard, null -> null
                }
                if (target == null) { emitter.onComplete() } else { emitter.onSuccess(target) }
            }.let { emitter.setDisposable(it) }
        }


        /**
         * Passes a failure of the profile request straight to the Maybe, where IgnoreErrorHandler
         * later drops it.
         */
        private inner class ErrorForwarder(private val emitter: MaybeEmitter<PaymentProfileDTO>) : (Throwable) -> Unit {
            override fun invoke(p1: Throwable) {
                emitter.onError(p1)
            }
        }
    }

    /**
     * Sets profile and method from the same profile, so the two subjects never disagree after
     * preselection.
     */
    internal inner class ProfilesLoadedHandler : (PaymentProfileDTO) -> Unit {
        override fun invoke(p1: PaymentProfileDTO) {
            presenting.selectedPaymentProfile.onNext(Optional(p1))
            presenting.selectedPaymentMethod.onNext(Optional(p1.paymentMethod))
        }
    }

    internal inner class TipPolicyHandler : (TipPolicy) -> Unit {
        override fun invoke(p1: TipPolicy) {
            presenting.tipPolicy.onNext(p1)
        }
    }

    /**
     * Optional(null) defaults let readers use .value?.value without waiting. tipPolicy has no
     * default, so its subscribers get nothing until the policy arrives.
     */
    class PresentationState {
        val selectedPaymentProfile: BehaviorSubject<Optional<PaymentProfileDTO>> = BehaviorSubject.createDefault(Optional(null))
        val selectedPaymentMethod: BehaviorSubject<Optional<PaymentMethodDTO>> = BehaviorSubject.createDefault(Optional(null))
        val shouldShowProfile: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        val tipPolicy: BehaviorSubject<TipPolicy> = BehaviorSubject.create()
        val customComment: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional(null))
    }

    /**
     * Deliberately does nothing, which turns any error into a no-op for the subscription that uses
     * it.
     */
    object IgnoreErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
        }
    }

    /**
     * Choosing a bare method pairs it with the stored PERSONAL profile, or with null if none is
     * stored. Choosing a profile also takes that profile's own method. Either choice closes the
     * selector.
     */
    internal inner class PaymentOptionListener : PaymentOptionSelectorListener {
        override fun onPaymentOptionSelected(paymentOption: PaymentOption) {

            when (paymentOption) {
                is PaymentOption.Method -> {

                    val personalProfile = prefs.paymentProfiles.get().find { it.type == PaymentProfileDTO.AccountType.PERSONAL }
                    presenting.selectedPaymentProfile.onNext(Optional(personalProfile))
                    presenting.selectedPaymentMethod.onNext(Optional(paymentOption.method))

                }
                is PaymentOption.Profile -> {
                    presenting.selectedPaymentProfile.onNext(Optional(paymentOption.profile))
                    presenting.selectedPaymentMethod.onNext(Optional(paymentOption.profile.paymentMethod))
                }
            }

            router.detachPaymentOptionSelector()
        }

        override fun onSelectionConfirmed() {
            router.detachPaymentOptionSelector()
        }

    }

    internal inner class CustomCommentListener : DialogFormListener {
        override fun onSubmit(value: String) {
            // An empty submission is stored as null, so clearing the text is the same as having no
            // comment.
            val text = value.takeIf { it.isNotEmpty() }
            presenting.customComment.onNext(Optional(text))
            router.detachCustomComment()
        }

        /**
         * Closing discards the typed text and keeps whatever comment was stored before.
         */
        override fun onClose(text: String) {
            router.detachCustomComment()
        }

    }

    /**
     * Maps any alert action to Unit, so a filtered alert result becomes the Maybe<Unit> that
     * submitTip expects.
     */
    internal class AlertResultToUnit private constructor() : Function<AlertDialog.AlertAction, Unit> {
        override fun apply(t: AlertDialog.AlertAction) {
        }

        companion object {
            val negativeMapper = AlertResultToUnit()
            val positiveMapper = AlertResultToUnit()
        }
    }

    /**
     * Lets through only POSITIVE; every other action is filtered out and leaves the Maybe empty.
     */
    internal class AlertPositiveFilter private constructor() : Predicate<AlertDialog.AlertAction> {
        override fun test(t: AlertDialog.AlertAction): Boolean {
            return t == AlertDialog.AlertAction.POSITIVE
        }

        companion object {
            val positiveFilter = AlertPositiveFilter()
            val positiveFilterAlt = AlertPositiveFilter()
        }
    }

    /**
     * Picks its texts by identity: businessConfigurer gets the business title and message, and any
     * other instance gets the corporation texts. Both variants set loading and add cancel and OK
     * buttons.
     */
    internal class AlertConfigurer private constructor() : (AlertDialogBuilder) -> Unit {
        override fun invoke(alert: AlertDialogBuilder) {

            if (this === businessConfigurer) {
                alert.titleResId = R.string.review_tip_business_title
                alert.messageResId = R.string.review_tip_business_message
                alert.loading = true
            }
            else
            {
                alert.titleResId = R.string.review_tip_corporation_title
                alert.messageResId = R.string.review_tip_corporation_message
                alert.loading = true
            }

            alert.cancelButton()
            alert.okButton()
        }

        companion object {
            val businessConfigurer = AlertConfigurer()
            val corporationConfigurer = AlertConfigurer()
        }
    }

    /**
     * Dims options whose method, whether given directly or through its profile, maps to BizCredit
     * or BizCard. All others are shown, including options with no method at all. This matches the
     * preselection rule that skips such profiles.
     */
    private object OptionVisibilityMapper : (PaymentOption) -> PaymentOptionListInteractor.Visibility {
        override fun invoke(option: PaymentOption): PaymentOptionListInteractor.Visibility {
            val method = when (option) {
                is PaymentOption.Method -> option.method
                is PaymentOption.Profile -> option.profile.paymentMethod
            }
            val source = method?.toPaymentMethodWrapper()
            return if (source is PaymentSource.BizCredit || source is PaymentSource.BizCard)
                PaymentOptionListInteractor.Visibility.DIM
            else
                PaymentOptionListInteractor.Visibility.SHOW
        }
    }

    // Passes only when the user confirmed the alert
    private fun Maybe<AlertDialog.AlertAction>.untilCheck() =
        filter(AlertPositiveFilter.Companion.positiveFilter)
                .map(AlertResultToUnit.Companion.positiveMapper)

}
