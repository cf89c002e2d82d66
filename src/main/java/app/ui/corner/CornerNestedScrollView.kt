/*
 * Draws a NestedScrollView with shaped corners, a background and a border, and can block touches.
 * It also tracks focus listeners and the pressed state, all through one CornerViewSupport2 object
 * created with the view. Every property and listener call goes straight to that object, so the
 * view keeps no design state of its own. The delegate paints the background under the child and
 * the border over it. Size, drawable-state and pressed changes reach the delegate after the
 * superclass has handled them.
 */
package app.ui.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.CornerType
import app.view.corner.CornerViewSupport
import app.view.corner.CornerViewSupport2
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

open class CornerNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs),
    CornerViewSupport {
    /**
     * This runs after the NestedScrollView constructor has finished. loadAttributes reads the XML
     * attributes into the delegate once; attrs is null when the view is built in code.
     */
    private val cornerDelegate = CornerViewSupport2().apply {
        loadAttributes(this@CornerNestedScrollView, attrs)
    }

    //inherited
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
     * Each delegate getter below ends at cornerDelegate. Design, touch and focus support are one
     * object seen through different interfaces, so a value written through one is seen through
     * all.
     */
    override val viewDesignSupportDelegate: CornerDelegate
        get() = viewSupportDelegate

    override val viewSupportDelegate: CornerSupport
        get() = cornerDelegate

    override val preventBehindTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    override val preventTouchDelegate: CornerSupport
        get() = viewSupportDelegate

    /**
     * Nothing here calls invalidate, so whether a new value is redrawn at once is up to the
     * delegate.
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

    override val onFocusChangeListenerSupportDelegate: FocusChangeSupport
        get() = viewSupportDelegate

    val onPressedChangeListenerSupportDelegate: StateMarker
        get() = viewSupportDelegate

    /**
     * The delegate is given the listener before View stores it in its single slot, and it gets
     * null too when the listener is cleared.
     */
    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        cornerDelegate.checkOnFocusChangeListener(l)
        super.setOnFocusChangeListener(l)
    }
    /**
     * Listeners added here are kept by the delegate and are separate from the single one stored by
     * setOnFocusChangeListener.
     */
    override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    }

    override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }

    /**
     * Radii are recomputed only while the held corner type is CAPSULE; a resize leaves the radii
     * of other types unchanged.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val viewDelegate = cornerDelegate.viewDesignSupportImpl
        if(viewDelegate.cornerTypeHolder.value == CornerType.CAPSULE) {
            viewDelegate.updateCornerRadii()
        }
    }


    /**
     * The order sets the layers: the delegate's background goes under the scrolled child and the
     * border is painted after it, so the border stays on top.
     */
    override fun dispatchDraw(canvas: Canvas) {
        cornerDelegate.drawBackground(canvas)
        super.dispatchDraw(canvas)
        cornerDelegate.drawBorder(canvas)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The safe call covers a drawable-state change fired by the superclass constructor before
        // cornerDelegate is assigned.
        cornerDelegate?.updateDrawableState()
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        // The pressed flag is mirrored into the delegate's pressed marker after children have been
        // told, so each press and release shows up there.
        cornerDelegate.onPressedChangeListenerSupportImpl.enabled = pressed
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Whether the event reaches this view and its child at all is decided inside
        // resolvePreventTouch; its return value is the dispatch result.
        return cornerDelegate.resolvePreventTouch {
            super.dispatchTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This wraps only this view's own handling, such as scrolling, which View dispatch reaches
        // when no child took the event.
        return cornerDelegate.resolvePreventBehindTouch {
            super.onTouchEvent(event)
        }
    }



}
