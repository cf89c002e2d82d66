/*
 * Shared no-op callback for buttons that should do nothing when pressed.
 */
package app.rider.main

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
