/*
 * Wraps a model Location as a MyLocation tagged GPS_AUTO_REFRESH, with the flag set to false, for
 * the shared update stream in LocationRepository.
 */
package app.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.Location

object GpsRefreshMapper : Function<Location, MyLocation> {
    override fun apply(t: Location): MyLocation {
        return MyLocation(
            t,
            MyLocation.LocationRequestType.GPS_AUTO_REFRESH,
            false
        )
    }
}
