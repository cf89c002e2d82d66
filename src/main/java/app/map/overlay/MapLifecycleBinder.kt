/*
 * Ties a rider map view to app lifecycle signals. bind first sets up the map, then forwards ride
 * lifecycle events to MapLifecycleStateHandler and low-memory callbacks to LowMemoryHandler, each
 * only while the active state source stays active. A map-ready listener is also registered on the
 * inner map view. The first will-detach event disposes both subscriptions and moves the map to
 * DESTROYED.
 */
package app.map.overlay

import app.lifecycle.ActiveStateSource
import app.lifecycle.LifecycleEventSource
import app.map.base.BaseMapView
import app.map.base.MapReadyListener
import app.rx.actions.RxSubscriptions
import app.view.detach.DetachEvent
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import app.util.untilInactiveObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.rider.map.RiderMapView

class MapLifecycleBinder(
    private val rideStore: LifecycleEventSource,
    private val memoryEvents: Observable<ActivityCallbackEvent>
) {
    fun bind(
        mapView: RiderMapView,
        viewDetachLifecycles: Observable<DetachEvent>,
        activeState: ActiveStateSource
    ) {
        mapView.setUpMap()
        val disposables = listOf(
            RxSubscriptions.subscribeSafely(
                rideStore.valueStream().untilInactiveObservable(activeState),
                onNext = MapLifecycleStateHandler(mapView)
            ),
            RxSubscriptions.subscribeSafely(
                memoryEvents.untilInactiveObservable(activeState),
                onNext = LowMemoryHandler(mapView)
            )
        )

        // Runs the listener at once if the map is ready, otherwise queues it
        val mapLifecycleCallback = MapReadyListener(mapView)
        mapView.mapView.addMapLifecycleCallback(mapLifecycleCallback)

        // firstElement takes only the first WILL_DETACH, so this teardown runs at most once per
        // bind, and later detach events are ignored.
        viewDetachLifecycles
            .filter(WillDetachPredicate)
            .firstElement()
            .subscribeBy(onSuccess = {
                disposables.forEach { it.dispose() }
                mapView.setActivityLifecycleState(BaseMapView.LifecycleState.DESTROYED)
            })
    }

    /**
     * Accepts only WILL_DETACH, so other detach events never trigger teardown.
     */
    object WillDetachPredicate : Predicate<DetachEvent> {
        override fun test(t: DetachEvent): Boolean {
            return t == DetachEvent.WILL_DETACH
        }
    }
}
