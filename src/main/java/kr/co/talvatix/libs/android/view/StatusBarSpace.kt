/*
 * Placeholder view that never draws and is never shown, but still takes up layout space. Its
 * height is the system status bar height, read once from the platform dimen resource and cached in
 * AdIdCache.cachedInteger for every instance. Its width follows the measure spec. A request for
 * VISIBLE, whether in init or in setVisibility, becomes INVISIBLE.
 */
package kr.co.talvatix.libs.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.ads.AdIdCache

/**
 * Invisible view whose height is the status bar height.
 */
class StatusBarSpace(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        if (visibility == VISIBLE) {
            visibility = INVISIBLE
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        // **DO NOTHING**
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // UNSPECIFIED keeps the suggested minimum width, and AT_MOST caps it at the spec size.
        var widthSize = suggestedMinimumWidth
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSizeSpec = MeasureSpec.getSize(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST -> widthSize = Math.min(widthSize, widthSizeSpec)
            MeasureSpec.EXACTLY -> widthSize = widthSizeSpec
        }

        // The status bar height is looked up once and cached.
        if (AdIdCache.cachedInteger == null) {
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // If the resource id is not found, 0 is cached and the view measures zero height.
            AdIdCache.cachedInteger = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
        }
        val height = AdIdCache.cachedInteger!!

        setMeasuredDimension(widthSize, height)
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            super.setVisibility(View.INVISIBLE)
        } else {
            super.setVisibility(visibility)
        }
    }
}
