/*
 * Makes the loading cover gone once the fade started by LoadingCoverAnimationAction reaches its
 * end.
 */
package rider.synovia.confirm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.util.setGone

class LoadingCoverAnimatorListener(private val owner: LoadingCoverAnimationAction) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        owner.view.loadingCover.setGone()
    }
}
