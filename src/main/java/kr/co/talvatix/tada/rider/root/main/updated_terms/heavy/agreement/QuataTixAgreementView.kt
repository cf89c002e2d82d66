/*
 * Shows an updated-terms agreement popup. It fills the title, description, skip button and term
 * checkboxes from the presenter's init params. Skip, OK and term-view taps go to the current
 * interactable. All of this setup runs in detach, so presenter and interactableDelegate must be
 * assigned before it is called. The subscriptions are bound to this view through
 * untilDetachObservable.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.quatatix.heavy.agreement.AgreementActions
import app.quatatix.heavy.agreement.AgreementPresenter
import app.util.clicks2
import app.util.combineLatest
import app.util.setVisible
import app.util.setVisibleOrInvisible
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.agreement.AgreementTermsView
import kr.co.talvatix.tada.widget.TadaFrameLayout

class QuataTixAgreementView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {

    private val contentWrapper: View by viewPropertyFromFactory(R.id.content_wrapper)
    private val titleTextView: TextView by viewPropertyFromFactory(R.id.title)
    private val descriptionTextView: TextView by viewPropertyFromFactory(R.id.description)
    private val skipButton: View by viewPropertyFromFactory(R.id.skip_btn)
    private val okButton: View by viewPropertyFromFactory(R.id.action)
    private val termsContainer: AgreementTermsView by viewPropertyFromFactory(R.id.terms_container)

    lateinit var presenter: AgreementPresenter

    /**
     * This is called on every read of interactable, so each tap goes to whatever actions object it
     * returns at that moment. A null return makes the tap do nothing.
     */
    lateinit var interactableDelegate: () -> AgreementActions?

    val interactable: AgreementActions?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor the method returns here, before the registry listeners are
        // notified.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        // OK starts disabled until the required-term subscription below emits its first state.
        okButton.isEnabled = false

        skipButton.clicks2(AnalyticsEvent.UPDATED_TERMS_SKIP).untilDetachObservable(this)
            .subscribeBy {
                interactable?.onDismiss()
            }
        okButton.clicks2(AnalyticsEvent.UPDATED_TERMS_OK).untilDetachObservable(this)
            .subscribeBy {
                // The checked terms are read when the tap happens, not when the popup is set up.
                interactable?.acceptTerms(termsContainer.getCheckedTermsList())
            }

        // Content must be non-null here. A null content throws before any view is bound, and after
        // both click subscriptions already exist.
        val content = presenter.initParams.content!!

        skipButton.setVisibleOrInvisible(content.isSkipAvailable)

        contentWrapper.setVisible()

        titleTextView.text = content.title

        descriptionTextView.text = content.description

        // Each term's link sends that term to showTerms on the interactable current at tap time.
        termsContainer.bindTerms(content.termsEntries) { interactable?.showTerms(it) }

        // The OK button is enabled only while every required term is checked.
        termsContainer.agreementItemList
            .filter { (it, _) -> it.required }
            .map { (_, view) -> view.observeChecked() }
            .combineLatest { !it.contains(false) }
            .distinctUntilChanged()
            .untilDetachObservable(this)
            .subscribeBy {
                // With two required terms and only one checked, the list is [true, false], so OK
                // is disabled. Checking both gives true and enables it. distinctUntilChanged drops
                // repeated equal states.
                okButton.isEnabled = it
            }
    }
}
