package app.core

import android.content.Context
import kr.co.talvatix.tada.R

/**
 * Supplies a status bar color and whether the bar is light, resolved per Context.
 */
interface StatusBarColor {
    fun isLightStatusBar(context: Context): Boolean
    fun getColor(context: Context): Int

    companion object {
        /** The app's plain status bar: the default color in opaque light mode. */
        val DEFAULT: StatusBarColor by lazy { ResourceStatusBarColor(R.color.statusBarColor, R.bool.statusBarOpaqueLightMode) }
    }
}
