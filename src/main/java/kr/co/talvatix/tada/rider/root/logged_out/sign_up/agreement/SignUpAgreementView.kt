/*
 * Shows the sign-up agreement screen, with an optional coupon event banner, the terms with their
 * checkboxes and a submit button. When detach() runs, it reads presenter.params to fill the banner
 * and the terms. It then enables the button only while every required term is checked and no
 * request is in progress. On throttled clicks it sends the checked terms to interactable, and
 * these subscriptions last until the view detaches. Both presenter and interactableDelegate must
 * be assigned before detach() is called.
 */
package kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.rx.actions.subscribeNext
import app.signup.agreement.AgreementState
import app.signup.agreement.AgreementView
import f.a.a.a.text.BoldTextFormatter
import app.ui.state.ViewState
import app.util.setGone
import app.util.setVisible
import app.util.throttledClicks
import app.util.untilDetachObservable
import app.util.viewProperty

import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.combineLatest

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.agreement.AgreementTermsView
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class SignUpAgreementView(context: Context, attrs: AttributeSet?)
    : TadaConstraintLayout(context, attrs),
    Detachable {

    private val termsContainer: AgreementTermsView by viewProperty(R.id.terms_container)
    private val actionButton: View by viewProperty(R.id.action)
    private val couponEventBanner: ConstraintLayout by viewProperty(R.id.coupon_event_banner)
    private val eventText: TextView by viewProperty(R.id.coupon_event_text)

    /**
     * Supplies params and progressSubject. It is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AgreementState

    /**
     * Evaluated on every read of interactable, so callbacks reach whatever view the delegate
     * returns at that moment, or are skipped when it returns null.
     */
    lateinit var interactableDelegate: () -> AgreementView?
    val interactable: AgreementView?
        get() = interactableDelegate.invoke()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout editor previews skip the registry notification.
        if (isInEditMode) {
            return
        }
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        val params = presenter.params
        val eventBannerText = params.eventBannerText
        // Null or empty text hides the banner. Otherwise the text is shown through
        // BoldTextFormatter.
        if (eventBannerText.isNullOrEmpty()) {
            couponEventBanner.setGone()
        } else {
            couponEventBanner.setVisible()
            eventText.text = BoldTextFormatter.formatBold(context, eventBannerText)
        }
        termsContainer.bindTerms(params.termsList) {
            interactable?.openTermsDocument(it)
        }
        // Only required terms gate the button. For example, with required box A checked and B
        // unchecked, the latest values [true, false] yield false.
        val checkInputsMeetConditions = termsContainer
            .agreementItemList
            .filter { (term, _) -> term.required }
            .map { (_, checkbox) -> checkbox.observeChecked() }
            .combineLatest { inputs ->
                !inputs.contains(false) // If any input is false, it's incomplete
            }
        Observables
            .combineLatest(
                checkInputsMeetConditions,
                presenter.presenting.progressSubject.hide().startWithItem(ViewState.Idle)
            )
            .distinctUntilChanged()
            .untilDetachObservable(this)
            .subscribeNext { (checked, state) ->
                actionButton.isEnabled = checked && state !is ViewState.InProgress
            }
        actionButton
            .throttledClicks(sessionEvent = AnalyticsEvent.AGREEMENT_SUBMIT)
            .untilDetachObservable(this)
            .subscribeNext {
                // The checked terms are read at click time, not when the subscription is made.
                interactable?.submitTerms(termsContainer.getCheckedTermsList())
            }
    }
}
