package app.ads

import android.content.Context
import app.ui.display.statusBarHeight as statusBarHeightPx

/** The status bar's height in pixels (see app.ui.display.statusBarHeight). */
fun Context.statusBarHeight(): Int = statusBarHeightPx
