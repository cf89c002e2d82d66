/*
 * Measures the soft keyboard's height with an invisible, full-size popup over rootView whose
 * window resizes when the keyboard opens. Each global layout of the popup's content publishes
 * rootView's visible bottom minus the popup's visible display bottom to heightSubject. Callers use
 * showWhenFocused; if rootView's window lacks focus, a WindowFocusListener waits for focus, shows
 * the popup then and removes itself. The window and that listener share the shouldShow flag.
 */
package app.core

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import app.ads.MainThread

import io.reactivex.rxjava3.subjects.BehaviorSubject

class KeyboardHeightDetectWindow(private val rootView: View) : PopupWindow(rootView.context) {
    val visibleFrame = Rect()
    val displayFrame = Rect()
    /**
     * Keeps the latest height, so a late subscriber gets the current value at once.
     */
    val heightSubject = BehaviorSubject.create<Int>()
    var shouldShow = false

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Neither touchable nor focusable, so the overlay takes no touches or focus from the
        // screen below.
        isTouchable = false
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(0))
        // ADJUST_RESIZE shrinks this popup's window above the keyboard, which is the change the
        // layout listener measures.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        contentView = View(rootView.context)
        // The part of the root view hidden below the visible window frame is the keyboard height
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            rootView.getGlobalVisibleRect(visibleFrame)
            contentView.getWindowVisibleDisplayFrame(displayFrame)
            // Example: a visible bottom of 2000 and a display bottom of 1200 send 800; with no
            // keyboard the two match and 0 is sent.
            heightSubject.onNext(visibleFrame.bottom - displayFrame.bottom)
        }
    }

    fun showWhenFocused() {
        shouldShow = true
        MainThread.checkMainThread()
        if (rootView.hasWindowFocus()) {
            if (shouldShow) {
                try {
                    if (!isShowing) {
                        showAtLocation(rootView, Gravity.TOP or Gravity.LEFT, 0, 0)
                    }
                } catch (e: Throwable) {
                    // Failures to show are logged, not thrown to the caller.
                    LoggerHolder.logger.errorWithThrowable(TAG, e.message ?: "", e)
                }
            }
        } else {
            val vto = rootView.viewTreeObserver
            vto.addOnWindowFocusChangeListener(WindowFocusListener(rootView, vto, this))
        }
    }

    class WindowFocusListener(
        private val view: View,
        private val vto: ViewTreeObserver,
        private val window: KeyboardHeightDetectWindow
    ) : ViewTreeObserver.OnWindowFocusChangeListener{
        /**
         * Only a focus gain acts; a loss leaves the listener registered for the next gain.
         */
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                if (window.shouldShow) {
                    try {
                        if (!window.isShowing) {
                            window.showAtLocation(window.rootView, Gravity.TOP or Gravity.LEFT, 0, 0)
                        }
                    } catch (e: Throwable) {
                        LoggerHolder.logger.errorWithThrowable(TAG, e.message ?: "", e)
                    }
                }
                // Removing from a dead ViewTreeObserver throws, so a dead one is replaced by the
                // view's current observer.
                if (vto.isAlive) {
                    vto.removeOnWindowFocusChangeListener(this)
                } else {
                    view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        }
    }

    companion object {
        private val TAG = "KeyboardHeightDetectWindow"
    }
}
