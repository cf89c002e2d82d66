/*
 * Once the dispatching animation's current run ends, this switches it into an endless loop between
 * the loop_start and loop_end markers.
 */
package ride.pending

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieDrawable
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingAnimationView

class PendingAnimationEndListener(val view: PendingAnimationView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // The listener removes itself first, so the switch into the loop happens only once.
        view.binding.dispatchingAnimation.removeAnimatorListener(this)
        view.binding.dispatchingAnimation.repeatCount = LottieDrawable.INFINITE
        view.binding.dispatchingAnimation.setMinAndMaxFrame("loop_start", "loop_end", false)
        view.binding.dispatchingAnimation.playAnimation()
    }

}
