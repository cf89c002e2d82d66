package tada.app.map

import app.map.overlay.MarkerSetting
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker

/** A marker with its info window; a click on the window runs onClick and counts as handled. */
fun MarkerOverlay(marker: Marker, infoWindow: InfoWindow?, onClick: () -> Unit): MarkerSetting =
    MarkerSetting(marker, infoWindow) {
        onClick()
        true
    }
