/*
 * A function object that does nothing and returns Unit when invoked.
 */
package app.rider.api

internal object CabInteractor : () -> Unit {
    override fun invoke() = Unit
}
