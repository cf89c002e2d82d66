package app.util

import app.core.StatusBarColor
import app.rib.actionable.ActionableItem
import app.rib.actionable.RouterItemLookup
import app.rib.actionable.RouterStateLookup
import app.screen.transition.ScreenInfo

/** The registered item that carries a router's status bar color. */
fun statusBarColor(registry: ActionableItem.Registry): ActionableItem<StatusBarColor?> = RouterStateLookup

/** The registered item that carries a router's screen name and class. */
fun screenInfo(registry: ActionableItem.Registry): ActionableItem<ScreenInfo?> = RouterItemLookup
