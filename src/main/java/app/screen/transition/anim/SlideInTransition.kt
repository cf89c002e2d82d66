/*
 * Slides a view in from one edge of its parent: on subscription the view is offset by the parent's
 * full width or height, then its animator brings the translation back to 0 over durationMillis,
 * with the emitter passed to setAnimatorListener. The size is read at subscription time, so a
 * parent with zero width or height gives no visible movement.
 */
package app.screen.transition.anim

import android.view.View
import android.view.ViewGroup
import app.util.setAnimatorListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import kotlin.math.withSign

class SlideInTransition(
    private val edge: SlideInEdge,
    private val durationMillis: Long
) : ScreenTransition() {
    override fun createAnimation(parentView: ViewGroup, view: View): Completable = Completable.create(object : CompletableOnSubscribe {
        override fun subscribe(source: CompletableEmitter) {
            when (edge) {
                SlideInEdge.RIGHT, SlideInEdge.LEFT -> {
                    // withSign keeps the parent's width as the magnitude; for a 1080-pixel parent
                    // RIGHT starts at +1080, off the right side, and LEFT at -1080.
                    view.translationX = parentView.width.toFloat().withSign(if (edge == SlideInEdge.RIGHT) 1 else -1)
                    view.animate()
                        .translationX(0f)
                        .setDuration(durationMillis)
                        .setAnimatorListener(source)
                }
                SlideInEdge.BOTTOM, SlideInEdge.TOP -> {
                    view.translationY = parentView.height.toFloat().withSign(if (edge == SlideInEdge.BOTTOM) 1 else -1)
                    view.animate()
                        .translationY(0f)
                        .setDuration(durationMillis)
                        .setAnimatorListener(source)
                }
            }
        }
    })

    enum class SlideInEdge { RIGHT, LEFT, TOP, BOTTOM }
}
