/*
 * Gives the map library one prebuilt view for every info window.
 */
package app.map.overlay

import android.view.View
import com.naver.maps.map.overlay.InfoWindow

class InfoWindowAdapter(val view: View) : InfoWindow.Adapter() {
    override fun getView(infoWindow: InfoWindow): View = view
}
