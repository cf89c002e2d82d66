/*
 * A callback that does nothing when invoked, for builders that need one, such as an OK button with
 * no extra action.
 */
package app.ride.cancel.matched

class UnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
