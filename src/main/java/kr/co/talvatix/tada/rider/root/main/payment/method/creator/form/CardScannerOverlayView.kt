package kr.co.talvatix.tada.rider.root.main.payment.method.creator.form

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.session.AnalyticsEvent
import app.rx.actions.subscribeBy
import app.util.E2
import app.util.n
import app.util.r1
import app.util.y
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import v0.a.b.b.e
import java.util.concurrent.TimeUnit

class CardScannerOverlayView(
    context: Context, attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {

    private val instruction by n<TextView>(R.id.instruction)
    private val backButton by n<ImageView>(R.id.back_button)
    private val flashButton by n<ViewGroup>(R.id.flash_button)
    private val manualInputButton by n<ViewGroup>(R.id.manual_input_button)
    private val cardIOTorchButton by n<View>(R.id.torch_button)

    /**
     * Everything below is set up again on each attach, so the 7-second hint timer restarts every
     * time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Clears animations on the parent whenever the device orientation changes. If the parent
        // is not a View, nothing is cleared.
        AnimationResetListener(parent as? View, context).enable()

        // Show the failure hint after 7 seconds
        Observable.just(Unit).delay(7L, TimeUnit.SECONDS)
            .r1().E2(this).subscribeBy(onNext = {
                instruction.text = context.getString(R.string.card_scanner_failed)
            })
        flashButton.y(AnalyticsEvent.CARD_SCANNER_FLASH).E2(this).subscribeBy(onNext = {
            // Send a touch at the torch button's centre to every sibling view that is not a LinearLayout
            for (child in e.K(parent.parent as ViewGroup)) {
                if (child !is LinearLayout) {
                    // Sends only ACTION_DOWN, with an event time 100 ms after the down time. The
                    // point is the torch button's centre in its parent's coordinates, e.g. x=40,
                    // width=60 gives 70.
                    child.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 100,
                        MotionEvent.ACTION_DOWN,
                        cardIOTorchButton.x + cardIOTorchButton.width / 2,
                        cardIOTorchButton.y + cardIOTorchButton.height / 2,
                        0
                    ))
                }
            }
        })

        // Skip and back both finish the whole activity, not just this overlay.
        Observable.merge(
            manualInputButton.y(AnalyticsEvent.CARD_SCANNER_SKIP),
            backButton.y(AnalyticsEvent.CARD_SCANNER_BACK)
        ).E2(this).subscribeBy(onNext = {
            (context as? Activity)?.finish()
        })
    }

    class AnimationResetListener(
        val view: View?,
        context: Context
    ) : OrientationEventListener(context) {
        /**
         * Orientation readings arrive repeatedly as the device moves, so the animation may be
         * cleared many times.
         */
        override fun onOrientationChanged(orientation: Int) {
            view?.clearAnimation()
        }
    }
}
