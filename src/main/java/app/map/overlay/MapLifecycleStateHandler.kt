package app.map.overlay

import app.lifecycle.LifecycleEvent
import app.map.base.BaseMapView
import kr.co.talvatix.tada.rider.map.RiderMapView

class MapLifecycleStateHandler(
    private val mapView: RiderMapView
): (LifecycleEvent) -> Unit {
    override fun invoke(event: LifecycleEvent) {

        // PAUSE maps to VISIBLE, so a paused screen keeps the map visible. All other events are
        // ignored, and DESTROYED is set only on detach.
        when (event) {
            LifecycleEvent.CREATE -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.CREATED)
            LifecycleEvent.RESUME -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.RESUMED)
            LifecycleEvent.PAUSE -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.VISIBLE)
            LifecycleEvent.START -> mapView.setActivityLifecycleState(BaseMapView.LifecycleState.VISIBLE)
            else -> Unit
        }
    }
}
