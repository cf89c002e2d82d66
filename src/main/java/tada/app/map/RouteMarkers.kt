package tada.app.map

import app.map.overlay.MarkerFactory
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker

/** The pins of a route preview: origin, numbered waypoints and destination. */
object RouteMarkers {
    fun origin(location: LatLng, zIndex: Int): Marker = MarkerFactory.createSelectedPinMarker(location, zIndex)

    fun destination(location: LatLng, zIndex: Int): Marker = MarkerFactory.createPinMarker(location, zIndex)

    /** The first waypoint gets the normal icon, later ones the alternate. */
    fun waypoint(index: Int, location: LatLng, zIndex: Int): Marker = MarkerFactory.createStyledMarker(index, location, zIndex)
}
