/*
 * Converts between dp and pixels with the display density, and wraps color, font and canvas calls
 * so that callers can pass resource ids and Int coordinates.
 */
@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

// Density conversions

fun Context.dpToFloatPx(dp: Float): Float = dp * resources.displayMetrics.density

/**
 * Rounds to the nearest pixel: at density 2.625, 3 dp gives 7.875, which becomes 8 px.
 */
fun Context.dpToIntPx(dp: Int): Int = dpToFloatPx(dp.toFloat()).roundToInt()

fun Int.dpToIntPx(context: Context): Int = context.dpToIntPx(this)

fun Context.dpToPixels(dp: Int): Int = dpToIntPx(dp)

fun Context.dpToPx(dp: Float): Int = dpToFloatPx(dp).roundToInt()

/**
 * Returns an unrounded Float, unlike the dp-to-pixel helpers that return Int.
 */
fun Context.pxToDp(px: Int): Float = px / resources.displayMetrics.density

// Colors, fonts and drawing

/** The same color with its alpha channel replaced (0..255). */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

fun Context.getColorRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * ResourcesCompat.getFont is nullable, so the result is nullable too.
 */
fun Context.loadFont(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

fun Canvas.drawRectWith(left: Int, top: Int, right: Int, bottom: Int, paint: Paint) {
    drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
}
