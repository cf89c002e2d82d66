/*
 * Slides a view out toward one edge of its parent: on subscription the translation is reset to 0,
 * then its animator moves it by the parent's full width or height over durationMillis, with the
 * emitter passed to setAnimatorListener. The size is read at subscription time, so a parent with
 * zero width or height gives no visible movement.
 */
package app.screen.transition.anim

import android.view.View
import android.view.ViewGroup
import app.util.setAnimatorListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import kotlin.math.withSign

class SlideOutTransition(
    private val edge: SlideOutEdge,
    private val durationMillis: Long
) : ScreenTransition() {
    override fun createAnimation(parentView: ViewGroup, view: View): Completable = Completable.create(object : CompletableOnSubscribe {
        override fun subscribe(source: CompletableEmitter) {
            when (edge) {
                SlideOutEdge.RIGHT, SlideOutEdge.LEFT -> {
                    view.translationX = 0f
                    // For a 1080-pixel parent the target is +1080 for RIGHT and -1080 for LEFT,
                    // leaving the view just past that edge.
                    view.animate()
                        .translationX(parentView.width.toFloat().withSign(if (edge == SlideOutEdge.RIGHT) 1 else -1))
                        .setDuration(durationMillis)
                        .setAnimatorListener(source)
                }
                SlideOutEdge.BOTTOM, SlideOutEdge.TOP -> {
                    view.translationY = 0f
                    view.animate()
                        .translationY(parentView.height.toFloat().withSign(if (edge == SlideOutEdge.BOTTOM) 1 else -1))
                        .setDuration(durationMillis)
                        .setAnimatorListener(source)
                }
            }
        }
    })

    enum class SlideOutEdge { RIGHT, LEFT, TOP, BOTTOM }
}
