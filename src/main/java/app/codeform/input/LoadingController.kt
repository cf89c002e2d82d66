package app.codeform.input

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.RawRes
import app.util.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.CompletableSubject
import unnamed.RideCompletionRunner

/**
 * Shows the shared loading animation while at least one request holds it, and blocks touches
 * meanwhile. Each show gives a LoadingInfo handle; hiding the last one removes the animation
 * (after the completion animation when the outcome is SUCCESS) and completes every hidden handle.
 */
class LoadingController(
    @JvmField val loadingView: LottieAnimationView?,
    renderingPolicy: View?,
    @RawRes private val lottieAnimation: Int,
    @RawRes private val lottieIntoAnimation: Int
) {

    enum class OverlayState { SUCCESS, FAIL }

    @JvmField
    val touchBlocker: View? = renderingPolicy

    private val shownInfos = mutableListOf<LoadingInfo>()

    @JvmField
    val hiddenInfos = mutableListOf<LoadingInfo>()

    inner class LoadingInfo(val useOverlay: Boolean, val timeoutMillis: Long, val tag: String?) : KeyboardAnimator {

        /** Completes once the loading view for this request is gone. */
        @JvmField
        val animatedSubject: CompletableSubject = CompletableSubject.create()

        override fun show(): Completable = Completable.fromAction { if (this !in shownInfos) start(this) }

        override fun hide(): Completable = Completable.fromAction { hide(this) }.andThen(animatedSubject)
    }

    /** Lifts the dim and the animation at once, releasing every request still shown (when the screen goes away). */
    @JvmField
    val loadingDim: Consumer<Unit> = Consumer {
        if (shownInfos.isNotEmpty()) {
            hiddenInfos.addAll(shownInfos)
            shownInfos.clear()
            finish()
        }
    }

    fun showInfo(useOverlay: Boolean, timeoutMillis: Long, tag: String?): KeyboardAnimator =
        LoadingInfo(useOverlay, timeoutMillis, tag).also { start(it) }

    private fun start(info: LoadingInfo) {
        shownInfos.add(info)
        touchBlocker?.setVisible()
        if (info.useOverlay) {
            loadingView?.apply {
                setAnimation(lottieAnimation)
                repeatCount = LottieDrawable.INFINITE
                setVisible()
                playAnimation()
            }
        }
        // A request that never ends is released after its timeout.
        if (info.timeoutMillis > 0) {
            (loadingView ?: touchBlocker)?.postDelayed({ hide(info) }, info.timeoutMillis)
        }
    }

    fun hide(info: KeyboardAnimator) = hideWithOutcome(info, null)

    fun hideWithOutcome(info: KeyboardAnimator, outcome: OverlayState?) {
        // A request can end on the thread its answer came on: the lists and the views are touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { hideWithOutcome(info, outcome) }
            return
        }
        if (!shownInfos.remove(info)) return
        hiddenInfos.add(info as LoadingInfo)
        if (shownInfos.isNotEmpty()) return
        val view = loadingView
        if (outcome == OverlayState.SUCCESS && view != null && view.visibility == View.VISIBLE) {
            view.setAnimation(lottieIntoAnimation)
            view.repeatCount = 0
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.removeAnimatorListener(this)
                    finish()
                }
            })
            view.playAnimation()
        } else {
            finish()
        }
    }

    private fun finish() {
        loadingView?.cancelAnimation()
        RideCompletionRunner(1, this).run()
        RideCompletionRunner(2, this).run()
        RideCompletionRunner(0, this).run()
        hiddenInfos.clear()
    }
}
