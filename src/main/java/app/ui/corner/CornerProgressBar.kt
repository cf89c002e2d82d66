/*
 * Adds rounded-corner drawing, a border, a state-dependent background color, and touch and focus
 * hooks to a standard ProgressBar by handing all of that work to one CornerViewSupport2 helper.
 * The color, border and radius properties read and write the helper's state, because each delegate
 * property resolves to that same helper. Framework callbacks for drawing, size, pressed state,
 * drawable state, touch and focus are each forwarded to the helper at a fixed point before or
 * after the superclass call. The helper reads the XML attributes in init, after the ProgressBar
 * constructor has run.
 */
package app.ui.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.CornerType
import app.view.corner.CornerViewSupport
import app.view.corner.CornerViewSupport2
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

open class CornerProgressBar constructor(
    context: Context,
    attrs: AttributeSet?
) : ProgressBar(context, attrs), CornerViewSupport {
    /**
     * The field is assigned only after the ProgressBar constructor returns, so any overridden
     * callback that the superclass fires during construction still finds it null.
     */
    private val cornerHelper = CornerViewSupport2()

    init {
        // This runs once per instance, with the same attrs the superclass parsed; a null attrs is
        // passed through as it is.
        cornerHelper.loadAttributes(this, attrs)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        val pressedState = cornerHelper.onPressedChangeListenerSupportImpl
        // The helper's flag is written only when it differs from the new value, so repeated
        // dispatches of the same pressed state leave it untouched.
        if (pressed != pressedState.enabled) {
            pressedState.enabled = pressed
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The helper receives the normal dispatch as a lambda and decides whether it runs.
        // Whatever the helper returns is what the parent sees as whether the event was consumed.
        return cornerHelper.resolvePreventTouch {
            super.dispatchTouchEvent(event)
        }
    }

    override fun drawableStateChanged() {
        // Super runs first, so the framework refreshes its own drawables before the helper updates
        // its state.
        super.drawableStateChanged()
        // Also reached from the super constructor, before cornerHelper is assigned.
        cornerHelper?.updateDrawableState()
    }

    /**
     * Each design property is a plain pass-through. Values live only in the helper, so this view
     * holds no copy that could drift from it.
     */
    override var backgroundColor: ColorStateList?
        get() = viewDesignSupportDelegate.backgroundColor
        set(value) {
            viewDesignSupportDelegate.backgroundColor = value
        }
    override var borderColor: ColorStateList?
        get() = viewDesignSupportDelegate.borderColor
        set(value) {
            viewDesignSupportDelegate.borderColor = value
        }
    override var borderWidth: Int
        get() = viewDesignSupportDelegate.borderWidth
        set(value) {
            viewDesignSupportDelegate.borderWidth = value
        }
    override var clipToCorner: Boolean
        get() = viewDesignSupportDelegate.clipToCorner
        set(value) {
            viewDesignSupportDelegate.clipToCorner = value
        }
    override var cornerRadius: Float
        get() = viewDesignSupportDelegate.cornerRadius
        set(value) {
            viewDesignSupportDelegate.cornerRadius = value
        }
    override var cornerRadiusBottomLeft: Float
        get() = viewDesignSupportDelegate.cornerRadiusBottomLeft
        set(value) {
            viewDesignSupportDelegate.cornerRadiusBottomLeft = value
        }
    override var cornerRadiusBottomRight: Float
        get() = viewDesignSupportDelegate.cornerRadiusBottomRight
        set(value) {
            viewDesignSupportDelegate.cornerRadiusBottomRight = value
        }
    override var cornerRadiusTopLeft: Float
        get() = viewDesignSupportDelegate.cornerRadiusTopLeft
        set(value) {
            viewDesignSupportDelegate.cornerRadiusTopLeft = value
        }
    override var cornerRadiusTopRight: Float
        get() = viewDesignSupportDelegate.cornerRadiusTopRight
        set(value) {
            viewDesignSupportDelegate.cornerRadiusTopRight = value
        }
    override var cornerType: CornerType
        get() = viewDesignSupportDelegate.cornerType
        set(value) {
            viewDesignSupportDelegate.cornerType = value
        }
    /**
     * All the delegate getters end at viewSupportDelegate, which is cornerHelper, seen through
     * different interface types.
     */
    override val onFocusChangeListenerSupportDelegate: FocusChangeSupport
        get() = viewSupportDelegate
    /**
     * This is declared here rather than overriding the interface. It exposes the same helper as a
     * StateMarker.
     */
    val onPressedChangeListenerSupportDelegate: StateMarker
        get() = viewSupportDelegate
    override var preventBehindTouch: Boolean
        get() = preventBehindTouchDelegate.preventBehindTouch
        set(value) {
            preventBehindTouchDelegate.preventBehindTouch = value
        }
    override val preventBehindTouchDelegate: CornerSupport
        get() = viewSupportDelegate
    override var preventTouch: Boolean
        get() = preventTouchDelegate.preventTouch
        set(value) {
            preventTouchDelegate.preventTouch = value
        }
    override val preventTouchDelegate: CornerSupport
        get() = viewSupportDelegate
    override fun removeOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(l)
    }

    override val viewDesignSupportDelegate: CornerDelegate
        get() = viewSupportDelegate

    override val viewSupportDelegate: CornerSupport
        get() = cornerHelper

    override fun onDraw(canvas: Canvas) {
        // Order matters: the background lies under the progress drawable that super.onDraw paints,
        // and the border is stroked last so nothing covers it.
        cornerHelper.drawBackground(canvas)
        super.onDraw(canvas)
        cornerHelper.drawBorder(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cornerHelper.viewDesignSupportImpl.apply {
            // Only CAPSULE triggers a recompute here. For example, a resize from 200x40 to 200x60
            // calls updateCornerRadii for a CAPSULE view, while any other corner type keeps its
            // radii unchanged.
            if (cornerTypeHolder.type == CornerType.CAPSULE) {
                updateCornerRadii()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This wraps the touch handling like dispatchTouchEvent does, but under the behind-touch
        // rule. The helper decides whether super.onTouchEvent runs and what the view returns.
        return cornerHelper.resolvePreventBehindTouch {
            super.onTouchEvent(event)
        }
    }

    override fun addOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        // The listener is handed to the helper rather than to View's single listener slot, which
        // setOnFocusChangeListener below still fills.
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(l)
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        // The helper inspects the listener before super installs it, so it sees every replacement,
        // including null clearing the slot.
        cornerHelper.checkOnFocusChangeListener(l)
        super.setOnFocusChangeListener(l)
    }
}
