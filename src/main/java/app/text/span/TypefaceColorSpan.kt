/*
 * Switches text to the given typeface while keeping the style, such as bold or italic, of the
 * paint's current typeface, and sets the span's color when one was given. Drawing and measuring
 * both apply it, so measured widths match the drawn text.
 */
package app.text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceColorSpan(
    private val typeface: Typeface?,
    private val color: Int? = null
) : MetricAffectingSpan() {
    private fun applyTo(paint: TextPaint?) {
        val originalTypeface: Typeface? = paint!!.typeface ?: null
        val oldStyle = originalTypeface?.style ?: Typeface.NORMAL
        val newStyle = oldStyle

        val newTypeface = Typeface.create(typeface, newStyle)

        val newColor = color ?: paint.color

        paint.typeface = newTypeface
        paint.color = newColor
    }

    override fun updateDrawState(paint: TextPaint?) = applyTo(paint)
    override fun updateMeasureState(textPaint: TextPaint) = applyTo(textPaint)
}
