@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.slf4j.LoggerFactory

/**
 * A state the code never expects: when value is false the message is logged and recorded as a
 * non-fatal AssertionError, and the caller goes on with its fallback.
 */
fun tadaAssert(value: Boolean, lazyMessage: () -> Any) {
    if (value) return
    val error = AssertionError(lazyMessage().toString())
    LoggerFactory.getLogger("tadaAssert").error(error.message, error)
    FirebaseCrashlytics.getInstance().recordException(error)
}
