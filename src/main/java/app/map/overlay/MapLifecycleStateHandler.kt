package app.map.overlay

import app.lifecycle.LifecycleEvent
import app.map.base.BaseMapView
import kr.co.talvatix.tada.rider.map.RiderMapView

class MapLifecycleStateHandler(
    private val mapView: RiderMapView
): (LifecycleEvent) -> Unit {
    override fun invoke(event: LifecycleEvent) {

        // PAUSED maps to VISIBLE, so a paused screen keeps the map visible. All other events are
        // ignored, and DESTROYED is set only on detach.
        when (event) {
            LifecycleEvent.CREATED -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.CREATED)
            LifecycleEvent.RESUMED -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.RESUMED)
            LifecycleEvent.PAUSED -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.VISIBLE)
            LifecycleEvent.VISIBLE -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.VISIBLE)
            else -> Unit
        }
    }
}
