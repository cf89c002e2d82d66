/*
 * Gives an AppCompatRadioButton rounded corners, touch and focus hooks, and text-shadow setters by
 * delegating to one TextViewDelegate. That helper is attached in init and returned by every
 * delegate getter, including the text-view one. Pressed-state, focus-listener and drawable-state
 * work goes through the helper's viewSupportImpl. Framework callbacks for drawing, size, touch,
 * focus and text appearance are forwarded at fixed points around the superclass call.
 */
package app.ui.corner

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.FocusChangeSupport
import app.view.corner.ShadowSupport
import app.view.corner.StateMarker
import app.view.corner.TextViewDelegate
import app.view.corner.ViewSupport
import androidx.appcompat.widget.AppCompatRadioButton

open class CornerTextView constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatRadioButton(context, attrs), ViewSupport {
    private val cornerHelper = TextViewDelegate()

    init {
        // This binds the helper to this view with the XML attributes, once per instance.
        cornerHelper.attachTextView(this, attrs)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        // The pressed flag lives in the helper's inner viewSupportImpl and is written only when
        // the value changes.
        val pressedState = cornerHelper.viewSupportImpl.onPressedChangeListenerSupportImpl
        if (pressed != pressedState.enabled) {
            pressedState.enabled = pressed
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return cornerHelper.resolvePreventTouch {
            super.dispatchTouchEvent(event)
        }
    }

    override fun draw(canvas: Canvas) {
        // The helper's drawForeground output ends up beneath everything that super.draw paints,
        // and its drawBackground output is painted over it.
        cornerHelper.drawForeground(canvas)
        super.draw(canvas)
        cornerHelper.drawBackground(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Also reached from the super constructor, before cornerHelper is assigned.
        cornerHelper?.run {
            // This goes through viewSupportImpl, the same inner object that pressed-state and
            // focus-listener handling use.
            viewSupportImpl.updateDrawableState()
        }
    }

    override val onFocusChangeListenerSupportDelegate: FocusChangeSupport
        get() = viewSupportDelegate
    val onPressedChangeListenerSupportDelegate: StateMarker
        get() = viewSupportDelegate
    override val preventBehindTouchDelegate: CornerSupport
        get() = viewSupportDelegate
    override val preventTouchDelegate: CornerSupport
        get() = viewSupportDelegate
    override fun removeOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(l)
    }

    /**
     * viewSupportDelegate resolves through this getter, so every delegate here is the one
     * TextViewDelegate.
     */
    override val textViewSupportDelegate: ShadowSupport
        get() = cornerHelper

    override val viewDesignSupportDelegate: CornerDelegate
        get() = viewSupportDelegate

    override val viewSupportDelegate: CornerSupport
        get() = textViewSupportDelegate

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change is forwarded without a corner-type check in this class;
        // onLayoutChanged decides what to recompute.
        cornerHelper.onLayoutChanged(w, h, oldw, oldh)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This uses preventFocusSteal rather than a behind-touch rule. The helper decides whether
        // super.onTouchEvent runs, which is also what toggles the radio button on a tap.
        return cornerHelper.preventFocusSteal {
            super.onTouchEvent(event)
        }
    }

    override fun addOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(l)
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        cornerHelper.viewSupportImpl.checkOnFocusChangeListener(l)
        super.setOnFocusChangeListener(l)
    }

    override fun setShadowColor(color: Int) {
        // The shadow setters only forward to the helper; nothing in this class calls TextView's
        // setShadowLayer.
        textViewSupportDelegate.setShadowColor(color)
    }

    override fun setShadowDx(dx: Float) {
        textViewSupportDelegate.setShadowDx(dx)
    }

    override fun setShadowDy(dy: Float) {
        textViewSupportDelegate.setShadowDy(dy)
    }

    override fun setShadowRadius(radius: Float) {
        textViewSupportDelegate.setShadowRadius(radius)
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        // This is called after super, so the helper works on top of what the framework has just
        // applied from the same style resource.
        cornerHelper.applyTextAppearance(context, resid)
    }
}
