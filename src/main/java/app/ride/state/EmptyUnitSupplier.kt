/*
 * A function object that does nothing when invoked and returns Unit.
 */
package app.ride.state

object EmptyUnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
