/*
 * Logs a throwable's message and stack trace through the scope's activity logger.
 */
package app.rider.api

internal class ErrorLoggingFunction internal constructor(private val scope:
        ErrorScope) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {


        scope.`activity`.logger.error(e.message, e)
    }
}
