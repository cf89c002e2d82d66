/*
 * Error consumer that always passes the throwable to errorHandler, then records it in Crashlytics
 * unless it is an UndeliverableException or a NoLogException.
 */
package app.rider.api

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.rx.NoLogException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorReportingConsumer<T>(
    val errorHandler: (Throwable) -> Unit,
    val reporter: FirebaseCrashlytics,
) : Consumer<T> {
    override fun accept(value: T) {
        // Values must be Throwables at runtime; anything else makes this cast throw before the
        // handler runs.
        val throwable = value as Throwable
        errorHandler(throwable)
        // Undeliverable errors only go to the handler and are not reported
        val reportedThrowable =
            throwable.takeUnless { it is UndeliverableException }
        if (reportedThrowable != null && reportedThrowable !is NoLogException) {
            reporter.recordException(reportedThrowable)
        }
    }
}
