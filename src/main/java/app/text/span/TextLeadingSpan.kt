/*
 * Reserves a fixed margin and draws a fixed string in it on each paragraph's first line, restoring
 * the paint's style afterwards.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class TextLeadingSpan(
    private val text: String,
    private val offset: Int,
    private val margin: Int,
) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean) = margin
    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        l: Layout
    ) {
        if (first) {
            val oldStyle = p.style
            p.style = Paint.Style.FILL
            // With x=0, offset=8 and dir=1 the string starts at 8, drawn on the line's baseline.
            c.drawText(this.text, ((x + offset) * dir).toFloat(), baseline.toFloat(), p)
            p.style = oldStyle
        }
    }
}
