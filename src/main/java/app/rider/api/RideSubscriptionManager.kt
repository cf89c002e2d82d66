package app.rider.api


import app.rider.api.PreferencesStore as RiderState
import app.lifecycle.LifecycleEventSource

import io.reactivex.rxjava3.disposables.Disposable
import org.slf4j.LoggerFactory
import org.slf4j.Logger

class RideSubscriptionManager(
    val repository: RideEventRepository,
    val preferences: RiderState,
    val analytics: LifecycleEventSource,
) {
    val log: Logger = LoggerFactory.getLogger(RideSubscriptionManager::class.java)
    var pendingSubscription: Disposable? = null
    var activeSubscription: Disposable? = null

    companion object {
        @JvmStatic
        fun disposeSubscription(subscriptionManager: RideSubscriptionManager) {
            // Only pendingSubscription is touched; activeSubscription is left as is, and a null
            // pending one makes this a no-op.
            subscriptionManager.pendingSubscription?.dispose()
        }
    }
}
