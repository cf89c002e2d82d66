/*
 * Error callback that ignores the throwable and disposes the owner's pending ride-event
 * subscription.
 */
package app.rider.api

class DisposeSubscriptionHandler(
    val owner: RideSubscriptionManager,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        RideSubscriptionManager.disposeSubscription(owner)
    }
}
