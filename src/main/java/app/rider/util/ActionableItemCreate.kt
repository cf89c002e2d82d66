package app.rider.util

import app.core.StatusBarColor
import app.rib.actionable.ActionableItem
import app.util.statusBarColor

/** The registered item that carries a router's status bar color (see app.util.statusBarColor). */
fun ActionableItem.Registry.create(): ActionableItem<StatusBarColor?> = statusBarColor(this)
