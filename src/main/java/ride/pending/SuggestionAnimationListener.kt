/*
 * Animator listener that, when an animation starts, schedules a delayed update of the view's
 * premium suggestion card, showing or hiding it and setting its estimated cost; its other
 * callbacks do nothing.
 */
package ride.pending

import android.animation.Animator
import rider.fare.formatEstimatedCost
import app.util.setVisibleOrGone
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView

class SuggestionAnimationListener(
    private val view: PendingView,
    private val delayMillis: Long,
    private val suggestionPayload: UserSubscribeRideEvent.AlternativeRideSuggestionPayload?
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * The estimation is read once here; the posted block runs delayMillis later, hiding the card
     * when the payload is null and formatting the cost either way.
     */
    override fun onAnimationStart(animation: Animator) {
        val estimation = suggestionPayload?.estimation
        view.postDelayed({
            with(view.binding.premiumSuggestion) {
                root.setVisibleOrGone(suggestionPayload != null)
                cost.text = formatEstimatedCost(
                    view.context,
                    estimation
                )
            }
        }, delayMillis)
    }
}
