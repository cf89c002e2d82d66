/*
 * Clearable edit text whose setText output is shaped by a text-support delegate that also owns the
 * vertical-centering flag. Unlike the button variants, the delegate is created inside each
 * constructor body, so a view built from code gets one initialised with null attributes.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.corner.ClearEditText
import f.a.a.a.textview.TadaTextViewSupport
import f.a.a.a.textview.TadaTextViewSupportImpl
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TadaEditText : TadaTextViewSupport, ClearEditText {
  /**
   * This is final so subclasses cannot replace it, and it is assigned exactly once in whichever
   * constructor runs, after the parent constructor returns.
   */
  final override val tadaTextViewSupportDelegate: TadaTextViewSupportImpl

  override var verticalCenterAlign: Boolean
    get() = tadaTextViewSupportDelegate.verticalCenterAlign
    set(value) {
      tadaTextViewSupportDelegate.verticalCenterAlign = value
    }

  constructor(context: Context) : super(context) {
    tadaTextViewSupportDelegate = TadaTextViewSupportImpl().also { it.init(this, null) }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    tadaTextViewSupportDelegate = TadaTextViewSupportImpl().also { it.init(this, attrs) }
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    try {
      val transformed = tadaTextViewSupportDelegate.prepareText(text, type)
      super.setText(transformed.first, transformed.second)
    } catch (e: NullPointerException) {
      super.setText(text, type) // setText runs from the super constructor before the delegate is set
    }
  }

  val logger: Logger
    get() = LoggerFactory.getLogger(javaClass)
}
