/*
 * Controls a map with generic setting and camera-parameter types: settings, padding and camera
 * moves go in, and camera locations, zoom, taps and tracking changes come out as streams.
 */
package app.map.base

import android.graphics.Rect
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.model.Location

interface MapController<Setting, Params>{
  fun setSettings(settings : Setting)
  fun moveCamera(params : Params, fromReason : String)
  fun clear()
  val idleLocations : Observable<Location>
  val centerLocation : Location?
  val moveLocations : Observable<Location>
  val zoomChanges : Observable<Double>
  val mapTaps : Observable<Unit>

  /**
   * 내 위치 추적 상태 변화 알림
   */
  val locationTrackingChanges : Observable<Boolean>

  fun setPadding(dpRect : Rect)

  fun setIsMyLocationVisibility(mode : MyLocationMode)
}
