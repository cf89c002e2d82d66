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
import app.view.corner.ViewDelegate
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

/**
 * All delegate getters resolve to the single shapeDelegate through viewSupportDelegate.
 */
class ShapeConstraintLayout : ConstraintLayout, CornerViewSupport {
    private val shapeDelegate = ViewDelegate()

    constructor(context: Context) : super(context) {
        // With no AttributeSet the delegate loads from null, so only its defaults apply.
        shapeDelegate.loadAttributes(this, null)
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        // Runs after super so attributes read by the delegate are applied last.
        shapeDelegate.loadAttributes(this, attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Background is drawn before the children and the border after them, so the border lies on
        // top of child content.
        shapeDelegate.drawBackground(canvas)
        super.dispatchDraw(canvas)
        shapeDelegate.drawBorder(canvas)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        // Runs after the pressed state has reached the children, so the delegate observes the
        // final state.
        getOnPressedChangeListenerSupportDelegate().setPressed(pressed)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Prevent-touch is resolved around dispatch, so it acts before any child gets the event;
        // prevent-behind-touch wraps only this view's own onTouchEvent.
        return shapeDelegate.resolvePreventTouch { super.dispatchTouchEvent(event) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Also called from the super constructor, before the delegate is assigned
        if (shapeDelegate != null) {
            shapeDelegate.updateDrawableState()
        }
    }

    override fun getBackgroundColor(): ColorStateList? {
        // viewDesignSupportDelegate is shapeDelegate, so these properties share one state with the
        // delegate used for drawing.
        return viewDesignSupportDelegate.backgroundColor
    }

    override fun setBackgroundColor(colorStateList: ColorStateList?) {
        viewDesignSupportDelegate.backgroundColor = colorStateList
    }

    override fun getBorderColor(): ColorStateList? {
        return viewDesignSupportDelegate.borderColor
    }

    override fun setBorderColor(colorStateList: ColorStateList?) {
        viewDesignSupportDelegate.borderColor = colorStateList
    }

    override fun getBorderWidth(): Int {
        return viewDesignSupportDelegate.borderWidth
    }

    override fun setBorderWidth(width: Int) {
        viewDesignSupportDelegate.borderWidth = width
    }

    override fun getClipToCorner(): Boolean {
        return viewDesignSupportDelegate.clipToCorner
    }

    override fun setClipToCorner(clipToCorner: Boolean) {
        viewDesignSupportDelegate.clipToCorner = clipToCorner
    }

    override fun getPreventBehindTouch(): Boolean {
        return preventBehindTouchDelegate.preventBehindTouch
    }

    override fun setPreventBehindTouch(preventTouch: Boolean) {
        preventBehindTouchDelegate.preventBehindTouch = preventTouch
    }

    override fun getPreventTouch(): Boolean {
        return preventTouchDelegate.preventTouch
    }

    override fun setPreventTouch(preventTouch: Boolean) {
        preventTouchDelegate.preventTouch = preventTouch
    }

    override fun getCornerType(): CornerType {
        return viewDesignSupportDelegate.cornerType
    }

    override fun setCornerType(type: CornerType) {
        viewDesignSupportDelegate.cornerType = type
    }

    override fun getCornerRadius(): Float {
        return viewDesignSupportDelegate.cornerRadius
    }

    override fun setCornerRadius(radius: Float) {
        viewDesignSupportDelegate.cornerRadius = radius
    }

    override fun getCornerRadiusTopLeft(): Float {
        return viewDesignSupportDelegate.cornerRadiusTopLeft
    }

    override fun setCornerRadiusTopLeft(radius: Float) {
        viewDesignSupportDelegate.cornerRadiusTopLeft = radius
    }

    override fun getCornerRadiusTopRight(): Float {
        return viewDesignSupportDelegate.cornerRadiusTopRight
    }

    override fun setCornerRadiusTopRight(radius: Float) {
        viewDesignSupportDelegate.cornerRadiusTopRight = radius
    }

    override fun getCornerRadiusBottomLeft(): Float {
        return viewDesignSupportDelegate.cornerRadiusBottomLeft
    }

    override fun setCornerRadiusBottomLeft(radius: Float) {
        viewDesignSupportDelegate.cornerRadiusBottomLeft = radius
    }

    override fun getCornerRadiusBottomRight(): Float {
        return viewDesignSupportDelegate.cornerRadiusBottomRight
    }

    override fun setCornerRadiusBottomRight(radius: Float) {
        viewDesignSupportDelegate.cornerRadiusBottomRight = radius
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

    fun getOnPressedChangeListenerSupportDelegate(): StateMarker {
        return viewSupportDelegate
    }

    override val viewSupportDelegate: CornerSupport get() {
        return shapeDelegate
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only CAPSULE corners are recomputed on resize, since their radii follow the view's size;
        // other types keep their set radii.
        val designSupport = shapeDelegate.viewDesignSupportImpl
        if (designSupport.cornerTypeHolder.value == CornerType.CAPSULE) {
            designSupport.updateCornerRadii()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return shapeDelegate.resolvePreventBehindTouch { super.onTouchEvent(event) }
    }

    override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
    }

    override fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // The delegate sees the listener before super stores it.
        shapeDelegate.checkOnFocusChangeListener(listener)
        super.setOnFocusChangeListener(listener)
    }

}
