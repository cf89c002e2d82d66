/*
 * Error callback that logs each throwable with its message at error level, skipping NoLogException
 * and its subclasses.
 */
package app.rider.api

import kr.co.talvatix.tada.rx.NoLogException
import org.slf4j.Logger

class LoggingErrorHandler(
    val logger: Logger,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable !is NoLogException) {
            logger.error(throwable.message, throwable)
        }
    }
}
