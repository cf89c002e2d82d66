/*
 * On a low-memory activity callback only, calls into the map's native view and logs, holding the
 * map view's lock; other events are ignored.
 */
package app.map.overlay

import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import kr.co.talvatix.tada.rider.map.RiderMapView

class LowMemoryHandler(
    private val mapView: RiderMapView
): (ActivityCallbackEvent) -> Unit {
    override fun invoke(event: ActivityCallbackEvent) {
        if (event.type == ActivityCallbackEvent.Type.LOW_MEMORY) {
            synchronized(mapView) {
                mapView.mapView.nativeMapView?.M()
                mapView.logger.debug("onActivityLowMemory")
            }
        }
    }
}
