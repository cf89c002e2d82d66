/*
 * A no-op action, for places that need a callback but have nothing to do.
 */
package app.ride.history.detail

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
