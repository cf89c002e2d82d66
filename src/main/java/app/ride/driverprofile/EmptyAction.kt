/*
 * A no-op used as the cancel button action.
 */
package app.ride.driverprofile

internal class EmptyAction : kotlin.Function0<Unit> {
    override fun invoke(): Unit {
    }
}
