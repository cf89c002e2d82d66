/*
 * Rounded-corner text view used as a radio button, routing each setText call through a
 * text-support delegate that returns the text and buffer type to display. The delegate comes from
 * its initializer and reads the XML attributes only after the parent constructor returns.
 */
package kr.co.talvatix.tada.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.corner.CornerTextView
import f.a.a.a.textview.TadaTextViewSupport
import f.a.a.a.textview.TadaTextViewSupportImpl
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TadaRadioButton : TadaTextViewSupport, CornerTextView {
  override val tadaTextViewSupportDelegate = TadaTextViewSupportImpl()

  /**
   * There is no backing field here, so the value is stored only in the delegate.
   */
  override var verticalCenterAlign: Boolean
    get() = tadaTextViewSupportDelegate.verticalCenterAlign
    set(value) {
      tadaTextViewSupportDelegate.verticalCenterAlign = value
    }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    tadaTextViewSupportDelegate.init(this, attrs)
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    try {
      val transformed = tadaTextViewSupportDelegate.prepareText(text, type)
      super.setText(transformed.first, transformed.second)
    } catch (e: NullPointerException) {
      super.setText(text, type) // setText runs from the super constructor before the delegate is set
    }
  }

  /**
   * The logger is looked up on each access by runtime class, so subclasses log under their own
   * name.
   */
  val logger: Logger
    get() = LoggerFactory.getLogger(javaClass)
}
