/*
 * Completion callback that disposes the owner's pending ride-event subscription; the field itself
 * is not cleared.
 */
package app.rider.api

class ClearSubscriptionAction(
    val owner: RideSubscriptionManager,
) : () -> Unit {
    override fun invoke() {
        RideSubscriptionManager.disposeSubscription(owner)
    }
}
