package app.core

import android.content.Context

/**
 * Supplies a status bar color and whether the bar is light, resolved per Context.
 */
interface StatusBarColor {
    fun isLightStatusBar(context: Context): Boolean
    fun getColor(context: Context): Int

    companion object
}
