/*
 * Exposes the styleable attribute arrays and attribute indexes that the corner and shape views and
 * the edit text read from their XML, each as a getter that forwards to the matching R.styleable
 * field. The three IntArray properties (ViewDesignSupport, ViewSupport, SupportEditText) name
 * attribute sets; each Int property is an index into its set's array. A view passes one array to
 * obtainStyledAttributes and then reads values from the returned TypedArray with the indexes of
 * that same set. Mixing an index with another set's array reads the wrong attribute.
 */
package app.core

import kr.co.talvatix.tada.R

/** The styleable attributes the shared corner/shape views read from their layouts. */
object ResourceIds {
  /**
   * Attribute set for the background, border and corner options; pair it only with the
   * ViewDesignSupport_ indexes that follow.
   */
  val ViewDesignSupport: IntArray get() = R.styleable.ViewDesignSupport
  val ViewDesignSupport_backgroundColor: Int get() = R.styleable.ViewDesignSupport_backgroundColor
  val ViewDesignSupport_borderColor: Int get() = R.styleable.ViewDesignSupport_borderColor
  val ViewDesignSupport_borderWidth: Int get() = R.styleable.ViewDesignSupport_borderWidth
  val ViewDesignSupport_cornerType: Int get() = R.styleable.ViewDesignSupport_cornerType
  /**
   * The single cornerRadius and the four per-corner radii are separate attributes; how they
   * combine is decided by the view that reads them.
   */
  val ViewDesignSupport_cornerRadius: Int get() = R.styleable.ViewDesignSupport_cornerRadius
  val ViewDesignSupport_cornerRadiusTopLeft: Int get() = R.styleable.ViewDesignSupport_cornerRadiusTopLeft
  val ViewDesignSupport_cornerRadiusTopRight: Int get() = R.styleable.ViewDesignSupport_cornerRadiusTopRight
  val ViewDesignSupport_cornerRadiusBottomRight: Int get() = R.styleable.ViewDesignSupport_cornerRadiusBottomRight
  val ViewDesignSupport_cornerRadiusBottomLeft: Int get() = R.styleable.ViewDesignSupport_cornerRadiusBottomLeft
  val ViewDesignSupport_clipToCorner: Int get() = R.styleable.ViewDesignSupport_clipToCorner
  /**
   * Second set, read into its own TypedArray; its two indexes are positions in this array, not in
   * ViewDesignSupport.
   */
  val ViewSupport: IntArray get() = R.styleable.ViewSupport
  val ViewSupport_preventBehindTouch: Int get() = R.styleable.ViewSupport_preventBehindTouch
  val ViewSupport_preventTouch: Int get() = R.styleable.ViewSupport_preventTouch
  /**
   * Attribute set for the edit text's clear button, length view and maximum length.
   */
  val SupportEditText: IntArray get() = R.styleable.SupportEditText
  val SupportEditText_clearButtonId: Int get() = R.styleable.SupportEditText_clearButtonId
  val SupportEditText_clearButtonVisibleFocusedOnly: Int get() = R.styleable.SupportEditText_clearButtonVisibleFocusedOnly
  val SupportEditText_clearButtonVisiblePadding: Int get() = R.styleable.SupportEditText_clearButtonVisiblePadding
  val SupportEditText_clearButtonInvisiblePadding: Int get() = R.styleable.SupportEditText_clearButtonInvisiblePadding
  val SupportEditText_lengthViewId: Int get() = R.styleable.SupportEditText_lengthViewId
  /**
   * Last index of the SupportEditText set; a new attribute here also needs a declaration in the
   * styleable set before R has a field to forward to.
   */
  val SupportEditText_maxLength: Int get() = R.styleable.SupportEditText_maxLength
}
