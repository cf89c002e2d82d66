/*
 * A LinearLayout that paints a shaped background behind its children and a border on top of them,
 * and can filter touches, with all of that state kept in one CornerViewSupport2 helper. The
 * constructor loads XML attributes into the helper, and all property getters and setters go
 * straight to it. Pressed and focus changes are copied into it, and drawing, resizing and touch
 * dispatch call it around the normal layout behavior. Every delegate getter resolves to that one
 * helper, so all of them share the same state.
 */
package app.ui.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.CornerType
import app.view.corner.CornerViewSupport
import app.view.corner.CornerViewSupport2
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

open class ShapeLinearLayout(context: Context, attr: AttributeSet?) : LinearLayout(context, attr),
    CornerViewSupport {
    /**
     * The only storage for shape and touch settings; it is not yet assigned during the superclass
     * constructor.
     */
    val shapeHelper = CornerViewSupport2()

    init {
        // Loads attributes after LinearLayout has finished its own setup.
        shapeHelper.loadAttributes(this, attr)
    }

    /**
     * Entry point for layouts built in code, with no XML attributes.
     */
    constructor(context: Context) : this(context, null)

    override val onFocusChangeListenerSupportDelegate: FocusChangeSupport
        get() = viewSupportDelegate

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // The helper receives the listener before the platform records it.
        shapeHelper.checkOnFocusChangeListener(listener)
        super.setOnFocusChangeListener(listener)
    }

    val onPressedChangeListenerSupportDelegate : StateMarker
        get() = viewSupportDelegate

    public override fun dispatchSetPressed(pressed: Boolean) {
        // Pressed state reaches the children first; the helper flag changes only when the value
        // actually differs.
        super.dispatchSetPressed(pressed)
        val state = shapeHelper.onPressedChangeListenerSupportImpl
        if (pressed != state.enabled) {
            state.enabled = pressed
        }
    }

    override val viewDesignSupportDelegate: CornerDelegate
        get() = viewSupportDelegate

    /**
     * Every delegate getter in this class resolves to this helper.
     */
    override val viewSupportDelegate: CornerSupport
        get() = shapeHelper

    override val preventBehindTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    override val preventTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    /**
     * This and the properties below only forward to the helper and keep no copy of their own.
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

    override var preventBehindTouch: Boolean
        get() = preventBehindTouchDelegate.preventBehindTouch
        set(value) {
            preventBehindTouchDelegate.preventBehindTouch = value
        }

    override var preventTouch: Boolean
        get() = preventTouchDelegate.preventTouch
        set(value) {
            preventTouchDelegate.preventTouch = value
        }

    /**
     * Block bodies, so these return Unit whatever the helper's methods return.
     */
    override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    }

    override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }

    /**
     * dispatchDraw is used instead of onDraw so the children are drawn between the helper's
     * background and its border; the border therefore stays on top of any child.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        shapeHelper.drawBackground(canvas)
        super.dispatchDraw(canvas)
        shapeHelper.drawBorder(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val design = shapeHelper.viewDesignSupportImpl
        // Identity comparison works the same as equality here, because each enum constant is a
        // single instance; only CAPSULE radii track the size.
        if (design.cornerTypeHolder.type === CornerType.CAPSULE) {
            design.updateCornerRadii()
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper decides whether children receive the event at all, and what result is
        // returned.
        return shapeHelper.resolvePreventTouch {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Wraps the layout's own touch handling under the preventBehindTouch setting.
        return shapeHelper.resolvePreventBehindTouch {
            super.onTouchEvent(ev)
        }
    }

    public override fun drawableStateChanged() {
        // The helper is updated after the layout's drawable state has changed.
        super.drawableStateChanged()
        // Called from the super constructor before shapeHelper is initialized
        shapeHelper?.updateDrawableState()
    }
}
