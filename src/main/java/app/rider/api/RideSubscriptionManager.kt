package app.rider.api

import app.lifecycle.LifecycleEventSource

class RideSubscriptionManager(
    val repository: RideEventRepository,
    val preferences: RiderState,
    val analytics: LifecycleEventSource,
) {
    val log: h1.b.b = h1.b.c.b(RideSubscriptionManager::class.java)
    var pendingSubscription: io.reactivex.rxjava3.disposables.d? = null
    var activeSubscription: io.reactivex.rxjava3.disposables.d? = null

    companion object {
        @JvmStatic
        fun disposeSubscription(subscriptionManager: RideSubscriptionManager) {
            // Only pendingSubscription is touched; activeSubscription is left as is, and a null
            // pending one makes this a no-op.
            subscriptionManager.pendingSubscription?.g()
        }
    }
}
