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
 * Every delegate getter below resolves to the single shapeDelegate, either directly or through
 * textViewSupportDelegate and viewSupportDelegate.
 */
class ShapeTextView : AppCompatCheckBox, ViewSupport {

    /**
     * This initializer runs only after the super constructor returns, so overrides that super
     * calls can see it as null.
     */
    private val shapeDelegate = TextViewDelegate()

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        // Runs after super has applied its own attributes, so values read from attrs here win over
        // them.
        shapeDelegate.attachTextView(this, attrs)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        // Runs after the framework has pushed the pressed state, so the delegate observes the
        // state already applied.
        getOnPressedChangeListenerSupportDelegate().setPressed(pressed)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Default dispatch is passed as a lambda so the delegate can wrap it according to the
        // prevent-behind-touch setting.
        return shapeDelegate.preventBehindTouch { super.dispatchTouchEvent(event) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Also called from the super constructor, before the delegate is assigned
        if (shapeDelegate != null) {
            shapeDelegate.updateDrawableState()
        }
    }

    override fun getBackgroundColor(): ColorStateList? {
        // Style properties go through the ViewSupport.DesignDelegates helpers with this view, not
        // through delegate properties directly.
        return ViewSupport.DesignDelegates.getBackgroundColor(this)
    }

    override fun setBackgroundColor(colorStateList: ColorStateList?) {
        ViewSupport.DesignDelegates.setBackgroundColor(this, colorStateList)
    }

    override fun getBorderColor(): ColorStateList? {
        return ViewSupport.DesignDelegates.getBorderColor(this)
    }

    override fun setBorderColor(colorStateList: ColorStateList?) {
        ViewSupport.DesignDelegates.setBorderColor(this, colorStateList)
    }

    override fun getBorderWidth(): Int {
        return ViewSupport.DesignDelegates.getBorderWidth(this)
    }

    override fun setBorderWidth(borderWidth: Int) {
        ViewSupport.DesignDelegates.setBorderWidth(this, borderWidth)
    }

    override fun getClipToCorner(): Boolean {
        return ViewSupport.DesignDelegates.getClipToCorner(this)
    }

    override fun setClipToCorner(clipToCorner: Boolean) {
        ViewSupport.DesignDelegates.setClipToCorner(this, clipToCorner)
    }

    override fun getPreventBehindTouch(): Boolean {
        return ViewSupport.DesignDelegates.getPreventBehindTouch(this)
    }

    override fun setPreventBehindTouch(preventBehindTouch: Boolean) {
        ViewSupport.DesignDelegates.setPreventBehindTouch(this, preventBehindTouch)
    }

    override fun getPreventTouch(): Boolean {
        return ViewSupport.DesignDelegates.getPreventTouch(this)
    }

    override fun setPreventTouch(preventTouch: Boolean) {
        ViewSupport.DesignDelegates.setPreventTouch(this, preventTouch)
    }

    override fun getCornerType(): CornerType {
        return ViewSupport.DesignDelegates.getCornerType(this)
    }

    override fun setCornerType(cornerType: CornerType) {
        ViewSupport.DesignDelegates.setCornerType(this, cornerType)
    }

    override fun getCornerRadius(): Float {
        return ViewSupport.DesignDelegates.getCornerRadius(this)
    }

    override fun setCornerRadius(cornerRadius: Float) {
        ViewSupport.DesignDelegates.setCornerRadius(this, cornerRadius)
    }

    override fun getCornerRadiusTopLeft(): Float {
        return ViewSupport.DesignDelegates.getCornerRadiusTopLeft(this)
    }

    override fun setCornerRadiusTopLeft(radius: Float) {
        ViewSupport.DesignDelegates.setCornerRadiusTopLeft(this, radius)
    }

    override fun getCornerRadiusTopRight(): Float {
        return ViewSupport.DesignDelegates.getCornerRadiusTopRight(this)
    }

    override fun setCornerRadiusTopRight(radius: Float) {
        ViewSupport.DesignDelegates.setCornerRadiusTopRight(this, radius)
    }

    override fun getCornerRadiusBottomLeft(): Float {
        return ViewSupport.DesignDelegates.getCornerRadiusBottomLeft(this)
    }

    override fun setCornerRadiusBottomLeft(radius: Float) {
        ViewSupport.DesignDelegates.setCornerRadiusBottomLeft(this, radius)
    }

    override fun getCornerRadiusBottomRight(): Float {
        return ViewSupport.DesignDelegates.getCornerRadiusBottomRight(this)
    }

    override fun setCornerRadiusBottomRight(radius: Float) {
        ViewSupport.DesignDelegates.setCornerRadiusBottomRight(this, radius)
    }

    override val textViewSupportDelegate: ShadowSupport get() {
        return shapeDelegate
    }

    /**
     * textViewSupportDelegate is shapeDelegate, so the remaining getters that use
     * viewSupportDelegate reach the same instance.
     */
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

    fun getOnPressedChangeListenerSupportDelegate(): StateMarker {
        return viewSupportDelegate
    }

    override fun setShadowColor(color: Int) {
        // Shadow values are written to the delegate, not to the base text view's own shadow layer.
        textViewSupportDelegate.shadowColor = color
    }

    override fun setShadowDx(dx: Float) {
        textViewSupportDelegate.shadowDx = dx
    }

    override fun setShadowDy(dy: Float) {
        textViewSupportDelegate.shadowDy = dy
    }

    override fun setShadowRadius(radius: Float) {
        textViewSupportDelegate.shadowRadius = radius
    }

    override fun onDraw(canvas: Canvas) {
        // Order matters: whatever drawForeground paints lies under the text, and whatever
        // drawBackground paints lies over it.
        shapeDelegate.drawForeground(canvas)
        super.onDraw(canvas)
        shapeDelegate.drawBackground(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called after super so the delegate sees the view's new width and height already stored.
        shapeDelegate.onLayoutChanged(w, h, oldw, oldh)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Default touch handling is wrapped so the delegate can apply its focus handling around
        // it.
        return shapeDelegate.preventFocusSteal { super.onTouchEvent(event) }
    }

    override fun setTextAppearance(context: Context, resid: Int) {
        super.setTextAppearance(context, resid)
        // Runs after super so the delegate's reading of the same style resource is applied last.
        shapeDelegate.applyTextAppearance(context, resid)
    }

    override fun addOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // Listeners added here live in the delegate, apart from the single slot set by
        // setOnFocusChangeListener.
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
