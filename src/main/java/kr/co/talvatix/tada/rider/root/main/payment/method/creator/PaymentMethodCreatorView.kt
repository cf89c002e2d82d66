/*
 * Card-entry screen view that lets the rider pick one of two card form types, puts the chosen form
 * in a container and sends user actions on through `interactable`. All wiring happens in
 * `detach()`. The presenter's selected type decides which form is pushed into `activeCardForm`.
 * That subject, in turn, drives the confirm button's enabled state and the dirty flag. `presenter`
 * and `interactableDelegate` are `lateinit`, so they must be assigned before `detach()` runs, or
 * the first access throws.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.creator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.cardform.CardForm
import app.cardform.CardFormView
import app.cardform.GlobalCardFormView
import app.codeform.input.EditTextFormLayout
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.payment.creator.CreatorPresenterFactory
import app.payment.creator.PaymentMethodCreatorActions
import app.payment.creator.PaymentMethodCreatorInteractor.PaymentMethodType
import app.payment.creator.PresenterHolder
import app.payment.creator.ScrollToFocusedFieldTask
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.hideKeyboard
import app.util.observeOnMain
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.textChanges
import app.util.untilDetach
import app.util.viewProperty
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.math.min
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaScrollView
import kr.co.talvatix.tada.widget.TadaToolbar

class PaymentMethodCreatorView(context: Context, rawAttrs: AttributeSet?) : EditTextFormLayout(context, rawAttrs), Detachable {

    lateinit var presenter: PresenterHolder
    lateinit var interactableDelegate: () -> PaymentMethodCreatorActions?
    val toolbar: TadaToolbar by viewProperty(R.id.toolbar)
    private val skipButton: View by viewProperty(R.id.btn_skip)
    val scrollView: TadaScrollView by viewProperty(R.id.scroll_view)
    private val koreanCardTypeView: PaymentMethodTypeView by viewProperty(R.id.korean_card_type_view)
    private val globalCardTypeView: PaymentMethodTypeView by viewProperty(R.id.global_card_type_view)
    private val separator: View by viewProperty(R.id.separator)
    val formContainer: ViewGroup by viewProperty(R.id.form_container)
    val confirmButton: TadaButton by viewProperty(R.id.btn_confirm)
    private val expiryInfoView: View by viewProperty(R.id.expiry_info)
    private val expiryInfoCloseButton: View by viewProperty(R.id.expiry_info_close)
    /**
     * Starts as an empty Optional, so the confirm button and dirty flag first get false until a
     * type is selected.
     */
    val activeCardForm: BehaviorSubject<Optional<CardForm>> = BehaviorSubject.createDefault(Optional(null))
    /**
     * Built on first access by the lazy initializer that `CreatorPresenterFactory` supplies for
     * this view.
     */
    val koreanCardForm: CardFormView by lazy(CreatorPresenterFactory(this))
    private val globalCardForm: GlobalCardFormView by lazy { GlobalCardFormView(context) }

    /**
     * Calls the delegate on every access, so it can return null; each caller uses `?.`, which
     * drops the action in that case.
     */
    val interactable
        get() = interactableDelegate()

    /**
     * A new list is built on each access, always holding the Korean view first and then the global
     * one.
     */
    private val paymentTypeViews: List<PaymentMethodTypeView>
        get() = listOf(koreanCardTypeView, globalCardTypeView)

    fun submitCardForm() {
        // When no form is active, or the active one is not a `CardFormView`, `submit` receives
        // null.
        val form = activeCardForm.value?.value as? CardFormView
        interactable?.submit(form?.getFormData())
    }

    fun setExpiryInfoVisible(visible: Boolean) {
        if (visible) {
            expiryInfoView.clearAnimation()
            expiryInfoView.setVisible()

            // Width is fixed to this layout's width and height capped at its height, so the view
            // gets a measured height before layout. For example, a height of 120 starts it 120px
            // below its spot and slides it up to 0.
            expiryInfoView.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.AT_MOST))
            expiryInfoView.translationY = expiryInfoView.measuredHeight.toFloat()
            expiryInfoView.animate()
                .translationY(0f)
                .start()
        } else {
            // Cancels any running slide so a new one starts from the current offset.
            expiryInfoView.clearAnimation()
            expiryInfoView.animate()
                .translationY(expiryInfoView.measuredHeight.toFloat())
                .withEndAction { expiryInfoView.setGone() }
        }
    }

    override fun detach() {
        // In the layout editor preview the presenter is never set, so no wiring is done.
        if (isInEditMode) {
            return
        }

        addPaddingForStatusBar()
        // Exactly one of the back button and the skip button is shown, chosen by `isSkipEnabled`.
        toolbar.navigateUpButton?.setVisibleOrGone(!presenter.initParams.isSkipEnabled)
        skipButton.setVisibleOrGone(presenter.initParams.isSkipEnabled)

        // Re-evaluate the active form whenever one of its fields changes, starting with its current state.
        activeCardForm
            .switchMap {
                val form = it.value
                if (form != null) {
                    // `switchMap` drops the previous form's field listeners when a new form
                    // becomes active. `startWithItem` gives a value at once, before any typing.
                    Observable.merge(form.fields.map { field -> field.textChanges() })
                        .map { Unit }
                        .startWithItem(Unit)
                        .map { form.isSubmitEnabled }
                } else {
                    // With no active form, confirm stays disabled.
                    Observable.just(false)
                }
            }
            .untilDetach(this)
            .subscribeBy { confirmButton.isEnabled = it }

        // Same pattern as above, but reports `isComplete` to the interactor as the dirty state.
        activeCardForm
            .switchMap {
                val form = it.value
                if (form != null) {
                    Observable.merge(form.fields.map { field -> field.textChanges() })
                        .map { Unit }
                        .startWithItem(Unit)
                        .map { form.isComplete }
                } else {
                    Observable.just(false)
                }
            }
            .untilDetach(this)
            .subscribeBy { interactable?.setDirty(it) }

        koreanCardTypeView.typeText = context.getString(R.string.payment_method_type_korean_card)
        globalCardTypeView.typeText = context.getString(R.string.payment_method_type_global_card)

        // `distinctUntilChanged` stops a repeated type from clearing and re-adding the same form,
        // which would otherwise reset its container.
        presenter.presenting.selectedPaymentMethodType
            .distinctUntilChanged()
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy { (type) ->
                if (type != null) {
                    // A null type leaves the current selection and form untouched.
                    separator.setVisible()
                    for (view in paymentTypeViews) {
                        view.setActive(false)
                    }
                    // Cleared first so the container holds only the form for the new type.
                    formContainer.removeAllViews()
                    val form: CardForm
                    when (type) {
                        PaymentMethodType.KOREAN_CARD -> {
                            koreanCardTypeView.setActive(true)
                            form = koreanCardForm
                            confirmButton.setText(R.string.payment_method_creator_confirm_button)
                        }
                        PaymentMethodType.GLOBAL_CARD -> {
                            globalCardTypeView.setActive(true)
                            form = globalCardForm
                            confirmButton.setText(R.string.common_next)
                        }
                    }
                    // Emitted before the form is added to the container; the subscriptions above
                    // then start listening to its fields.
                    activeCardForm.onNext(Optional(form))
                    (form as? View)?.let { formContainer.addView(it) }
                }
            }

        // Only the Korean card form needs scrolling when the keyboard appears.
        keyboardHeightDetector.heightChanges()
            .filter { it > 0 }
            .withLatestFrom(presenter.presenting.selectedPaymentMethodType.distinctUntilChanged())
            .filter { (_, optionalType) ->
                when (optionalType.value) {
                    // Only this type passes; keyboard events are dropped while no type or the
                    // global type is selected.
                    PaymentMethodType.KOREAN_CARD -> true
                    else -> false
                }
            }
            .map { it.first }
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy { keyboardHeight ->
                post(ScrollToFocusedFieldTask(this, keyboardHeight))
            }

        // The `!!` throws if the toolbar has no navigate-up button, even when skip mode hides it.
        toolbar.navigateUpButton!!.clicks(AnalyticsEvent.PAYMENT_METHOD_CREATOR_BACK).untilDetach(this).subscribe {
            interactable?.handleBack()
        }
        skipButton.clicks(AnalyticsEvent.PAYMENT_METHOD_CREATOR_SKIP).untilDetach(this).subscribe {
            interactable?.showSkipAlert()
        }

        // Taps only ask the interactable to select a type. The form actually changes when the
        // presenter emits the new selected type back.
        Observable.merge(
            koreanCardTypeView.clicksWithoutLog()
                .map { PaymentMethodType.KOREAN_CARD },
            globalCardTypeView.clicksWithoutLog()
                .map { PaymentMethodType.GLOBAL_CARD }
        )
            .untilDetach(this)
            .subscribeBy {
                interactable?.selectPaymentMethodType(it)
            }

        expiryInfoCloseButton.clicks(AnalyticsEvent.CARD_FORM_CLOSE_EXPIRY_INFO).untilDetach(this).subscribe {
            setExpiryInfoVisible(false)
        }

        confirmButton.clicks(AnalyticsEvent.PAYMENT_METHOD_CREATOR_CONFIRM).untilDetach(this).subscribeBy {
            // The keyboard is hidden before submitting the form data.
            hideKeyboard()
            submitCardForm()
        }

        presenter.presenting.cardInfo.untilDetach(this).subscribeBy { info ->
            if (info.value != null) {
                info.value?.run {
                    // A null number fills the field with an empty string.
                    koreanCardForm.setCardNumberField(number ?: "")
                    // Keeps at most the last two digits: 2027 becomes "27" and 5 becomes "5". A
                    // null year gives an empty string.
                    val yearText = year?.let {
                        val s = it.toString()
                        s.substring(s.length - min(2, s.length))
                    } ?: ""
                    // The month is zero-padded, so month 3 and year 2027 fill the expiry field
                    // with "0327".
                    val monthText = "%02d".format(month)
                    koreanCardForm.setExpiryField("$monthText$yearText")
                }
            }
            // Runs on every emission, including an empty one, so focus moves to the first invalid
            // field either way.
            koreanCardForm.focusFirstInvalidField()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        // Once inflation finishes, this view is passed to `ListenerRegistry`; this is skipped in
        // edit mode, as in `detach()`.
        ListenerRegistry.notifyListeners(this)
    }
}
