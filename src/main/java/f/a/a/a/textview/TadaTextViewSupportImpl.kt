/*
 * Centers text vertically on its line by laying one FontBaselineSpan over the whole text. init
 * must run first: it binds the TextView, turns on subpixel rendering, keeps the current text and
 * reads the verticalAlignCenter attribute. prepareText records each new text and, while alignment
 * is on, returns a copy carrying the span. Toggling verticalCenterAlign writes the recorded text
 * back to the view.
 */
package f.a.a.a.textview

import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.util.AttributeSet
import android.widget.TextView
import app.mobile.android.ui.R

/**
 * TextView supporting Font Line Center Alignment.
 */
class TadaTextViewSupportImpl : VerticalAlignSupport {

  override var verticalCenterAlign: Boolean
    get() = verticalAlignProperty.enabled
    set(value) {
      verticalAlignProperty.enabled = value
    }

  /**
   * Set by init; enabling alignment earlier throws, because the flag's setter writes to this view.
   */
  private lateinit var textView: TextView
  private inner class SpanHelper {
    var enabled = false
      set(value) {
        if (field != value) {
          field = value
          if (value) {
            textView.text = originalText
          } else {
            textView.text = originalText?.let { cs ->
              if (spanHelper.enabled) {
                SpannableStringBuilder(cs).also { spannable ->
                  spannable.getSpans(0, spannable.length, FontBaselineSpan::class.java).also {
                    it.forEach {
                      spannable.removeSpan(it)
                    }
                  }
                }
              } else cs
            }
          }
        }
      }
  }
  private val spanHelper = SpanHelper()
  /**
   * The same object as spanHelper, so both names read one flag.
   */
  private val verticalAlignProperty = spanHelper
  private var originalText: CharSequence? = null

  /**
   * Example: with alignment on, "Hi" with a bold span returns a copy holding the bold span plus
   * one FontBaselineSpan over 0..2; an older FontBaselineSpan is removed first so they never
   * stack. Null text or alignment off returns the input unchanged.
   */
  fun prepareText(text: CharSequence?, type: TextView.BufferType?): Pair<CharSequence?, TextView.BufferType?> {
    originalText = text
    val value = text?.let { text ->
      if (spanHelper.enabled) {
        SpannableStringBuilder(text).also { spannable -> // keep orignal spans and add new as more
          spannable.getSpans(0, spannable.length, FontBaselineSpan::class.java).also {
            it.forEach {
              spannable.removeSpan(it)
            } // replace exiting span
          }
          spannable.setSpan(FontBaselineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      } else text
    } ?: text
    return Pair(value, type)
  }

  fun init(textView: TextView, attributeSet: AttributeSet?) {
    this.textView = textView
    textView.paintFlags = (textView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG)
    originalText = textView.text

    val typedArray = textView.context.obtainStyledAttributes(attributeSet, R.styleable.TadaTextViewSupport)
    // Only an attribute actually set changes the flag; otherwise it keeps its value.
    if (typedArray.hasValue(R.styleable.TadaTextViewSupport_verticalAlignCenter)) {
      verticalAlignProperty.enabled = typedArray.getBoolean(R.styleable.TadaTextViewSupport_verticalAlignCenter, false)
    }
    typedArray.recycle()
  }

  // TODO: refactor use Spannable.setSpan(Any, Int, Int, Int) directly
  class FontBaselineSpan : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
      textPaint?.let {
        // Looks in ratios, then weakRatios; a miss measures the typeface once and caches the
        // result in weakRatios.
        val centerRatio = VerticalAlignSupport
          .ratios[textPaint.typeface] ?: VerticalAlignSupport.weakRatios[textPaint.typeface] ?: run {
          // Measures at a fixed 30px so the ratio ignores the current size, which is restored
          // afterwards.
          val textSize = textPaint.textSize.also { textPaint.textSize = 30f }
          val fontMetrics = textPaint.fontMetrics
          val bounds = Rect().also {
            textPaint.getTextBounds("X", 0, 1, it)
          }
          val heightTop = -bounds.top + fontMetrics.ascent
          val heightBottom = fontMetrics.descent
          val textHeight = heightBottom - fontMetrics.ascent
          // Example at 30px: ascent -28, descent 7, X top -24 gives heightTop -4 and textHeight
          // 35, so the ratio is (-4+7)/2/35 ≈ 0.043.
          textHeight.let { ((heightTop + heightBottom) / 2) / it }.also {
            VerticalAlignSupport.weakRatios[textPaint.typeface] = it
            textPaint.textSize = textSize
          }
        }
        // Scales the ratio to the real size: with the same metrics, 35 × 0.043 ≈ 1.5, truncated by
        // toInt to a 1px shift.
        it.baselineShift = it.fontMetrics.let {
          ((it.descent - it.ascent) * centerRatio).toInt()
        }
      }
    }
  }
}
