/*
 * Zero-argument action that does nothing, used for the GPS-disabled alert's OK button.
 */
package app.rider.main

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
