/*
 * Builds one bitmap from the given drawable at construction and paints it through a BitmapShader,
 * so each draw repeats it by the tile mode. Alpha and the color filter are applied to the same
 * paint.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

// Fills its whole canvas with the given drawable's bitmap, repeated by the tile mode
class TiledDrawable(drawable: Drawable, tileMode: Shader.TileMode) : Drawable() {
    private val paint = Paint()

    init {
        // A drawable that is not a BitmapDrawable is rendered once into an ARGB_8888 bitmap at its
        // intrinsic size, which must be positive. Its bounds are changed as a side effect.
        val original = (drawable as? BitmapDrawable)?.bitmap ?: let {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }
        paint.shader = BitmapShader(original, tileMode, tileMode)
    }

    override fun draw(canvas: Canvas) {
        // drawPaint fills the whole clip, not getBounds, with tiles starting at the canvas origin.
        canvas.drawPaint(paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
