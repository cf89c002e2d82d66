/*
 * Makes a custom view expose the corner design values and the two touch guards as its own
 * properties by forwarding each one to a delegate the view supplies. All ten design properties go
 * to viewDesignSupportDelegate, while preventBehindTouch and preventTouch each go to their own
 * CornerSupport delegate. A view can return one support object for all of these delegates or split
 * them. An implementing class only has to provide the four delegate properties.
 */
package app.view.corner

import android.content.res.ColorStateList

/**
 * A view drawn with rounded corners, border and touch guards, whose values live in its support
 * delegates; unless the view overrides them, its own properties read and write through these
 * delegates (ViewSupport.DesignDelegates does the same for an explicit receiver).
 */
interface CornerViewSupport : CornerDelegate, PreventBehindTouchSupport, PreventTouchSupport, FocusChangeSupportHost {

  /**
   * The combined support object. None of the forwarding accessors below read it, so how it is used
   * is up to the implementing view.
   */
  val viewSupportDelegate: CornerSupport

  /**
   * Backs all ten design properties. When it is a CornerViewDelegate, each write rebuilds its
   * drawables and redraws the view at once.
   */
  val viewDesignSupportDelegate: CornerDelegate

  /**
   * Typed as the full CornerSupport, although only preventBehindTouch is read from it here.
   */
  val preventBehindTouchDelegate: CornerSupport

  /**
   * Typed as the full CornerSupport, although only preventTouch is read from it here.
   */
  val preventTouchDelegate: CornerSupport

  /**
   * Nothing is stored on the view itself, so reading a value back after a write returns whatever
   * the delegate kept.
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
   * The touch guards use different delegates from the design values, so they can live on another
   * object.
   */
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
}
