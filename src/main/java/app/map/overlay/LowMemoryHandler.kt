package app.map.overlay

import app.screen.event.MemoryEvent
import kr.co.talvatix.tada.rider.map.RiderMapView

class LowMemoryHandler(
    private val mapView: RiderMapView
): (MemoryEvent) -> Unit {
    override fun invoke(event: MemoryEvent) {
        // Only LOW_MEMORY events act. When nativeMapView is null, only the log line runs.
        if (event.type == MemoryEvent.Type.LOW_MEMORY) {
            synchronized(mapView) {
                mapView.mapView.nativeMapView?.M()
                mapView.logger.d("onActivityLowMemory")
            }
        }
    }
}
