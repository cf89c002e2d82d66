/*
 * Shows the unpaid fare and lets the rider retry settling it. When detach() is called, it adds
 * status-bar padding and subscribes to retry clicks and to the presenter's amount, title,
 * description and in-progress streams, each bound to this view with untilDetach. onFinishInflate
 * registers the view through ListenerRegistry. Both presenter and interactableDelegate are
 * lateinit, so they must be assigned before detach() runs or it throws.
 */
package kr.co.talvatix.tada.rider.root.main.unpaid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.di.session.AnalyticsEvent
import f.a.a.a.a.a.a.payment.ResolveListener
import f.a.a.a.a.a.a.payment.QuataTixContext
import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.formatNumberKorean
import app.util.observeOnMain
import app.util.observeOnMainEagerFirst
import app.util.setVisibleOrGone
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView

class UnpaidView(
    context: Context,
    attrs: AttributeSet?
): TadaConstraintLayout(context, attrs), Detachable {

    val paymentOptionContainer by viewPropertyFromFactory<ViewGroup>(R.id.payment_option_container)
    private val paymentDescriptionTextView by viewPropertyFromFactory<TadaTextView>(R.id.payment_description)
    private val unpaidAmountView by viewPropertyFromFactory<TextView>(R.id.unpaid_amount)
    private val paymentOptionTitle by viewPropertyFromFactory<TadaTextView>(R.id.payment_option_title)
    private val contentView by viewPropertyFromFactory<View>(R.id.content)
    private val retryButton by viewPropertyFromFactory<Button>(R.id.btn_retry)
    private val progress by viewPropertyFromFactory<ProgressBar>(R.id.progress)

    /**
     * Called again on every read of interactable. When it returns null, a retry click does
     * nothing.
     */
    lateinit var interactableDelegate: () -> ResolveListener?

    val interactable
        get() = interactableDelegate()

    lateinit var presenter: QuataTixContext

    /**
     * Every subscription here is tied to this view with untilDetach(this), so nothing needs to be
     * disposed by hand.
     */
    override fun detach() {
        contentView.addPaddingForStatusBar()
        retryButton.clicks(AnalyticsEvent.UNPAID_RETRY)
            .untilDetach(this)
            .subscribeBy(onNext = {
                interactable?.resolve()
            })

        // The amount arrives as a negative balance and is negated before formatting: for example,
        // -5000 becomes 5000 and is placed into the common_won string.
        presenter.unpaidAmount
            .observeOnMainEagerFirst()
            .untilDetach(this)
            .subscribeBy(onNext = {
                unpaidAmountView.text = resources.getString(R.string.common_won, (-it).formatNumberKorean())
            })

        presenter.paymentOptionTitle
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy(onNext = { title ->
                paymentOptionTitle.text = title
            })

        presenter.paymentDescription
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy(onNext = { summary ->
                paymentDescriptionTextView.text = summary
            })

        // The progress bar is shown while the stream emits true and set to gone on false.
        presenter.apiInProgress
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy(onNext = {
                progress.setVisibleOrGone(it)
            })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, this stops early, so the listener registry is never
        // notified.
        if (isInEditMode) return

        ListenerRegistry.notifyListeners(this)
    }
}
