package app.core

import androidx.annotation.BoolRes
import androidx.annotation.ColorRes

/** A status bar color read from resources: the color and whether the bar is light. */
fun StatusBarColor(@ColorRes colorRes: Int, @BoolRes lightModeRes: Int): StatusBarColor =
    ResourceStatusBarColor(colorRes, lightModeRes)
