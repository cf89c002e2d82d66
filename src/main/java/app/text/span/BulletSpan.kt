/*
 * Draws a filled circular bullet in the span's color inside the leading margin, vertically
 * centered on the line, then restores the paint's color and style so later text is unaffected.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpan(
    private val indent: Int,
    private val color: Int,
    private val radius: Int
) : LeadingMarginSpan {
    private val useColor = true
    private var circlePath: Path? = null

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the line where this span begins gets a bullet, so a wrapped item shows a single
        // bullet.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            var oldColor = 0
            if (useColor) {
                oldColor = paint.color
                paint.color = color
            }
            paint.style = Paint.Style.FILL
            val yPosition = (top + bottom) / 2f
            // dir is 1 or -1 for text direction; with x=0, dir=1 and radius=6 the center is at 6,
            // so the circle spans 0 to 12.
            val xPosition = (x + dir * radius).toFloat()
            // On hardware canvases a circle path built once around the origin is cached and
            // translated to each bullet's center.
            if (canvas.isHardwareAccelerated) {
                var path = circlePath
                if (path == null) {
                    path = Path().also {
                        circlePath = it
                        it.addCircle(0f, 0f, radius.toFloat(), Path.Direction.CW)
                    }
                }

                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(path, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, radius.toFloat(), paint)
            }
            if (useColor) {
                paint.color = oldColor
            }
            paint.style = style
        }
    }

    /**
     * Indent plus the bullet's diameter; indent 10 with radius 6 reserves 22.
     */
    override fun getLeadingMargin(first: Boolean) = indent + 2 * radius
}
