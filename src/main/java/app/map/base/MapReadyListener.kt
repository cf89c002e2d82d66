/*
 * Forwards the ready map to its owner view's onMapLoaded.
 */
package app.map.base

import app.map.ui.MapReadyCallback
import com.naver.maps.map.NaverMap

class MapReadyListener(private val owner: BaseMapView<*, *>) : MapReadyCallback {

  override fun onMapReady(map: NaverMap) {
    owner.onMapLoaded(map)
  }

}
