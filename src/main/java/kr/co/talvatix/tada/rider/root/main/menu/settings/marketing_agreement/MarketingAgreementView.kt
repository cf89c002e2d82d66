/*
 * Agreement dialog that asks for two consents, marketing and privacy, and enables the confirm
 * button only while both boxes are ticked. Each checkbox stream recolors its own label, and the
 * two streams are joined with combineLatest to drive the button. Taps on the dim backdrop, the
 * buttons and the labels are forwarded to the listener the delegate returns.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.settings.marketingagreement.di.MarketingAgreementContract
import app.settings.marketingagreement.di.MarketingAgreementPresenter
import app.util.selfView
import app.util.untilDetach
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class MarketingAgreementView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs), Detachable {

    private val dimView by selfView<View>(R.id.dim_view)

    private val confirmButton by selfView<View>(R.id.confirm_action)
    private val cancelButton by selfView<View>(R.id.cancel_action)

    private val marketingCheck by selfView<CheckBox>(R.id.marketing_check)
    private val marketingText by selfView<TextView>(R.id.marketing_text)

    private val privacyCheck by selfView<CheckBox>(R.id.privacy_check)
    private val privacyText by selfView<TextView>(R.id.privacy_text)

    lateinit var presenter: MarketingAgreementPresenter

    /**
     * Called on every access of interactable, so a null result silently drops cancel, confirm and
     * link taps.
     */
    lateinit var interactableDelegate: () -> MarketingAgreementContract?

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }

    val interactable: MarketingAgreementContract?
        get() = interactableDelegate()

    public override fun detach() {
        // Tapping the dimmed backdrop counts as cancel, the same as the cancel button.
        dimView.setOnClickListener { interactable?.cancel() }
        confirmButton.setOnClickListener { interactable?.confirm() }
        cancelButton.setOnClickListener { interactable?.cancel() }

        // checkedChanges emits the current state on subscribe, so the label color is set right
        // away: gray700 when checked, gray200 when not. This side effect runs only once the
        // combined stream below is subscribed.
        val marketingCheckedChanges = marketingCheck.checkedChanges()
            .doOnNext { checked ->
                marketingText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (checked) R.color.gray700 else R.color.gray200
                    )
                )
            }

        val privacyCheckedChanges = privacyCheck.checkedChanges()
            .doOnNext { privacyChecked ->
                privacyText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (privacyChecked) R.color.gray700 else R.color.gray200
                    )
                )
            }

        // combineLatest waits for a value from both boxes, then re-evaluates on every change; for
        // example, marketing true and privacy false gives false, so confirm stays disabled until
        // both are true.
        Observable.combineLatest(
            marketingCheckedChanges,
            privacyCheckedChanges
        ) { marketingChecked: Boolean, privacyChecked: Boolean -> marketingChecked && privacyChecked }
            .untilDetach(this)
            .subscribeBy {
                confirmButton.isEnabled = it
            }

        marketingText.setOnClickListener {
            interactable?.openMarketingTerms()
        }

        privacyText.setOnClickListener {
            interactable?.openPrivacyPolicy()
        }
    }
}
