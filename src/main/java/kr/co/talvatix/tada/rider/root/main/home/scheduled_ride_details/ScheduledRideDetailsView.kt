/*
 * A frame layout for the scheduled ride details sheet that turns taps on its exit, cancel and
 * three ride info edit buttons into SheetActions calls. Each click stream is paired with its own
 * analytics event and lives only until the view detaches. The action target comes from
 * interactableDelegate on every tap, so a null result makes that tap do nothing.
 */
package kr.co.talvatix.tada.rider.root.main.home.scheduled_ride_details

import app.util.viewPropertyFromFactory
import app.util.clicks
import app.util.untilDetach
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.rx.actions.subscribeNext
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.di.session.AnalyticsEvent
import app.home.banner.sheet.SheetActions
import app.home.banner.sheet.SheetDefaults
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class ScheduledRideDetailsView(
	context: Context,
	attrs: AttributeSet?
) : TadaFrameLayout(context, attrs), Detachable {

	/**
	 * Getters, setters
	 **/

	lateinit var presenter: SheetDefaults

	/**
	 * This must be assigned before the first tap; interactable calls it anew on every read rather
	 * than caching the result.
	 */
	lateinit var interactableDelegate: () -> SheetActions?
	val interactable: SheetActions? get() = this.interactableDelegate()

	/**
	 * View Properties
	 **/

	private val exitButton by viewPropertyFromFactory<View>(R.id.btn_exit)
	private val scheduledRideTitle by viewPropertyFromFactory<TextView>(R.id.scheduled_ride_title)
	private val cancelContainer by viewPropertyFromFactory<FrameLayout>(R.id.ride_cancel_container)
	private val rideInfoLayout by viewPropertyFromFactory<RideInfoLayout>(R.id.ride_info)
	private val cancellationWarningText by viewPropertyFromFactory<TextView>(R.id.cancel_fee_notification)
	/**
	 * The lazy list runs findViewById on first use, after inflation, and holds the warning icon
	 * and the warning text.
	 */
	private val cancellationWarningViews by lazy {
		listOf(R.id.cancel_fee_noti_icon, R.id.cancel_fee_notification).map { findViewById<View>(it) }
	}
	val cancellationPolicyContainer by viewPropertyFromFactory<FrameLayout>(R.id.cancellation_policy_container)

	/**
	 * Life cycle
	 **/

	public override fun onFinishInflate() {
		super.onFinishInflate()
		// In the layout editor preview, this returns early and skips the registry notification.
		if (isInEditMode) return

		ListenerRegistry.notifyListeners(this)
	}

	/**
	 * All five subscriptions are tied to this view with untilDetach. The final bare read of
	 * presenter throws UninitializedPropertyAccessException if presenter was never assigned, so it
	 * must be set before this method runs.
	 */
	override fun detach() {

		// close
		exitButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_DETAILS_CLOSE).untilDetach(this)
			.subscribeNext { this.interactable?.close() }

		// cancel
		cancelContainer.clicks(AnalyticsEvent.SCHEDULED_RIDE_DETAILS_CANCEL).untilDetach(this)
			.subscribeNext { this.interactable?.cancel() }

		// payment option
		rideInfoLayout.paymentOptionItemView.editButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_DETAILS_PAYMENT_METHOD).untilDetach(this)
			.subscribeNext { this.interactable?.hide() }

		// coupon
		rideInfoLayout.couponItemView.editButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_DETAILS_COUPON).untilDetach(this)
			.subscribeNext { this.interactable?.expand() }

		// reason
		rideInfoLayout.reasonItemView.editButton.clicks(AnalyticsEvent.SCHEDULED_RIDE_DETAILS_REASON).untilDetach(this)
			.subscribeNext { this.interactable?.confirm() }

		// requires the presenter to be set
		presenter
	}

}
