package app.ui.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.view.corner.CornerDelegate
import app.view.corner.CornerSupport
import app.view.corner.CornerType
import app.view.corner.CornerViewSupport2
import app.view.corner.DesignViewSupport
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

/**
 * FrameLayout whose corner, border, touch and focus behaviour is handled by one CornerViewSupport2
 * instance.
 */
open class DesignFrameLayout : FrameLayout, DesignViewSupport {

  private val supportDelegate: CornerViewSupport2 = CornerViewSupport2()

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)  {
    supportDelegate.loadAttributes(this, attributeSet)
  }

  constructor(context: Context) : super(context) {
    supportDelegate.loadAttributes(this, null)
  }

  /**
   * The background is drawn before the children and the border after them, so the border stays on
   * top of child content.
   */
  override fun dispatchDraw(canvas: Canvas) {
    supportDelegate.drawBackground(canvas)
    super.dispatchDraw(canvas)
    supportDelegate.drawBorder(canvas)
  }

  override fun dispatchSetPressed(pressed: Boolean) {
    super.dispatchSetPressed(pressed)
    // Copies the pressed state into the delegate only when it changed.
    supportDelegate.onPressedChangeListenerSupportImpl
      .let { if (pressed != it.enabled) it.enabled = pressed }
  }

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Dispatch goes through resolvePreventTouch, while onTouchEvent goes through
    // resolvePreventBehindTouch. The two flags act at different stages.
    return supportDelegate.resolvePreventTouch { super.dispatchTouchEvent(event) }
  }

  override fun drawableStateChanged() {
    super.drawableStateChanged()
    // Can run during the superclass constructor before supportDelegate is assigned, so the call is
    // null-safe.
    supportDelegate?.updateDrawableState()
  }

  override fun getBackgroundColor(): ColorStateList? {
    return getViewDesignSupportDelegate().getBackgroundColor()
  }

  override fun getBorderColor(): ColorStateList? {
    return getViewDesignSupportDelegate().getBorderColor()
  }

  override fun getBorderWidth(): Int {
    return getViewDesignSupportDelegate().getBorderWidth()
  }

  override fun getClipToCorner(): Boolean {
    return getViewDesignSupportDelegate().getClipToCorner()
  }

  override fun getCornerRadius(): Float {
    return getViewDesignSupportDelegate().getCornerRadius()
  }

  override fun getCornerRadiusBottomLeft(): Float {
    return getViewDesignSupportDelegate().getCornerRadiusBottomLeft()
  }

  override fun getCornerRadiusBottomRight(): Float {
    return getViewDesignSupportDelegate().getCornerRadiusBottomRight()
  }

  override fun getCornerRadiusTopLeft(): Float {
    return getViewDesignSupportDelegate().getCornerRadiusTopLeft()
  }

  override fun getCornerRadiusTopRight(): Float {
    return getViewDesignSupportDelegate().getCornerRadiusTopRight()
  }

  override fun getCornerType(): CornerType {
    return getViewDesignSupportDelegate().getCornerType()
  }

  override val onFocusChangeListenerSupportDelegate: FocusChangeSupport get() {
    return getViewSupportDelegate()
  }

  override val onPressedChangeListenerSupportDelegate: StateMarker get() {
    return getViewSupportDelegate()
  }

  override fun getPreventBehindTouch(): Boolean {
    return getPreventBehindTouchDelegate().getPreventBehindTouch()
  }

  override fun getPreventTouch(): Boolean {
    return getPreventTouchDelegate().getPreventTouch()
  }

  override val viewDesignSupportDelegate: CornerDelegate get() {
    return getViewSupportDelegate()
  }

  /**
   * All delegate getters here resolve to this same supportDelegate.
   */
  override val viewSupportDelegate: CornerSupport get() {
    return supportDelegate
  }

  override fun removeOnFocusChangeListener(listener: OnFocusChangeListener?) {
    getOnFocusChangeListenerSupportDelegate().removeOnFocusChangeListener(listener)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    supportDelegate.viewDesignSupportImpl.let {
      // Only CAPSULE radii depend on the view size, so only that type is recomputed when the size
      // changes.
      if (it.cornerTypeHolder.value === CornerType.CAPSULE) {
        it.updateCornerRadii()
      }
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return supportDelegate.resolvePreventBehindTouch { super.onTouchEvent(event) }
  }

  override fun addOnFocusChangeListener(listener: OnFocusChangeListener?) {
    getOnFocusChangeListenerSupportDelegate().addOnFocusChangeListener(listener)
  }

  override fun setBackgroundColor(color: ColorStateList?) {
    getViewDesignSupportDelegate().setBackgroundColor(color)
  }

  override fun setBorderColor(color: ColorStateList?) {
    getViewDesignSupportDelegate().setBorderColor(color)
  }

  override fun setBorderWidth(width: Int) {
    getViewDesignSupportDelegate().setBorderWidth(width)
  }

  override fun setClipToCorner(clip: Boolean) {
    getViewDesignSupportDelegate().setClipToCorner(clip)
  }

  override fun setCornerRadius(radius: Float) {
    getViewDesignSupportDelegate().setCornerRadius(radius)
  }

  override fun setCornerRadiusBottomLeft(radius: Float) {
    getViewDesignSupportDelegate().setCornerRadiusBottomLeft(radius)
  }

  override fun setCornerRadiusBottomRight(radius: Float) {
    getViewDesignSupportDelegate().setCornerRadiusBottomRight(radius)
  }

  override fun setCornerRadiusTopLeft(radius: Float) {
    getViewDesignSupportDelegate().setCornerRadiusTopLeft(radius)
  }

  override fun setCornerRadiusTopRight(radius: Float) {
    getViewDesignSupportDelegate().setCornerRadiusTopRight(radius)
  }

  override fun setCornerType(cornerType: CornerType) {
    getViewDesignSupportDelegate().setCornerType(cornerType)
  }

  override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
    // The listener is checked by the delegate before the platform stores it.
    supportDelegate.checkOnFocusChangeListener(listener)
    super.setOnFocusChangeListener(listener)
  }

  override fun setPreventBehindTouch(prevent: Boolean) {
    getPreventBehindTouchDelegate().setPreventBehindTouch(prevent)
  }

  override fun setPreventTouch(prevent: Boolean) {
    getPreventTouchDelegate().setPreventTouch(prevent)
  }

  override fun getPreventBehindTouchDelegate() = getViewSupportDelegate()

  override fun getPreventTouchDelegate() = getViewSupportDelegate()
}
