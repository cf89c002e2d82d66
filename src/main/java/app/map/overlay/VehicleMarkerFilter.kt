/*
 * Handles overlay clicks by returning the result of the marker setting's info window click
 * listener.
 */
package app.map.overlay

import com.naver.maps.map.overlay.Overlay

class VehicleMarkerFilter(
    private val controller: MarkerSetting
) : Overlay.OnClickListener {
    override fun onClick(overlay: Overlay): Boolean {
        return controller.infoWindowClickListener()
    }
}
