/*
 * Supplies a new RideHistoryAdapter whenever this factory is invoked.
 */
package app.ridehistory.di

object ItemFactory : () -> Any {
    override operator fun invoke(): Any {
        return RideHistoryAdapter()
    }
}
