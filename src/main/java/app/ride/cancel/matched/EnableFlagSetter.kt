/*
 * When invoked, sets the pickup-caution-shown preference on the binder's owner to true.
 */
package app.ride.cancel.matched

internal class EnableFlagSetter(private val binder: PickupCautionBinder) : Function0<Unit> {
    override fun invoke() {
        binder.owner.prefs.rideHandler.pickupCauseShown.value = true
    }
}
