/*
 * Reads the color through ContextCompat and the light-bar flag from a boolean resource on every
 * call. Both values therefore follow the given context's resources and configuration.
 */
package app.core

import android.content.Context
import androidx.core.content.ContextCompat

class ResourceStatusBarColor(
    private val colorResId: Int,
    private val boolResId: Int
) : StatusBarColor {
    override fun isLightStatusBar(context: Context): Boolean {
        return context.resources.getBoolean(boolResId)
    }

    override fun getColor(context: Context): Int {
        return ContextCompat.getColor(context, colorResId)
    }
}
