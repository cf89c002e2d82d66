package app.ride.cancel.matched

import app.di.MyLocation
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * When picking with GPS on, takes one fresh device fix (high accuracy, 300 ms interval, falling back
 * to the last known location) as the my-location button does, so the pickup scene gets a current
 * position at once; otherwise nothing.
 */
internal class RideStatusGpsSwitchMapper(private val owner: PickupPresenter) : Function<Boolean, ObservableSource<MyLocation>> {
    override fun apply(pickingWithGps: Boolean): ObservableSource<MyLocation> =
        if (pickingWithGps) {
            val request = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(300L)
            owner.locationController.getLocationWithFallback(request, false).toObservable()
        } else {
            Observable.empty()
        }
}
