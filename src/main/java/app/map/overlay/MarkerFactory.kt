/*
 * Builds map markers from a shared set of icons: pins and styled markers at global z-index 1, and
 * vehicle markers at 2, rotated to their bearing. Every marker is centred on its position and
 * hides colliding map symbols.
 */
package app.map.overlay

import android.graphics.PointF
import androidx.annotation.DrawableRes
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.VehicleLocation

object MarkerFactory {

    /**
     * These icons load once, when the object is first accessed, and are shared by every marker
     * made here.
     */
    val selectedIcon = OverlayImage.fromResource(R.drawable.ride_marker)
    val defaultIcon = OverlayImage.fromResource(R.drawable.ride_marker_neutral)
    val pinIcon = OverlayImage.fromResource(R.drawable.ride_destination_map_pin)
    val vehicleIconNormal = OverlayImage.fromResource(R.drawable.marker_vehicles_compact_car)
    val vehicleIconAlternate = OverlayImage.fromResource(R.drawable.marker_vehicles_flexible_car)

    fun createPinMarker(location: LatLng, zIndex: Int): Marker {
        return Marker().apply {
            icon = pinIcon
            position = location
            setAnchor(PointF(0.5f, 0.5f))
            globalZIndex = 1
            isHideCollidedSymbols = true
            setZIndex(zIndex)
        }
    }

    fun createSelectedPinMarker(location: LatLng, zIndex: Int): Marker {
        return Marker().apply {
            icon = selectedIcon
            position = location
            setAnchor(PointF(0.5f, 0.5f))
            globalZIndex = 1
            isHideCollidedSymbols = true
            setZIndex(zIndex)
        }
    }

    /**
     * Style 0 picks the normal vehicle icon; any other value, negatives included, picks the
     * alternate one.
     */
    fun createStyledMarker(
        style: Int,
        location: LatLng,
        zIndex: Int
    ): Marker {
        return Marker().apply {
            icon = when (style) {
                0 -> vehicleIconNormal
                else -> vehicleIconAlternate
            }
            position = location
            setAnchor(PointF(0.5f, 0.5f))
            globalZIndex = 1
            isHideCollidedSymbols = true
            setZIndex(zIndex)
        }
    }

    fun createVehicleMarker(
        @DrawableRes iconLabelRes: Int,
        vehicle: VehicleLocation
    ): Marker {
        // Bearings below zero are shifted by 360 so the angle is non-negative: -90 becomes 270.
        // Values of 360 or more are left as they are.
        val angle = vehicle.bearing.toFloat().let { if (it < 0) it + 360f else it }
        return Marker().apply {
            position = LatLng(vehicle.lat, vehicle.lng)
            // Unlike the other icons, this image is built on each call from the given resource,
            // and no zIndex is set.
            icon = OverlayImage.fromResource(iconLabelRes)
            setAnchor(PointF(0.5f, 0.5f))
            globalZIndex = 2
            isHideCollidedSymbols = true
            this.angle = angle
        }
    }
}
