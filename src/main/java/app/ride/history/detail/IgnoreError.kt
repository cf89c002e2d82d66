/*
 * Error handler that discards any Throwable it receives.
 */
package app.ride.history.detail

object IgnoreError : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
    }
}
