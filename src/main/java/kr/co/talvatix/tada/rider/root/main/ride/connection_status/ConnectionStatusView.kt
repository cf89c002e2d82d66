/*
 * Shows a network-connectivity notice driven by a stream of NotiState values from the presenter.
 * Once the view is inflated it is announced through ListenerRegistry. detach then subscribes to
 * presenter.present.notiVisibility and passes each value to setNotiVisiblity. That method picks an
 * error, success or hide presentation, and cancels any running notice sequence first. Showing and
 * hiding the container both go through setIsNotiContainerVisible, which pairs the scale animations
 * with a single cancellable alpha animator.
 */
package kr.co.talvatix.tada.rider.root.main.ride.connection_status

import app.util.observeOnMain
import app.util.setGone
import app.util.setVisible
import app.util.untilDetach
import app.util.viewPropertyFromFactory
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.animation.doOnEnd
import app.core.ListenerRegistry
import app.core.ViewFindViewById
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.airbnb.lottie.LottieAnimationView
import app.util.addPaddingForStatusBar
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaFrameLayout
import ride.connectionstatus.ConnectionStatusListener
import ride.connectionstatus.ConnectionStatusState

class ConnectionStatusView(
    context: Context,
    attributeSet: AttributeSet?,
) : TadaFrameLayout(context, attributeSet), Detachable {
    /**
     * States of the notice. SUCCESS only animates when it follows ERROR.
     */
    enum class NotiState {
        HIDE, ERROR, SUCCESS
    }

    private val notiContainer: TadaConstraintLayout by viewPropertyFromFactory(R.id.noti_container)
    private val errorImage: View by viewPropertyFromFactory(R.id.error_image)
    private val connectedLottie: LottieAnimationView by viewPropertyFromFactory(R.id.connected_lottie)
    private val notiTextView: TextView by viewPropertyFromFactory(R.id.noti_text)

    /**
     * Both lateinit properties must be set before they are read, or Kotlin throws
     * UninitializedPropertyAccessException. detach reads presenter.
     */
    lateinit var presenter: ConnectionStatusState
    lateinit var interactableDelegate: () -> ConnectionStatusListener?

    val interactable: ConnectionStatusListener?
        get() = interactableDelegate()

    private val notiScaleXAnim by lazy { changeScaleXWithAnimation(notiContainer) }
    private val notiScaleYAnim by lazy { changeScaleYWithAnimation(notiContainer) }
    private var alphaAnimator: Animator? = null

    /**
     * Starts as SUCCESS, so a first SUCCESS is dropped as a duplicate and the first visible notice
     * is an ERROR.
     */
    var notiState = NotiState.SUCCESS
    var notiAnimatorSet: Animator? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
    }

    /**
     * Pads for the status bar, then subscribes to notiVisibility, observed on the main thread and
     * bound to this view through untilDetach.
     */
    override fun detach() {
        addPaddingForStatusBar()
        presenter.present.notiVisibility.observeOnMain().untilDetach(this)
            .subscribeBy(onNext = ::setNotiVisiblity)
    }

    /**
     * Ignores repeated states, then cancels the previous set. On Android, cancel also fires end
     * listeners, so a pending success sequence runs its hide step before the new branch shows the
     * container again.
     */
    private fun setNotiVisiblity(newState: NotiState) {
        if (notiState == newState) return
        notiAnimatorSet?.cancel()
        // SUCCESS after HIDE matches no branch, yet notiState still becomes SUCCESS, so nothing is
        // shown.
        when {
            newState == NotiState.SUCCESS &&
                notiState == NotiState.ERROR -> {
                setIsNotiContainerVisible(true)
                errorImage.setGone()
                connectedLottie.setVisible()
                connectedLottie.playAnimation()
                // Timeline: the text fades out over 100 ms, its string is swapped, and it fades
                // back in over 200 ms. The background color runs from 0 to 300 ms alongside. The
                // 1500 ms delay starts at 300 ms, so the container hides at about 1800 ms.
                notiAnimatorSet = AnimatorSet().apply {
                    val hideAnim = ObjectAnimator.ofFloat(notiTextView, View.ALPHA, 0f)
                        .apply {
                            doOnEnd {
                                notiTextView.text = context.getString(R.string.network_connectivity_success)
                            }
                        }
                        .setDuration(100)
                    val showAnim = ObjectAnimator.ofFloat(notiTextView, View.ALPHA, 1f)
                        .setDuration(200)
                    val bgColorAnim =
                        ObjectAnimator.ofArgb(
                            -0x74000000,
                            -0x4CFFBF01,
                        ).setDuration(300)
                            .apply {
                                addUpdateListener {
                                    // Pushes each interpolated ARGB value into the container's
                                    // background tint.
                                    notiContainer.backgroundColor = ColorStateList.valueOf(it.animatedValue as Int)
                                }
                            }
                    // Keeps the success notice on screen before it is hidden
                    val delayAnim =
                        ObjectAnimator
                            .ofFloat(0f)
                            .setDuration(1500)
                    playSequentially(hideAnim, showAnim)
                    play(bgColorAnim)
                    play(delayAnim).after(bgColorAnim)
                    doOnEnd {
                        setIsNotiContainerVisible(false)
                    }
                }
                notiAnimatorSet?.start()
            }
            newState == NotiState.ERROR -> {
                setIsNotiContainerVisible(true)
                errorImage.setVisible()
                connectedLottie.setGone()
                connectedLottie.pauseAnimation()
                // Sets the error look at once, without animation. It restores the text alpha in
                // case a cancelled success sequence left it faded.
                notiContainer.backgroundColor = ColorStateList.valueOf(-0x74000000)
                notiTextView.text = context.getString(R.string.network_connectivity_failure)
                notiTextView.alpha = 1f
            }
            newState == NotiState.HIDE -> {
                setIsNotiContainerVisible(false)
            }
        }

        notiState = newState
    }

    /**
     * Showing restores the scale and fades in over 100 ms. Hiding fades out over 300 ms and only
     * then removes the container.
     */
    private fun setIsNotiContainerVisible(isVisible: Boolean) {
        if (isVisible) {
            notiContainer.setVisible()
            notiScaleXAnim.animateToFinalPosition(1F)
            notiScaleYAnim.animateToFinalPosition(1F)
            animateNotiContainerAlpha(alpha = 1F, durationInMillis = 100L, onEnd = null)
        } else {
            animateNotiContainerAlpha(alpha = 0F, durationInMillis = 300L) {
                // Cancel also reaches the end listener. A fade cut short by a new show stops at a
                // non-zero value, so the container stays.
                if (it.animatedValue == 0f) {
                    notiContainer.setGone()
                    // Scale is set to 0 and skipped straight there, so the next show grows the
                    // container from nothing to full size.
                    notiScaleXAnim.animateToFinalPosition(0F)
                    notiScaleYAnim.animateToFinalPosition(0F)
                    notiScaleXAnim.skipToEnd()
                    notiScaleYAnim.skipToEnd()
                }
            }
        }
    }

    fun animateNotiContainerAlpha(
        alpha: Float,
        durationInMillis: Long,
        onEnd: ((ObjectAnimator) -> Unit)?,
    ) {
        // Only one alpha animation runs at a time, and the newer target wins.
        alphaAnimator?.cancel()
        val alphaAnim =
            ObjectAnimator.ofFloat(notiContainer, View.ALPHA, alpha)
                .setDuration(durationInMillis).apply {
                    if (onEnd != null) addListener(AnimationEndListener(onEnd, this))
                }
        alphaAnim.start()
        alphaAnimator = alphaAnim
    }

    /**
     * Forwards only end events, passing the animator it was built with, which is the one that
     * ended.
     */
    private class AnimationEndListener(
        private val onEnd: (ObjectAnimator) -> Unit,
        private val animator: ObjectAnimator,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd(animator)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    companion object {
        /** The notification container of [view], for the Java spring builder (ConnectionStatusIndicatorLambda). */
        @JvmStatic
        fun accessNotiContainer(view: ConnectionStatusView): View = view.notiContainer
    }
}
