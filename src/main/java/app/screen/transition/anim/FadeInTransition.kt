/*
 * Fades a view in: each subscription resets alpha to 0, then the view's animator raises it to 1
 * over durationMillis, with the emitter passed to setAnimatorListener. Resetting first means a
 * repeated subscription always starts from invisible.
 */
package app.screen.transition.anim

import android.view.View
import android.view.ViewGroup
import app.util.setAnimatorListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class FadeInTransition(private val durationMillis: Long) : ScreenTransition() {
    override fun createAnimation(parentView: ViewGroup, view: View): Completable = Completable.create(object : CompletableOnSubscribe {
        override fun subscribe(source: CompletableEmitter) {
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setDuration(durationMillis)
                .setAnimatorListener(source)
        }
    })
}
