/*
 * Builds a text view whose corner, touch, focus, pressed and text-shadow behaviour all go to a
 * TextViewDelegate attached at construction. That one delegate is exposed as the shadow, design,
 * touch and focus support. Focus checks, pressed updates and drawable-state refresh go through its
 * viewSupportImpl. Size and text-appearance changes are passed on after the superclass applies
 * them, so the delegate works from the updated view.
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
import androidx.appcompat.widget.AppCompatTextView

// Corner design properties and touch flags use ViewSupport's default implementations.
open class CornerTextView2(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), ViewSupport {
    private val cornerDelegate = TextViewDelegate().apply {
        // attachTextView links the delegate to this view and its attributes, which may be null,
        // after the AppCompatTextView constructor has run.
        attachTextView(this@CornerTextView2, attrs)
    }

    /**
     * For views built in code; it passes null attributes to attachTextView.
     */
    constructor(context: Context) : this(context, null)

    /**
     * The other delegate getters chain back to this one, so they all return cornerDelegate.
     */
    override val textViewSupportDelegate: ShadowSupport
        get() = cornerDelegate

    override val viewDesignSupportDelegate: CornerDelegate
        get() = viewSupportDelegate

    override val viewSupportDelegate: CornerSupport
        get() = textViewSupportDelegate

    override val preventBehindTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    override val preventTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    override val onFocusChangeListenerSupportDelegate: FocusChangeSupport
        get() = viewSupportDelegate

    val onPressedChangeListenerSupportDelegate: StateMarker
        get() = viewSupportDelegate

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        // The check goes through viewSupportImpl, while add and remove below go to the delegate
        // itself.
        cornerDelegate.viewSupportImpl.checkOnFocusChangeListener(l)
        super.setOnFocusChangeListener(l)
    }
    override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    }

    override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }

    /**
     * The shadow values are kept by the delegate rather than set here through TextView's shadow
     * layer.
     */
    override fun setShadowColor(value: Int) {
        textViewSupportDelegate.setShadowColor(value)
    }

    override fun setShadowDx(value: Float) {
        textViewSupportDelegate.setShadowDx(value)
    }

    override fun setShadowDy(value: Float) {
        textViewSupportDelegate.setShadowDy(value)
    }

    override fun setShadowRadius(value: Float) {
        textViewSupportDelegate.setShadowRadius(value)
    }

    override fun onDraw(canvas: Canvas) {
        cornerDelegate.drawForeground(canvas)
        super.onDraw(canvas)
        cornerDelegate.drawBackground(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // All four sizes are passed on every resize; unlike the container views, no corner-type
        // test is made here.
        cornerDelegate.onLayoutChanged(w, h, oldw, oldh)
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        // Runs after super, so the delegate applies its part of the same style on top of what
        // TextView has just set.
        cornerDelegate.applyTextAppearance(context,resid)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        cornerDelegate.viewSupportImpl.onPressedChangeListenerSupportImpl.enabled = pressed
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return cornerDelegate.resolvePreventTouch{
            super.dispatchTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Here the wrapper is preventFocusSteal rather than the behind-touch check; the result of
        // the TextView handling passes through it.
        return cornerDelegate.preventFocusSteal {
            super.onTouchEvent(event)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Both safe calls cover a drawable-state change fired by the superclass constructor before
        // cornerDelegate is assigned.
        cornerDelegate?.viewSupportImpl?.updateDrawableState()
    }


}
