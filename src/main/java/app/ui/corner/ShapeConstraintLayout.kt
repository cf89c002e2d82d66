/*
 * A ConstraintLayout that takes its corner shape, colors, border and touch blocking from one
 * CornerViewSupport2 instance, which it creates itself and loads attributes into from each
 * constructor. Drawing wraps the children: the delegate paints the background before them and the
 * border after them. Every property and delegate accessor resolves through viewSupportDelegate to
 * that same instance under several interface types, so a change made through any of them changes
 * the one shared state. On a size change, radii are recomputed only for the CAPSULE corner type.
 */
package app.ui.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.CornerType
import app.view.corner.CornerViewSupport
import app.view.corner.CornerViewSupport2
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

open class ShapeConstraintLayout : ConstraintLayout, CornerViewSupport {
    /**
     * Assigned by the field initializer, which runs only after the ConstraintLayout super
     * constructor returns, so callbacks made during super construction find it unset.
     */
    private val shapeDelegate = CornerViewSupport2()

    constructor(context: Context) : super(context) {
        // Passes null because this constructor has no XML attributes to read.
        shapeDelegate.loadAttributes(this, null)
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        shapeDelegate.loadAttributes(this, attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Background goes under the children and the border over them; calling drawBorder before
        // super would let children paint over the border.
        shapeDelegate.drawBackground(canvas)
        super.dispatchDraw(canvas)
        shapeDelegate.drawBorder(canvas)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        // Mirrors the pressed state into the delegate's pressed-change marker after super has
        // passed it on to the children.
        shapeDelegate.onPressedChangeListenerSupportImpl.enabled = pressed
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Super's dispatch is wrapped in a lambda so resolvePreventTouch controls whether it runs
        // and what value is returned.
        return shapeDelegate.resolvePreventTouch { super.dispatchTouchEvent(event) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Also called from the super constructor, before the delegate is assigned
        if (shapeDelegate != null) {
            shapeDelegate.updateDrawableState()
        }
    }

    /**
     * The design properties below keep no state in the layout; each reads and writes through
     * viewDesignSupportDelegate, which resolves to shapeDelegate.
     */
    override var backgroundColor: ColorStateList?
        get() {
            return viewDesignSupportDelegate.backgroundColor
        }
        set(colorStateList) {
            viewDesignSupportDelegate.backgroundColor = colorStateList
        }

    override var borderColor: ColorStateList?
        get() {
            return viewDesignSupportDelegate.borderColor
        }
        set(colorStateList) {
            viewDesignSupportDelegate.borderColor = colorStateList
        }

    override var borderWidth: Int
        get() {
            return viewDesignSupportDelegate.borderWidth
        }
        set(width) {
            viewDesignSupportDelegate.borderWidth = width
        }

    override var clipToCorner: Boolean
        get() {
            return viewDesignSupportDelegate.clipToCorner
        }
        set(clipToCorner) {
            viewDesignSupportDelegate.clipToCorner = clipToCorner
        }

    /**
     * The touch flags use their own accessors, but both accessors return viewSupportDelegate, so
     * the flags live in the same delegate as the design values.
     */
    override var preventBehindTouch: Boolean
        get() {
            return preventBehindTouchDelegate.preventBehindTouch
        }
        set(preventTouch) {
            preventBehindTouchDelegate.preventBehindTouch = preventTouch
        }

    override var preventTouch: Boolean
        get() {
            return preventTouchDelegate.preventTouch
        }
        set(preventTouch) {
            preventTouchDelegate.preventTouch = preventTouch
        }

    override var cornerType: CornerType
        get() {
            return viewDesignSupportDelegate.cornerType
        }
        set(type) {
            viewDesignSupportDelegate.cornerType = type
        }

    override var cornerRadius: Float
        get() {
            return viewDesignSupportDelegate.cornerRadius
        }
        set(radius) {
            viewDesignSupportDelegate.cornerRadius = radius
        }

    override var cornerRadiusTopLeft: Float
        get() {
            return viewDesignSupportDelegate.cornerRadiusTopLeft
        }
        set(radius) {
            viewDesignSupportDelegate.cornerRadiusTopLeft = radius
        }

    override var cornerRadiusTopRight: Float
        get() {
            return viewDesignSupportDelegate.cornerRadiusTopRight
        }
        set(radius) {
            viewDesignSupportDelegate.cornerRadiusTopRight = radius
        }

    override var cornerRadiusBottomLeft: Float
        get() {
            return viewDesignSupportDelegate.cornerRadiusBottomLeft
        }
        set(radius) {
            viewDesignSupportDelegate.cornerRadiusBottomLeft = radius
        }

    override var cornerRadiusBottomRight: Float
        get() {
            return viewDesignSupportDelegate.cornerRadiusBottomRight
        }
        set(radius) {
            viewDesignSupportDelegate.cornerRadiusBottomRight = radius
        }

    /**
     * Every accessor here returns viewSupportDelegate, so a subclass that overrides
     * viewSupportDelegate redirects all of them at once.
     */
    override val preventBehindTouchDelegate: CornerSupport get() {
        return viewSupportDelegate
    }

    override val preventTouchDelegate: CornerSupport get() {
        return viewSupportDelegate
    }

    override val viewDesignSupportDelegate: CornerDelegate get() {
        return viewSupportDelegate
    }

    override val onFocusChangeListenerSupportDelegate: FocusChangeSupport get() {
        return viewSupportDelegate
    }

    /**
     * A plain function rather than an override, returning the same delegate typed as StateMarker.
     */
    fun getOnPressedChangeListenerSupportDelegate(): StateMarker {
        return viewSupportDelegate
    }

    override val viewSupportDelegate: CornerSupport get() {
        return shapeDelegate
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val designSupport = shapeDelegate.viewDesignSupportImpl
        // CAPSULE is the only corner type whose radii this method recomputes after the size
        // changes; other types keep the radii they were given.
        if (designSupport.cornerTypeHolder.value == CornerType.CAPSULE) {
            designSupport.updateCornerRadii()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Super's handling runs inside resolvePreventBehindTouch, which decides whether it runs
        // and what result is returned.
        return shapeDelegate.resolvePreventBehindTouch { super.onTouchEvent(event) }
    }

    override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // Add and remove go to the focus delegate only and do not replace the single listener
        // stored by View.
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    }

    override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // The delegate sees the listener before View stores it, so every listener set through this
        // method passes through checkOnFocusChangeListener.
        shapeDelegate.checkOnFocusChangeListener(listener)
        super.setOnFocusChangeListener(listener)
    }

}
