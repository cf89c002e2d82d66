@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import com.google.firebase.analytics.ktx.ParametersBuilder

/** Adds the parameter only when there is a value, as its string form. */
fun <T> ParametersBuilder.paramIfNotNull(key: String, value: T?) {
    if (value != null) param(key, value.toString())
}
