/*
 * Builds and starts the catalogue's exit animation when the Completable is subscribed. The dim
 * fade and the panel slide run together for 200 ms, then the panel fade runs for another 200 ms.
 */
package app.ride.request.factory.catalogue

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator
import app.util.addAnimatorCompletion
import app.util.setInvisible
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueView

/**
 * Hides the catalogue: fades out the dim, slides the panel down and then fades the panel out.
 */
class RideCatalogueAnimation(
    private val view: RideCatalogueView,
    private val parentHeight: Int,
    private val offset: Int,
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Cancels any animator still running on this view, such as the show animation, so it stops
        // driving the same properties.
        view.currentAnimator?.cancel()
        // The content and the close button vanish at once, before any animation runs; invisible
        // keeps their layout space.
        view.contentContainer.setInvisible()
        view.closeButton.setInvisible()

        AnimatorSet().apply {
            // The slide distance is parent height minus offset minus the top margin dimension;
            // with 1000, 100 and 60 px, the panel moves 840 px down.
            playTogether(
                ObjectAnimator.ofFloat(view.dimView, View.ALPHA, 1.0f, 0.0f).setDuration(200),
                ObjectAnimator.ofFloat(
                    view.backgroundView, View.TRANSLATION_Y,
                    0.0f, (parentHeight - offset - view.context.resources.getDimensionPixelSize(R.dimen.ride_catalogue_margin_top)).toFloat()
                ).setDuration(200).apply {
                    interpolator = PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                },
                ObjectAnimator.ofFloat(view.backgroundView, View.ALPHA, 1.0f, 0.0f).apply {
                    duration = 200
                    // The delay equals the slide duration, so the fade starts as the slide ends
                    // and the whole set lasts 400 ms.
                    startDelay = 200
                }
            )

            addAnimatorCompletion(emitter)
            start()
        }.also {
            // Stored so that the next animation on this view can cancel this one.
            view.currentAnimator = it
        }
    }
}
