/*
 * Ignores its Boolean argument. It clears the stored loading state first, then passes the held
 * error to the interactor's error handling.
 */
package app.rider.main

class ErrorHandlerAction(
        val owner: MainInteractor,
        val throwable: Throwable) : (Boolean) -> Any? {
    override fun invoke(result: Boolean) {
        owner.prefs.loadingState.clear()
        owner.apiOnError(throwable)
    }
}
