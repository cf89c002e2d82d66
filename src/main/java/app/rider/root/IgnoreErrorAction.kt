/*
 * Error handler that swallows any Throwable and does nothing with it.
 */
package app.rider.root

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}
