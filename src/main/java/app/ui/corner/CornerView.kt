/*
 * Gives a plain View the same corner, border, touch-blocking, focus and pressed-state handling by
 * forwarding it to a CornerViewSupport2 instance. Each constructor loads attributes into that
 * delegate once the View constructor has finished, and the context-only form passes null for them.
 * onDraw layers the delegate's background under the view's own content and its border on top. All
 * public properties and the *Delegate getters end up at the delegate that viewSupportDelegate
 * returns.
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
import app.view.corner.CornerViewSupport
import app.view.corner.CornerViewSupport2
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

open class CornerView : View, CornerViewSupport {

    /**
     * Assigned after the View super constructor returns and before either constructor body runs,
     * so both loadAttributes calls see a ready delegate.
     */
    @JvmField
    val supportDelegate = CornerViewSupport2()

    constructor(context: Context?) : super(context) {
        // A view built in code has no AttributeSet, so the delegate receives null.
        supportDelegate.loadAttributes(this, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        supportDelegate.loadAttributes(this, attrs)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The super constructor calls this before the delegate is initialized.
        @Suppress("UNNECESSARY_SAFE_CALL")
        supportDelegate?.updateDrawableState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val designDelegate = supportDelegate.viewDesignSupportImpl
        // Capsule corners depend on the view's size.
        if (designDelegate.cornerTypeHolder.type == CornerType.CAPSULE) {
            // Only a capsule's radii follow the current size, so a view resized from 40 to 60 px
            // tall gets new radii only while its type is CAPSULE.
            designDelegate.updateCornerRadii()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The View's own result is passed on unchanged, so a view that is not clickable can still
        // report the touch as not consumed.
        return supportDelegate.resolvePreventBehindTouch { super.onTouchEvent(event) }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Normal dispatch happens only if resolvePreventTouch invokes the lambda; otherwise its
        // return value stands in for the dispatch result.
        return supportDelegate.resolvePreventTouch { super.dispatchTouchEvent(event) }
    }

    override fun onDraw(canvas: Canvas) {
        // A plain View draws its content in onDraw rather than in dispatchDraw, so the background
        // goes under whatever super.onDraw paints and the border goes over it.
        supportDelegate.drawBackground(canvas = canvas)
        super.onDraw(canvas)
        supportDelegate.drawBorder(canvas = canvas)
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // The delegate checks the listener before View keeps it as its one focus listener; null
        // clears that listener after the check.
        supportDelegate.checkOnFocusChangeListener(listener)
        super.setOnFocusChangeListener(listener)
    }

    override fun addOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // View has its own single focus listener slot, so any extra listeners are kept apart by
        // the focus delegate.
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    }

    override fun removeOnFocusChangeListener(listener: OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        // The state is mirrored into the delegate only on a real change, for example a
        // false-to-true change when a press begins.
        super.dispatchSetPressed(pressed)
        val pressedState = supportDelegate.onPressedChangeListenerSupportImpl
        if (pressed != pressedState.enabled) {
            pressedState.enabled = pressed
        }
    }

    override val onFocusChangeListenerSupportDelegate: FocusChangeSupport
        get() = viewSupportDelegate

    /**
     * A subclass override replaces only this getter; dispatchSetPressed still reads
     * supportDelegate.onPressedChangeListenerSupportImpl.
     */
    open val onPressedChangeListenerSupportDelegate: StateMarker
        get() = viewSupportDelegate

    /**
     * The other delegate getters read this one, so overriding it in a subclass moves the design,
     * focus and touch handling all at once.
     */
    override val viewSupportDelegate: CornerSupport
        get() = supportDelegate

    override val viewDesignSupportDelegate: CornerDelegate
        get() = viewSupportDelegate

    override val preventBehindTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    override val preventTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    /**
     * The properties from here on store nothing in the view, so reading one returns whatever the
     * delegate currently holds, including values loaded from attrs.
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

    /**
     * Switching to CAPSULE makes onSizeChanged recompute the radii on every later size change.
     */
    override var cornerType: CornerType
        get() = viewDesignSupportDelegate.cornerType
        set(value) {
            viewDesignSupportDelegate.cornerType = value
        }
}
