/*
 * Defines the messages a map controller receives: a camera move, the user's position, vehicle
 * markers, and route scenes. Route scenes carry prepared MarkerSettings, so markers and info
 * windows arrive already built.
 */
package app.map.overlay

import androidx.annotation.DrawableRes
import com.naver.maps.geometry.LatLng

/**
 * Commands for the map, one subclass per kind of scene; a scene's vehicle and my location may be
 * absent.
 */
sealed class MapAction {
    /**
     * zoom and durationMillis default to null and animate to false, so a bare MoveAction(location)
     * carries only a target.
     */
    data class MoveAction(val location: LatLng, val zoom: Double? = null, val animate: Boolean = false, val durationMillis: Long? = null) :
        MapAction()

    /**
     * Both fields are nullable, so one action can carry a position without a bearing, or no
     * position at all.
     */
    data class MyLocationAction(val location: LatLng?, val bearing: Float?) : MapAction()
    data class NearbyVehiclesAction(val vehicles: List<VehicleMarkerParams>) : MapAction()
    data class FitNearestVehicleAction(val pivot: LatLng, @DrawableRes val vehicleResId: Int, val vehicles: List<VehicleMarkerParams>, val maxZoom: Double, val minZoom: Double) :
        MapAction()

    data class PreviewRouteAction(val origin: MarkerSetting, val destination: MarkerSetting, val waypoints: List<MarkerSetting>, val fit: Boolean) : MapAction()
    /**
     * AcceptedRouteAction and ArrivedRouteAction carry the same fields; RideRouteAction differs only by having no
     * myLocation.
     */
    data class AcceptedRouteAction(
        val myLocation: LatLng?,
        val origin: MarkerSetting,
        val destination: MarkerSetting,
        val waypoints: List<MarkerSetting>,
        val vehicle: VehicleMarkerParams?,
        val fit: Boolean
    ) :
        MapAction()

    data class RideRouteAction(
        val origin: MarkerSetting,
        val destination: MarkerSetting,
        val waypoints: List<MarkerSetting>,
        val vehicle: VehicleMarkerParams?,
        val fit: Boolean
    ) :
        MapAction()

    data class ArrivedRouteAction(
        val myLocation: LatLng?,
        val origin: MarkerSetting,
        val destination: MarkerSetting,
        val waypoints: List<MarkerSetting>,
        val vehicle: VehicleMarkerParams?,
        val fit: Boolean
    ) :
        MapAction()
}
