package app.rider.api

/**
 * Receives the error of a failed API call, e.g. to show it in a dialog (ErrorDialogHandler).
 * Interactors hold it as apiOnError and pass it wherever an error callback is taken.
 */
interface ThrowableCallback : (Throwable) -> Unit
