/*
 * RxJava function that, for each incoming flag, builds a stream pairing the latest location with
 * the latest optional heading.
 */
package f.a.a.a.a.map

import app.util.observeSensor
import app.di.LocationRepository
import app.di.SensorSource
import app.map.base.MyLocationMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.Location

internal class LocationVisibilityCombiner(
    private val locationController: LocationRepository,
    private val visibility: MyLocationMode,
    private val locationSource: SensorSource
) :
    Function<Boolean, Observable<Pair<Location, Optional<Float>>>> {

    /**
     * The boolean input is not used, and new location and orientation streams are built on every
     * call.
     */
    override fun apply(input: Boolean): Observable<Pair<Location, Optional<Float>>> {
        val locations = locationController.getLocationStream().map(LocationPositionExtractor)
        // Non-directional mode emits a single empty heading, so every location still produces a
        // pair; other modes wrap each sensor value as a heading.
        val orientations = if (visibility == MyLocationMode.NON_DIRECTIONAL) {
            Observable.just(Optional<Float>(null))
        } else {
            locationSource.observeSensor().map(OptionalFloatMapper)
        }
        // combineLatest emits only after both sources have emitted, then again on each new value
        // from either one.
        return Observable.combineLatest(locations, orientations, { t1, t2 -> t1 to t2 })
    }
}
