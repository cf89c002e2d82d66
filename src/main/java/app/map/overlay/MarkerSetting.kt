/*
 * Pairs a marker with an optional info window; the click handler defaults to returning false.
 */
package app.map.overlay

import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker

data class MarkerSetting(val marker: Marker, val infoWindow: InfoWindow?, val infoWindowClickListener: () -> Boolean = { false })
