/*
 * Maps any input to the map's current camera zoom, rounded to one decimal: 14.37 becomes 143.7,
 * then 144, then 14.4.
 */
package app.map.base

import com.naver.maps.map.NaverMap
import io.reactivex.rxjava3.functions.Function
import kotlin.math.roundToInt

class ZoomRounder<T, R>(private val map: NaverMap) : Function<T, R> {

  override fun apply(it: T): R {
    return ((map.cameraPosition.zoom * 10).roundToInt() / 10.0) as R
  }
}
