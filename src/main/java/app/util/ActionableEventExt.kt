@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import app.rib.actionable.ActionableEvent
import java.util.Locale

/** The event's name as reports carry it: lower case, e.g. "shown". */
fun ActionableEvent.normalized(): String = name.lowercase(Locale.ROOT)
