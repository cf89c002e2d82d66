/*
 * An AppCompatCheckBox subclass that takes its corner shape, border, touch blocking, text shadow
 * and text appearance handling from one TextViewDelegate, which is attached to the view together
 * with its XML attributes in the only constructor. The design properties go through static helpers
 * in ViewSupport.DesignDelegates that receive the view itself. The delegate accessors form a chain
 * from textViewSupportDelegate to viewSupportDelegate to the narrower touch, design and focus
 * views, and every link resolves to the same delegate. Drawing places delegate calls on both sides
 * of super.onDraw, size changes are forwarded to the delegate, and pressed state, drawable state
 * and focus listeners are mirrored into the delegate's viewSupportImpl.
 */
package app.ui.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.CornerType
import app.view.corner.FocusChangeSupport
import app.view.corner.ShadowSupport
import app.view.corner.StateMarker
import app.view.corner.TextViewDelegate
import app.view.corner.ViewSupport
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * There is only a two-argument constructor, so creating this view needs an AttributeSet argument,
 * which may be null.
 */
open class ShapeTextView : AppCompatCheckBox, ViewSupport {

    /**
     * Assigned by the field initializer, which runs after the super constructor, so callbacks made
     * during super construction find it unset.
     */
    private val shapeDelegate = TextViewDelegate()

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        // attachTextView gets both the view and the raw attributes, so attribute parsing happens
        // after the check box has finished its own construction.
        shapeDelegate.attachTextView(this, attrs)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        // Pressed state reaches the marker through viewSupportImpl rather than through the text
        // delegate itself.
        shapeDelegate.viewSupportImpl.onPressedChangeListenerSupportImpl.enabled = pressed
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Super's dispatch is passed as a lambda so resolvePreventTouch controls whether it runs
        // and what value is returned.
        return shapeDelegate.resolvePreventTouch { super.dispatchTouchEvent(event) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Also called from the super constructor, before the delegate is assigned
        if (shapeDelegate != null) {
            // The drawable-state refresh goes to the inner viewSupportImpl, where pressed and
            // focus state are also kept.
            shapeDelegate.viewSupportImpl.updateDrawableState()
        }
    }

    override var backgroundColor: ColorStateList?
        get() {
            // Each design property is a pass-through to a DesignDelegates helper that receives
            // this view, so the view keeps none of these values itself.
            return ViewSupport.DesignDelegates.getBackgroundColor2(this)
        }
        set(colorStateList) {
            ViewSupport.DesignDelegates.setBackgroundColor2(this, colorStateList)
        }

    override var borderColor: ColorStateList?
        get() {
            return ViewSupport.DesignDelegates.getBorderColor2(this)
        }
        set(colorStateList) {
            ViewSupport.DesignDelegates.setBorderColor2(this, colorStateList)
        }

    override var borderWidth: Int
        get() {
            return ViewSupport.DesignDelegates.getBorderWidth2(this)
        }
        set(borderWidth) {
            ViewSupport.DesignDelegates.setBorderWidth2(this, borderWidth)
        }

    override var clipToCorner: Boolean
        get() {
            return ViewSupport.DesignDelegates.getClipToCorner2(this)
        }
        set(clipToCorner) {
            ViewSupport.DesignDelegates.setClipToCorner2(this, clipToCorner)
        }

    override var preventBehindTouch: Boolean
        get() {
            return ViewSupport.DesignDelegates.getPreventBehindTouch2(this)
        }
        set(preventBehindTouch) {
            ViewSupport.DesignDelegates.setPreventBehindTouch2(this, preventBehindTouch)
        }

    override var preventTouch: Boolean
        get() {
            return ViewSupport.DesignDelegates.getPreventTouch2(this)
        }
        set(preventTouch) {
            ViewSupport.DesignDelegates.setPreventTouch2(this, preventTouch)
        }

    override var cornerType: CornerType
        get() {
            return ViewSupport.DesignDelegates.getCornerType2(this)
        }
        set(cornerType) {
            ViewSupport.DesignDelegates.setCornerType2(this, cornerType)
        }

    override var cornerRadius: Float
        get() {
            return ViewSupport.DesignDelegates.getCornerRadius2(this)
        }
        set(cornerRadius) {
            ViewSupport.DesignDelegates.setCornerRadius2(this, cornerRadius)
        }

    override var cornerRadiusTopLeft: Float
        get() {
            return ViewSupport.DesignDelegates.getCornerRadiusTopLeft2(this)
        }
        set(radius) {
            ViewSupport.DesignDelegates.setCornerRadiusTopLeft2(this, radius)
        }

    override var cornerRadiusTopRight: Float
        get() {
            return ViewSupport.DesignDelegates.getCornerRadiusTopRight2(this)
        }
        set(radius) {
            ViewSupport.DesignDelegates.setCornerRadiusTopRight2(this, radius)
        }

    override var cornerRadiusBottomLeft: Float
        get() {
            return ViewSupport.DesignDelegates.getCornerRadiusBottomLeft2(this)
        }
        set(radius) {
            ViewSupport.DesignDelegates.setCornerRadiusBottomLeft2(this, radius)
        }

    override var cornerRadiusBottomRight: Float
        get() {
            return ViewSupport.DesignDelegates.getCornerRadiusBottomRight2(this)
        }
        set(radius) {
            ViewSupport.DesignDelegates.setCornerRadiusBottomRight2(this, radius)
        }

    /**
     * This is the root of the delegate chain; every accessor below resolves through it to
     * shapeDelegate, typed as narrower interfaces.
     */
    override val textViewSupportDelegate: ShadowSupport get() {
        return shapeDelegate
    }

    override val viewSupportDelegate: CornerSupport get() {
        return textViewSupportDelegate
    }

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

    override fun setShadowColor(color: Int) {
        // The shadow setters reach the delegate through textViewSupportDelegate, so a subclass
        // that overrides that accessor redirects them too.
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

    override fun onDraw(canvas: Canvas) {
        // drawForeground paints before super.onDraw and drawBackground paints after it; later
        // calls on the same canvas cover earlier ones, so reordering these lines changes what ends
        // up on top.
        shapeDelegate.drawForeground(canvas)
        super.onDraw(canvas)
        shapeDelegate.drawBackground(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change is forwarded with both the old and the new size, and the delegate
        // decides what to recompute.
        shapeDelegate.onLayoutChanged(w, h, oldw, oldh)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Super's handling is passed to preventFocusSteal as a lambda, so the delegate controls
        // whether it runs and what result is returned.
        return shapeDelegate.preventFocusSteal { super.onTouchEvent(event) }
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        // Runs after super so the delegate applies its handling once the platform has already
        // applied the appearance.
        shapeDelegate.applyTextAppearance(context, resid)
    }

    override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // Add and remove go to the focus delegate and leave the single listener stored by View
        // unchanged.
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    }

    override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // The listener goes through checkOnFocusChangeListener on viewSupportImpl before View
        // stores it.
        shapeDelegate.viewSupportImpl.checkOnFocusChangeListener(listener)
        super.setOnFocusChangeListener(listener)
    }
}
