package app.di

import app.client.core.data.local.location.LocationCompat
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.Location

/**
 * Converts LocationCompat to the model Location for shared update streams.
 */
object ToLocationMapper :
    Function<LocationCompat, Location> {
    override fun apply(t: LocationCompat): Location {
        return d1.s.l.w2(t)
    }
}
