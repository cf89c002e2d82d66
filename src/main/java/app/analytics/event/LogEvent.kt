package app.analytics.event

import com.google.firebase.analytics.ktx.ParametersBuilder

/** Logs the event [name] as a click view (registerClick), under the name some callers use. */
fun AbstractViewAnalytics.logEvent(name: Enum<*>, block: (ParametersBuilder.() -> Unit)? = null) = registerClick(name, block)
