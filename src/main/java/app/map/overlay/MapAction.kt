package app.map.overlay

import androidx.annotation.DrawableRes
import com.naver.maps.geometry.LatLng

/**
 * Commands for the map, one subclass per kind of scene; most fields are nullable so parts of a
 * scene can be absent.
 */
sealed class MapAction {
    /**
     * Zoom and duration are optional; by default the move is not animated.
     */
    data class Move(val location: LatLng, val zoom: Double? = null, val animate: Boolean = false, val durationMillis: Long? = null) :
        MapAction()

    data class MyLocation(val location: LatLng?, val bearing: Float?) : MapAction()
    data class NearByVehicles(val vehicles: List<VehicleMarkerParams>?) : MapAction()
    data class FitNearestVehicle(val pivot: LatLng?, @DrawableRes val vehicleResId: Int, val vehicles: List<VehicleMarkerParams>?, val maxZoom: Double, val minZoom: Double) :
        MapAction()

    data class PreviewRoute(val origin: MarkerSetting?, val destination: MarkerSetting?, val waypoints: List<MarkerSetting>?, val fit: Boolean) : MapAction()
    /**
     * AcceptedRoute and ArrivedRoute carry the same fields; RideRoute differs only by having no
     * myLocation.
     */
    data class AcceptedRoute(
        val myLocation: LatLng?,
        val origin: MarkerSetting?,
        val destination: MarkerSetting?,
        val waypoints: List<MarkerSetting>?,
        val vehicle: VehicleMarkerParams?,
        val fit: Boolean
    ) :
        MapAction()

    data class RideRoute(
        val origin: MarkerSetting?,
        val destination: MarkerSetting?,
        val waypoints: List<MarkerSetting>?,
        val vehicle: VehicleMarkerParams?,
        val fit: Boolean
    ) :
        MapAction()

    data class ArrivedRoute(
        val myLocation: LatLng?,
        val origin: MarkerSetting?,
        val destination: MarkerSetting?,
        val waypoints: List<MarkerSetting>?,
        val vehicle: VehicleMarkerParams?,
        val fit: Boolean
    ) :
        MapAction()
}
