/*
 * Plays the ride catalogue's entrance animation as a Completable source. Each subscription cancels
 * any animator still running on the view, resets the dim, background, close button and content to
 * hidden start values, then plays one AnimatorSet that fades and slides them in. The emitter is
 * handed to addAnimatorCompletion on that set. The set is kept in currentAnimator so the next
 * subscription can cancel it.
 */
package app.ride.request.factory.catalogue

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator
import app.util.addAnimatorCompletion
import app.util.dpToIntPx
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueView

import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.CompletableEmitter

class RideCatalogueShowAnimation(
    private val view: RideCatalogueView,
    private val containerHeight: Int,
    private val verticalOffset: Int
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        with(view) {
            // Cancel first so a running animation cannot keep writing over the start values set
            // below.
            currentAnimator?.cancel()

            val set = AnimatorSet()

            dimView.alpha = 0f
            backgroundView.alpha = 0f

            with(closeButton) {
                translationY = view.context.dpToIntPx(20).toFloat()
                alpha = 0f
            }

            with(contentContainer) {
                alpha = 0f
            }

            with(backgroundView) {
                // The background starts pushed down by containerHeight minus verticalOffset minus
                // the top margin, for example 1600 - 200 - 48 = 1352 px, and slides back to 0.
                translationY = (containerHeight - verticalOffset - view.context.resources.getDimensionPixelSize(R.dimen.ride_catalogue_margin_top)).toFloat()
            }

            val dimViewAnimator = ObjectAnimator.ofFloat(dimView, View.ALPHA, 1f).setDuration(100)
            val backgroundAlphaAnimator = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 1f).setDuration(100)
            // Resulting timeline: dim and background fade in over 0–100 ms, the background slides
            // over 100–300 ms, and the close button rises and fades over 150–300 ms.
            val backgroundTranslationYAnimator = ObjectAnimator.ofFloat(backgroundView, View.TRANSLATION_Y, 0f).setDuration(200).apply {
                startDelay = 100
                interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            }

            val closeButtonShowAnimator: AnimatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(closeButton, View.TRANSLATION_Y, 0f),
                    ObjectAnimator.ofFloat(closeButton, View.ALPHA, 1f)
                )

                duration = 150
                startDelay = 150
                interpolator = PathInterpolator(0.25f, 0f, 0.25f, 1f)
            }

            // A zero duration with a 300 ms delay makes the content appear at once, just as the
            // slide finishes.
            val contentAlphaAnimator = ObjectAnimator.ofFloat(contentContainer, View.ALPHA, 1f)
                .setDuration(0)
                .apply { startDelay = 300 }

            set.playTogether(
                dimViewAnimator,
                backgroundAlphaAnimator,
                backgroundTranslationYAnimator,
                closeButtonShowAnimator,
                contentAlphaAnimator
            )

            set.addAnimatorCompletion(emitter)
            set.start()
            // Stored after start so a later subscription's cancel() reaches this set.
            currentAnimator = set
        }
    }

}
