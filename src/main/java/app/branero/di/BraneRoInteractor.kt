/*
 * Drives the map location picker. On activation it resets the map and requests high-accuracy
 * location updates while GPS is available. It then centers the camera on the chosen location, the
 * device location or the map center, and reverse-geocodes each camera move. Results flow into
 * PresentingState subjects that the presenter shares. Confirming hands the latest location to the
 * listener, while dismiss and back press call the listener's onDismiss.
 */
package app.branero.di

import android.graphics.Rect
import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.SensorSource
import app.map.base.MyLocationMode
import app.map.base.ZoomMode
import app.map.overlay.MapAction
import app.map.overlay.MapPointerListener
import app.map.overlay.MapSetting
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RideContext
import app.rx.actions.subscribeWeakly
import app.util.bindMapVisibility
import app.util.isAlmostSame
import app.util.observeOnMain2
import app.util.observeOnMainSingleUi
import app.util.toLatLng
import app.util.toLatLngFromLocation
import app.util.toLocationFromAddress
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter
import com.uber.rib.core.Bundle

class BraneRoInteractor
    : RibInteractor<BraneRoPresenter, BraneRoRouter>(), MapPickerContract {

    // Maps every emission to the same constant value.
    class ConstantMapper<T, R> private constructor(private val result: R) : Function<T, R> {

        companion object {
            /**
             * Typed on Any so one instance can map any stream, as with the map taps and idle
             * locations merged in didBecomeActive.
             */
            val alwaysTrue = ConstantMapper<Any, Boolean>(true)
            val alwaysFalse = ConstantMapper<Any, Boolean>(false)
        }

        override fun apply(t: T): R = result
    }

    interface MapPickerListener {
        fun onLocationConfirmed(routeLocation: RouteLocation?)
        fun onDismiss()
    }

    // The three flags start at false; locationSubject has no value until a location is published,
    // which the padding and confirm handlers check before reading it.
    class PresentingState {
        val isLocationChanged = BehaviorSubject.createDefault(false)
        val isCameraMoving = BehaviorSubject.createDefault(false)
        val isGeocoding = BehaviorSubject.createDefault(false)
        val locationSubject = BehaviorSubject.create<RouteLocation>()

        /** The own-location button shows once the map has left the device location. */
        val myLocationButtonVisible: BehaviorSubject<Boolean>
            get() = isLocationChanged

        /** True while an address lookup is pending. */
        val isWaitingForGetAddress: BehaviorSubject<Boolean>
            get() = isGeocoding
    }

    override fun onDismiss() {
        listener.onDismiss()
    }

    // Always consumes the back press: when the superclass does not handle it, the picker is
    // dismissed through the listener.
    override fun handleBackPress(): Boolean {
        if (super.handleBackPress()) {
            return true
        }
        listener.onDismiss()
        return true
    }

    override fun onMapPaddingChanged(top: Int, bottom: Int) {
        map.setPadding(Rect(0, top, 0, bottom))

        // With a picked location, the camera re-centers on it at zoom 15 under the new padding;
        // without one, only the padding changes.
        if (presenting.locationSubject.hasValue())
            map.moveCamera(MapAction.MoveAction(presenting.locationSubject.value!!.location.toLatLng(), 15.0), "MOVE")
    }

    // Does nothing while no location has been picked yet.
    override fun onConfirm() {
        if (presenting.locationSubject.hasValue()) {
            val routeLocation = presenting.locationSubject.value!!
            listener.onLocationConfirmed(routeLocation)
        }
    }

    // Holds the subscription of the newest address lookup so the next call can cancel it.
    val pendingDisposable = AtomicReference<Disposable>()

    fun updateAddress(location: Location) {
        synchronized(pendingDisposable) {
            synchronized(pendingDisposable) {
                // Disposing the old lookup runs its doFinally, which emits false to isGeocoding,
                // so the true below must follow it to leave the flag on for the new lookup.
                pendingDisposable.get()?.let { if (!it.isDisposed) it.dispose() }
                pendingDisposable.set(null)
            }

            presenting.isGeocoding.onNext(true)

            // Errors go to apiOnError, and doFinally clears the flag whether the lookup succeeds,
            // fails or is disposed; a result is published as a GEOCODE-sourced RouteLocation.
            apiController.getAddress(location).observeOnMainSingleUi().doFinally { presenting.isGeocoding.onNext(false) }.untilInactiveSingle(this).subscribeWeakly(apiOnError) { result ->
                presenting.locationSubject.onNext(RouteLocation(result, UserRequestRideParams.LocationSource.GEOCODE))
            }.let { pendingDisposable.set(it) }
        }
    }

    @Inject
    lateinit var initParams: BraneRoBuilder.InitParams

    @Inject
    lateinit var apiController: RideContext

    @Inject
    lateinit var locationController: LocationRepository

    @Inject
    lateinit var apiOnError: ApiErrorHandler

    @Inject
    lateinit var map: MapPointerListener

    @Inject
    lateinit var gpsAvailabilityStream: BoolCombiner

    @Inject
    lateinit var sensorController: SensorSource

    @Inject
    lateinit var listener: MapPickerListener

    // Created on first access; the builder reads it before injection so that the presenter and
    // this interactor hold the same instance.
    val presenting by lazy { PresentingState() }

    override fun didBecomeActive(state: Bundle?) {
        super.didBecomeActive(state)

        map.clear()
        map.setSettings(MapSetting(initialMapModes, ZoomMode.PIVOT_ZOOM, true))

        // High-accuracy updates every 5000 ms run only while GPS is available: switchMap drops
        // them when availability turns false, and distinctUntilChanged stops repeated trues from
        // restarting them.
        gpsAvailabilityStream.data.distinctUntilChanged().switchMap { if (it) locationController.getSharedLocationUpdates(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5000)) else Observable.empty() }.untilInactiveObservable(this).subscribe()

        bindMapVisibility(map, gpsAvailabilityStream, locationController, sensorController, MyLocationMode.DIRECTIONAL, "MY_LOCATION")

        var targetLocation: Location? = null

        // Camera target order: the selected location converted from its address, then the last
        // known device location, then the map's current center.
        val addressedLocation = initParams.selectedLocation
        val location = addressedLocation?.location
        if (addressedLocation != null && location != null) targetLocation = location.toLocationFromAddress()
        else targetLocation = locationController.myLocationSubject.value?.location

        if (targetLocation == null) {
            targetLocation = map.getCenterLocation()
        }

        targetLocation?.let { location ->
            map.moveCamera(MapAction.MoveAction(location.toLatLngFromLocation(), 15.0), "MOVE")
            // Only a location the caller did not supply is reverse-geocoded; a supplied one is
            // published below as it is.
            if (initParams.selectedLocation == null) {
                updateAddress(location)
            }
        }

        addressedLocation?.let {
            presenting.locationSubject.onNext(it)
        }

        // A map tap emits true and an idle location emits false, so isCameraMoving tracks the
        // camera between a tap and the next idle.
        Observable.merge(map.getMapTaps().map(ConstantMapper.alwaysTrue), map.getIdleLocations().map(ConstantMapper.alwaysFalse)).syncObservable(presenting.isCameraMoving)

        // combineLatest emits only after both streams have a value; the flag is true when the
        // device location and the idle map location are not almost the same.
        Observables.combineLatest(locationController.getLocationStream().distinctUntilChanged(), map.getIdleLocations()).observeOnMain2().untilInactiveObservable(this).subscribeWeakly { (loc1, loc2) ->
            presenting.isLocationChanged.onNext(!loc1.location.isAlmostSame(loc2))
        }

        // Each camera move starts a new lookup, which cancels any lookup still pending.
        map.getMoveLocations().untilInactiveObservable(this).subscribeWeakly { updateAddress(it) }
    }

    companion object {
        /**
         * The same mode tags passed to moveCamera and bindMapVisibility.
         */
        val initialMapModes = listOf("MOVE", "MY_LOCATION")
    }
}
