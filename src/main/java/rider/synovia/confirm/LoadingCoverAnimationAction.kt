/*
 * Drives the confirm view's loading state: the animation shows only while in progress, the retry
 * button only on failure, and the loading cover fades out on Idle but is fully opaque otherwise.
 */
package rider.synovia.confirm

import app.ui.state.ViewState
import app.util.setVisible
import app.util.setVisibleOrGone
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView

class LoadingCoverAnimationAction(val view: SynoviaConfirmView) : (ViewState) -> Unit {
    override fun invoke(t: ViewState) {
        view.loadingAnimation.setVisibleOrGone(t is ViewState.InProgress)
        view.retryButton.setVisibleOrGone(t is ViewState.Failure)
        // The 200 ms fade ends in LoadingCoverAnimatorListener making the cover gone.
        if (t is ViewState.Idle) {
            view.loadingCover
                .animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(LoadingCoverAnimatorListener(this))
                .start()
        } else {
            // Removing the listener before cancel keeps a cancelled fade from hiding the cover
            // that is shown again below.
            view.loadingCover.animate().setListener(null).cancel()
            view.loadingCover.setVisible()
            view.loadingCover.alpha = 1f
        }
    }
}
