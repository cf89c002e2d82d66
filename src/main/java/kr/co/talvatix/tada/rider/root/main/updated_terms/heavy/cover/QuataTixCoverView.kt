/*
 * Builds the cover screen view, whose action button, once wired in detach, dismisses the current
 * cover listener on click. The listener is fetched through interactableDelegate on every access,
 * so that lambda must be assigned before the first click arrives.
 */
package kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover

import android.content.Context
import android.util.AttributeSet

import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.terms.cover.CoverListener
import app.terms.cover.QuataTixCoverPresenting
import app.util.clicks
import app.util.untilDetach
import app.util.viewProperty

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class QuataTixCoverView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs), Detachable {

	val actionButton: TadaButton by viewProperty(R.id.action)

	override fun detach() {
		// Each click is tagged with the next-step analytics event and looks the listener up again
		// at that moment, so a null listener makes the click a no-op.
		actionButton.clicks(AnalyticsEvent.UPDATED_TERMS_NEXT)
				.untilDetach(this)
				.subscribeBy { interactable?.dismiss() }
	}

	lateinit var presenter: QuataTixCoverPresenting
	lateinit var interactableDelegate: () -> CoverListener?

	// Resolved on every access through the delegate.
	val interactable: CoverListener?
		get() = interactableDelegate()

	override fun onFinishInflate() {
		super.onFinishInflate()
		// Layout-editor previews return here and skip the registry notification.
		if (isInEditMode) {
			return
		}
		ListenerRegistry.notifyListeners(this)
	}
}
