/*
 * A function object that does nothing when invoked and returns Unit.
 */
package app.ride.state

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
