/*
 * Fades a view out: each subscription resets alpha to 1, then the view's animator lowers it to 0
 * over durationMillis, with the emitter passed to setAnimatorListener. Resetting first means a
 * repeated subscription always starts fully visible.
 */
package app.screen.transition.anim

import android.view.View
import android.view.ViewGroup
import app.util.setAnimatorListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class FadeOutTransition(private val durationMillis: Long) : ScreenTransition() {
    override fun createAnimation(parentView: ViewGroup, view: View): Completable = Completable.create(object : CompletableOnSubscribe {
        override fun subscribe(source: CompletableEmitter) {
            view.alpha = 1f
            view.animate()
                .alpha(0f)
                .setDuration(durationMillis)
                .setAnimatorListener(source)
        }
    })
}
