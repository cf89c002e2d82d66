package app.rider.api

/** The error handler that screens hand failed calls to, under the name most of them import it by. */
typealias ApiErrorHandler = ThrowableCallback
