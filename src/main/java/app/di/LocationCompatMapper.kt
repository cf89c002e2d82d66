package app.di

import android.location.Location
import app.client.core.data.local.location.LocationCompat
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps a platform Location in LocationCompat for the update stream.
 */
object LocationCompatMapper :
    Function<Location, LocationCompat> {
    override fun apply(t: Location): LocationCompat {
        return LocationCompat(t)
    }
}
