/*
 * Ignores both views and completes after delayMillis; Completable.delay signals on the computation
 * scheduler, so even zero delay completes asynchronously.
 */
package app.screen.transition.anim

import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

class DelayTransition(
    val delayMillis: Long = 0L
) : ScreenTransition() {
    override fun createAnimation(parentView: ViewGroup, view: View): Completable {
        return Completable.complete().delay(delayMillis, TimeUnit.MILLISECONDS)
    }
}
