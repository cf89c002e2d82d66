/*
 * A FrameLayout that draws a corner-shaped background and border through one CornerViewSupport2
 * delegate, and sends pressed state, touch prevention and focus listeners through that same
 * delegate. The constructors load the attributes into the delegate. dispatchDraw places the
 * children between the background and the border. Every delegate getter leads back to
 * supportDelegate, so property accessors, focus listeners and prevent flags all read and write one
 * shared state. On resize the corner radii are recomputed only for the CAPSULE corner type.
 */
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
import app.view.corner.CornerViewSupport
import app.view.corner.FocusChangeSupport
import app.view.corner.StateMarker

open class DesignFrameLayout : FrameLayout, CornerViewSupport {

  /**
   * The one state holder; viewSupportDelegate returns it, and the other delegate getters return
   * viewSupportDelegate.
   */
  private val supportDelegate: CornerViewSupport2 = CornerViewSupport2()

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)  {
    supportDelegate.loadAttributes(this, attributeSet)
  }

  constructor(context: Context) : super(context) {
    supportDelegate.loadAttributes(this, null)
  }

  /**
   * The background is drawn before the children and the border after them, so the border sits on
   * top of any child content.
   */
  override fun dispatchDraw(canvas: Canvas) {
    supportDelegate.drawBackground(canvas)
    super.dispatchDraw(canvas)
    supportDelegate.drawBorder(canvas)
  }

  /**
   * Copies the pressed state into the delegate's marker, and writes only when it changed.
   */
  override fun dispatchSetPressed(pressed: Boolean) {
    super.dispatchSetPressed(pressed)
    supportDelegate.onPressedChangeListenerSupportImpl
      .let { if (pressed != it.enabled) it.enabled = pressed }
  }

  /**
   * Touch prevention applies to the whole dispatch, children included, while onTouchEvent handles
   * the behind-touch case on its own.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    return supportDelegate.resolvePreventTouch { super.dispatchTouchEvent(event) }
  }

  /**
   * The superclass constructor can call this before supportDelegate is initialized, hence the ?.
   * call.
   */
  override fun drawableStateChanged() {
    super.drawableStateChanged()
    supportDelegate?.updateDrawableState()
  }

  /**
   * Each corner and border property reads and writes viewDesignSupportDelegate, which is
   * supportDelegate.
   */
  override var backgroundColor: ColorStateList?
      get() {
        return viewDesignSupportDelegate.backgroundColor
      }
      set(color) {
        viewDesignSupportDelegate.backgroundColor = color
      }

  override var borderColor: ColorStateList?
      get() {
        return viewDesignSupportDelegate.borderColor
      }
      set(color) {
        viewDesignSupportDelegate.borderColor = color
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
      set(clip) {
        viewDesignSupportDelegate.clipToCorner = clip
      }

  override var cornerRadius: Float
      get() {
        return viewDesignSupportDelegate.cornerRadius
      }
      set(radius) {
        viewDesignSupportDelegate.cornerRadius = radius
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

  override var cornerType: CornerType
      get() {
        return viewDesignSupportDelegate.cornerType
      }
      set(cornerType) {
        viewDesignSupportDelegate.cornerType = cornerType
      }

  override val onFocusChangeListenerSupportDelegate: FocusChangeSupport get() {
    return viewSupportDelegate
  }

  open val onPressedChangeListenerSupportDelegate: StateMarker get() {
    return viewSupportDelegate
  }

  /**
   * Both prevent flags live on the delegate returned by their own getters, which here is also
   * supportDelegate.
   */
  override var preventBehindTouch: Boolean
      get() {
        return preventBehindTouchDelegate.preventBehindTouch
      }
      set(prevent) {
        preventBehindTouchDelegate.preventBehindTouch = prevent
      }

  override var preventTouch: Boolean
      get() {
        return preventTouchDelegate.preventTouch
      }
      set(prevent) {
        preventTouchDelegate.preventTouch = prevent
      }

  override val viewDesignSupportDelegate: CornerDelegate get() {
    return viewSupportDelegate
  }

  override val viewSupportDelegate: CornerSupport get() {
    return supportDelegate
  }

  override fun removeOnFocusChangeListener(listener: OnFocusChangeListener?) {
    onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
  }

  /**
   * Only CAPSULE recomputes the radii after a resize; the other corner types keep their current
   * radii.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    supportDelegate.viewDesignSupportImpl.let {
      if (it.cornerTypeHolder.value === CornerType.CAPSULE) {
        it.updateCornerRadii()
      }
    }
  }

  /**
   * Runs the default touch handling inside the delegate's behind-touch rule; this method is
   * reached when no child consumes the event.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    return supportDelegate.resolvePreventBehindTouch { super.onTouchEvent(event) }
  }

  /**
   * Adding and removing listeners goes through the delegate and not through the single View
   * listener slot.
   */
  override fun addOnFocusChangeListener(listener: OnFocusChangeListener?) {
    onFocusChangeListenerSupportDelegate.addOnFocusChangeListener(listener)
  }

  /**
   * The delegate checks the listener before FrameLayout stores it.
   */
  override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
    supportDelegate.checkOnFocusChangeListener(listener)
    super.setOnFocusChangeListener(listener)
  }

  override val preventBehindTouchDelegate: CornerSupport get() = viewSupportDelegate

  override val preventTouchDelegate: CornerSupport get() = viewSupportDelegate
}
