package app.di

import app.client.core.data.local.location.LocationCompat
import io.reactivex.rxjava3.functions.Function

/**
 * Labels every fix GPS_USER_TRIGGERED, including provider last-known ones, and carries fromClick
 * through.
 */
class LocationResultMapper(private val fromClick: Boolean) :
    Function<LocationCompat, MyLocation> {
    override fun apply(t: LocationCompat): MyLocation {
        return MyLocation(
            d1.s.l.w2(t),
            MyLocation.LocationRequestType.GPS_USER_TRIGGERED,
            fromClick
        )
    }
}
