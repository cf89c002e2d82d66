@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.SensorSource
import app.lifecycle.ActiveStateSource
import app.map.base.MapController
import app.map.base.MyLocationMode
import app.map.overlay.MapAction
import f.a.a.a.a.map.LatLngMarkerUpdater
import f.a.a.a.a.map.MyLocationVisibilityConsumer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.Location

/**
 * Shows the user's own marker on the map while the GPS is usable and moves it to each new fix,
 * turned to the device heading in DIRECTIONAL mode; tag names the camera moves. Ends when the
 * owner becomes inactive.
 */
fun ActiveStateSource.bindMapVisibility(
    map: MapController<*, MapAction>,
    gpsAvailability: BoolCombiner,
    locations: LocationRepository,
    sensors: SensorSource,
    mode: MyLocationMode,
    tag: String
) {
    val available = gpsAvailability.data.distinctUntilChanged()
    available.untilInactiveObservable(this).subscribe(MyLocationVisibilityConsumer<Boolean>(map, mode))

    val headings: Observable<Optional<Float>> =
        if (mode == MyLocationMode.DIRECTIONAL) sensors.observeSensor().map { Optional(it) }
        else Observable.just(Optional<Float>(null))
    val fixes: Observable<Location> = locations.getLocationStream().filter { it.location != null }.map { it.location!! }
    val updater = LatLngMarkerUpdater(map, tag)
    available
        .switchMap { on -> if (on) Observables.combineLatest(fixes, headings) else Observable.empty() }
        .untilInactiveObservable(this)
        .subscribe({ updater(it) }, {})
}
