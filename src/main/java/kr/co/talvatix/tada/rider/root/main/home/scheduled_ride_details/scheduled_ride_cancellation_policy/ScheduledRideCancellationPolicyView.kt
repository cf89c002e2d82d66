/*
 * Shows the scheduled-ride cancellation policy content and turns clicks on its details label into
 * an action on the current listener. After inflation it registers itself with ListenerRegistry.
 * detach() fills the label and starts a click stream that lasts until this view detaches. The
 * listener is looked up through interactableDelegate on every click, so it can change after setup.
 */
package kr.co.talvatix.tada.rider.root.main.home.scheduled_ride_details.scheduled_ride_cancellation_policy

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.home.banner.sheet.action.ActionDefaults
import app.home.banner.sheet.action.ActionListener
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicks
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaLinearLayout

class ScheduledRideCancellationPolicyView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs), Detachable {
    private val cancellationPolicyView: TadaLinearLayout by viewPropertyFromFactory(R.id.cancellation_policy_content)

    private val detailText: TextView by viewPropertyFromFactory(R.id.details)

    lateinit var presenter: ActionDefaults

    /**
     * Must be assigned before the first click reaches the subscription made in detach(), because
     * reading an unset lateinit throws.
     */
    lateinit var interactableDelegate: () -> ActionListener?

    val interactable: ActionListener?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            // Skipped in edit mode, so only real inflations are registered.
            ListenerRegistry.notifyListeners(this)
        }
    }

    override fun detach() {
        detailText.text =
            context.getString(
                R.string.common_arrow_right,
                context.getString(R.string.scheduled_ride_cancellation_policy_details),
            )

        // Each click is tagged with the details analytics event. The null-safe call drops clicks
        // while the delegate returns null.
        detailText.clicks(AnalyticsEvent.SCHEDULED_RIDE_CANCELLATION_POLICY_DETAILS).untilDetachObservable(this)
            .subscribeBy { interactable?.onAction() }
    }
}
