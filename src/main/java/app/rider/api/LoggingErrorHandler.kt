package app.rider.api

import kr.co.talvatix.tada.rx.NoLogException

class LoggingErrorHandler(
    val logger: h1.b.b,
) : (Throwable) -> Unit {
    /**
     * NoLogException is dropped; the logged message may be null.
     */
    override fun invoke(throwable: Throwable) {
        if (throwable !is NoLogException) {
            logger.c(throwable.message, throwable)
        }
    }
}
