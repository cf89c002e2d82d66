package app.ride.cancel.matched

import app.map.overlay.InfoWindowFactory
import app.map.overlay.MapAction
import app.map.overlay.MarkerFactory
import app.map.overlay.MarkerSetting
import app.map.overlay.VehicleMarkerParams
import app.util.buildWaypointMarkers
import app.util.getRideType
import app.util.toLatLng
import app.util.toLatLngFromLocation
import com.naver.maps.map.overlay.Marker
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO

/**
 * Draws the pickup scene for one [params] snapshot once the vehicle marker is known: origin,
 * waypoints and destination pins, the vehicle marker if any, and my location. An ARRIVED ride gets
 * the arrived route, any other picking ride the accepted route. The camera fits the scene only while
 * the user has not moved the map. Nothing is drawn without an origin and a destination.
 */
internal class PickupMarkerObserver(
    private val owner: PickupPresenter,
    private val params: PickupPresenter.PickupParams
) : (Optional<Marker>) -> Unit {

    override fun invoke(vehicleMarker: Optional<Marker>) {
        val ride = params.ride
        val origin = ride.origin ?: return
        val destination = ride.destination ?: return
        val context = owner.context
        val originMarker = MarkerSetting(
            MarkerFactory.createPinMarker(origin.toLatLng(), 0),
            InfoWindowFactory.createInfoWindow(
                context,
                R.drawable.map_place_marker_departure_large,
                context.getString(R.string.map_info_window_origin),
                zIndex = 0))
        // Above the origin (0) and the waypoints, as on the riding route.
        val destinationMarker = MarkerSetting(
            MarkerFactory.createSelectedPinMarker(destination.toLatLng(), ride.waypoints.size + 1),
            null)
        val waypointMarkers = ride.buildWaypointMarkers(context)
        val vehicle = vehicleMarker.value?.let { VehicleMarkerParams(it, ride.getRideType()) }
        val myLocation = params.myLocation?.location?.toLatLngFromLocation()
        val fit = !params.movedByGesture
        // "ACCEPTED_ROUTE" and "ARRIVED_ROUTE" are among PickupPresenter.MAP_ACTION_KEYS.
        if (ride.status == RideDTO.RideStatus.ARRIVED) {
            owner.map.moveCamera(
                MapAction.ArrivedRouteAction(myLocation, originMarker, destinationMarker, waypointMarkers, vehicle, fit),
                "ARRIVED_ROUTE")
        } else {
            owner.map.moveCamera(
                MapAction.AcceptedRouteAction(myLocation, originMarker, destinationMarker, waypointMarkers, vehicle, fit),
                "ACCEPTED_ROUTE")
        }
    }
}
