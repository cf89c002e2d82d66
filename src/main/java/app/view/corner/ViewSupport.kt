/*
 * Gathers shadow, corner-view and focus-listener support into one contract. The DesignDelegates
 * companion pairs a getter and a setter for each design or touch property. Each takes any
 * CornerViewSupport and reads or writes its viewDesignSupportDelegate, preventBehindTouchDelegate
 * or preventTouchDelegate, holding no state of its own.
 */
package app.view.corner

import android.content.res.ColorStateList
import android.view.View

/**
 * Implementers supply textViewSupportDelegate and onFocusChangeListenerSupportDelegate, and must
 * define hasFocus, which no shown default covers.
 */
interface ViewSupport : ShadowSupport, CornerViewSupport, FocusChangeSupportHost {

  val textViewSupportDelegate: ShadowSupport

  /**
   * Named companion whose functions are called as ViewSupport.DesignDelegates.name or
   * ViewSupport.name.
   */
  companion object DesignDelegates {

    /**
     * Null is passed straight through to the delegate's backgroundColor.
     */
    fun setBackgroundColor2(support: CornerViewSupport, value: ColorStateList?) {
      support.viewDesignSupportDelegate.backgroundColor = value
    }

    fun getBackgroundColor2(support: CornerViewSupport): ColorStateList? = support.viewDesignSupportDelegate.backgroundColor

    fun setBorderColor2(support: CornerViewSupport, value: ColorStateList?) {
      support.viewDesignSupportDelegate.borderColor = value
    }

    fun getBorderColor2(support: CornerViewSupport): ColorStateList? = support.viewDesignSupportDelegate.borderColor

    /**
     * Border width is passed as an Int, unlike the Float corner radii.
     */
    fun setBorderWidth2(support: CornerViewSupport, value: Int) {
      support.viewDesignSupportDelegate.borderWidth = value
    }

    fun getBorderWidth2(support: CornerViewSupport): Int = support.viewDesignSupportDelegate.borderWidth

    fun setClipToCorner2(support: CornerViewSupport, value: Boolean) {
      support.viewDesignSupportDelegate.clipToCorner = value
    }

    fun getClipToCorner2(support: CornerViewSupport): Boolean = support.viewDesignSupportDelegate.clipToCorner

    /**
     * Sets the single radius; the four per-corner radii below are separate delegate properties.
     */
    fun setCornerRadius2(support: CornerViewSupport, value: Float) {
      support.viewDesignSupportDelegate.cornerRadius = value
    }

    fun getCornerRadius2(support: CornerViewSupport): Float = support.viewDesignSupportDelegate.cornerRadius

    fun setCornerRadiusBottomLeft2(support: CornerViewSupport, value: Float) {
      support.viewDesignSupportDelegate.cornerRadiusBottomLeft = value
    }

    fun getCornerRadiusBottomLeft2(support: CornerViewSupport): Float = support.viewDesignSupportDelegate.cornerRadiusBottomLeft

    fun setCornerRadiusBottomRight2(support: CornerViewSupport, value: Float) {
      support.viewDesignSupportDelegate.cornerRadiusBottomRight = value
    }

    fun getCornerRadiusBottomRight2(support: CornerViewSupport): Float = support.viewDesignSupportDelegate.cornerRadiusBottomRight

    fun setCornerRadiusTopLeft2(support: CornerViewSupport, value: Float) {
      support.viewDesignSupportDelegate.cornerRadiusTopLeft = value
    }

    fun getCornerRadiusTopLeft2(support: CornerViewSupport): Float = support.viewDesignSupportDelegate.cornerRadiusTopLeft

    fun setCornerRadiusTopRight2(support: CornerViewSupport, value: Float) {
      support.viewDesignSupportDelegate.cornerRadiusTopRight = value
    }

    fun getCornerRadiusTopRight2(support: CornerViewSupport): Float = support.viewDesignSupportDelegate.cornerRadiusTopRight

    /**
     * Writes one of FIXED, OVAL or CAPSULE; what each shape draws is decided by the delegate.
     */
    fun setCornerType2(support: CornerViewSupport, value: CornerType) {
      support.viewDesignSupportDelegate.cornerType = value
    }

    fun getCornerType2(support: CornerViewSupport): CornerType = support.viewDesignSupportDelegate.cornerType

    /**
     * Touch flags go through preventBehindTouchDelegate, not viewDesignSupportDelegate, so
     * CornerViewSupport must expose both.
     */
    fun setPreventBehindTouch2(support: CornerViewSupport, value: Boolean) {
      support.preventBehindTouchDelegate.preventBehindTouch = value
    }

    fun getPreventBehindTouch2(support: CornerViewSupport): Boolean = support.preventBehindTouchDelegate.preventBehindTouch

    /**
     * Routed through preventTouchDelegate, separately from the behind-touch flag above.
     */
    fun setPreventTouch2(support: CornerViewSupport, value: Boolean) {
      support.preventTouchDelegate.preventTouch = value
    }

    fun getPreventTouch2(support: CornerViewSupport): Boolean = support.preventTouchDelegate.preventTouch

    /**
     * Forwards to onFocusChangeListenerSupportDelegate, the same target as the member defined in
     * FocusChangeSupportHost.
     */
    fun ViewSupport.removeOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
      onFocusChangeListenerSupportDelegate.removeOnFocusChangeListener(listener)
    }
  }
}
