package app.rider.api


import app.rider.api.PreferencesStore as RiderState
import app.lifecycle.LifecycleEventSource

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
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

    /**
     * Follows the stored scheduled ride: while there is one, its ride events are subscribed (another ride
     * replaces the old subscription) and each changed ride is handed to the store (RideChangedHandler), which
     * passes it on as the current ride once it starts. Pairs with stopObserving.
     */
    fun startObserving() {
        stopObserving()
        activeSubscription = preferences.notificationHandler.observeRideId()
            .distinctUntilChanged()
            .subscribe { rideId ->
                disposeSubscription(this)
                pendingSubscription = rideId.value?.let { id ->
                    repository.subscribeRideEvents(id).subscribeBy(
                        onError = DisposeSubscriptionHandler(this),
                        onComplete = ClearSubscriptionAction(this),
                        onNext = RideChangedHandler(this)
                    )
                }
            }
    }

    /** Ends the ride event subscription and stops following the current ride. */
    fun stopObserving() {
        activeSubscription?.dispose()
        activeSubscription = null
        disposeSubscription(this)
        pendingSubscription = null
    }

    companion object {
        @JvmStatic
        fun disposeSubscription(subscriptionManager: RideSubscriptionManager) {
            // Only pendingSubscription is touched; activeSubscription is left as is, and a null
            // pending one makes this a no-op.
            subscriptionManager.pendingSubscription?.dispose()
        }
    }
}
