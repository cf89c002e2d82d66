/*
 * Fixed values that ignore the context. As a data class, two instances with equal color and flag
 * compare equal.
 */
package app.core

import android.content.Context

data class SpecificStatusBarColor(
    private val color: Int,
    private val lightStatusBar: Boolean
) : StatusBarColor {
    override fun isLightStatusBar(context: Context): Boolean {
        return lightStatusBar
    }

    override fun getColor(context: Context): Int {
        return color
    }
}
