/*
 * An overlay for the card scanner screen whose behaviour starts when it is attached to a window.
 * It clears the parent's animation on every orientation reading and replaces the instruction with
 * a failure hint after a delay. A flash tap is forwarded as a synthetic touch on the torch
 * button's position, and skip or back finishes the host Activity. Every subscription ends through
 * untilDetach, so nothing outlives the view's detach.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.creator.form

import app.util.viewPropertyFromFactory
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
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicks
import app.util.observeOnMain
import app.util.untilDetach
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnDetach
import java.util.concurrent.TimeUnit

class CardScannerOverlayView(
    context: Context, attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {

    private val instruction by viewPropertyFromFactory<TextView>(R.id.instruction)
    private val backButton by viewPropertyFromFactory<ImageView>(R.id.back_button)
    private val flashButton by viewPropertyFromFactory<ViewGroup>(R.id.flash_button)
    private val manualInputButton by viewPropertyFromFactory<ViewGroup>(R.id.manual_input_button)
    private val cardIOTorchButton by viewPropertyFromFactory<View>(R.id.torch_button)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The listener watches the parent, not this view, and disables itself when that parent
        // detaches.
        AnimationResetListener(parent as? View, context).enable()

        // Show the failure hint after 7 seconds
        Observable.just(Unit).delay(7L, TimeUnit.SECONDS)
            .observeOnMain().untilDetach(this).subscribeBy(onNext = {
                instruction.text = context.getString(R.string.card_scanner_failed)
            })
        flashButton.clicks(AnalyticsEvent.CARD_SCANNER_FLASH).untilDetach(this).subscribeBy(onNext = {
            // Send a touch at the torch button's centre to every sibling view that is not a LinearLayout
            for (child in (parent.parent as ViewGroup).children) {
                if (child !is LinearLayout) {
                    // The touch point is the torch button's centre in its parent's coordinates.
                    // For a button at x=40 that is 60 wide, x is 40 + 30 = 70.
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

        // Skip and back act the same way. If the context is not an Activity, the click does
        // nothing.
        Observable.merge(
            manualInputButton.clicks(AnalyticsEvent.CARD_SCANNER_SKIP),
            backButton.clicks(AnalyticsEvent.CARD_SCANNER_BACK)
        ).untilDetach(this).subscribeBy(onNext = {
            (context as? Activity)?.finish()
        })
    }

    /**
     * Clears the watched view's animation whenever the device's orientation sensor reports a
     * reading.
     */
    class AnimationResetListener(
        val view: View?,
        context: Context
    ) : OrientationEventListener(context) {
        init {
            // Stops listening once the view leaves the window, so the sensor and the screen are let go.
            view?.doOnDetach { disable() }
        }

        /**
         * This is called for each sensor reading, not only for full rotations, so the animation is
         * cleared often.
         */
        override fun onOrientationChanged(orientation: Int) {
            view?.clearAnimation()
        }
    }
}
