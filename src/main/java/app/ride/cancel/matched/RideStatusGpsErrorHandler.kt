package app.ride.cancel.matched

/**
 * Ignores a failed location fix; the last known location stays in place.
 */
internal object RideStatusGpsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
