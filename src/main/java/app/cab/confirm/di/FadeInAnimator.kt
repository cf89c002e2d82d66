/*
 * Replays the coupon texts' entrance each time a Unit is emitted: both views jump 10 dp up and
 * turn fully transparent, then slide back and fade in.
 */
package app.cab.confirm.di

import android.view.animation.PathInterpolator
import app.util.dpToIntPx
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

class FadeInAnimator(
    val view: ConfirmView
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Running animations are cancelled first so that a new emission does not stack on an
        // unfinished fade.
        view.couponTextViewOf.animate().cancel()
        view.couponDescriptionTextViewOf.animate().cancel()

        for (couponTextView in listOf(view.couponTextViewOf, view.couponDescriptionTextViewOf)) {
            couponTextView.translationY = view.context.dpToIntPx(-10).toFloat()
            couponTextView.alpha = 0f
            // Starts after 200 ms and runs for 900 ms with a custom path interpolator.
            couponTextView.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(200)
                .setDuration(900)
                .setInterpolator(PathInterpolator(0.785f, 0.135f, 0.15f, 0.86f))
                .start()
        }
    }
}
