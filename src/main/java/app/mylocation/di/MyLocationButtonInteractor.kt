/*
 * Answers a press of the my-location button. If fine location permission is not Denied, it checks
 * location settings with a high-accuracy request at a 5000 ms interval. It writes the outcome into
 * the GPS availability stream, fetches a location with a separate 300 ms request, and hands it to
 * the result listener on the main thread. If the permission is Denied, it asks for it and reruns
 * on a default-state result; otherwise it shows the alert configured by AlertConfigurator. Both
 * chains are bounded by untilInactive(this).
 */
package app.mylocation.di

import android.Manifest
import com.google.android.gms.location.LocationRequest

import app.alert.AlertDialogFactory
import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.MyLocation
import app.location.settings.LocationSettingsSingle
import app.location.settings.ResolutionRequiredHandler
import app.location.settings.SettingsResolver
import app.codeform.input.LoadingController
import app.permission.request.PermissionRequester
import app.rib.interactor.RibInteractor
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.isDefaultState
import app.util.observeOnMain
import app.util.untilInactive

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonRouter

class MyLocationButtonInteractor : RibInteractor<
    MyLocationButtonPresenter,
    MyLocationButtonRouter
        >(), LocationPermissionListener {

    object PresentingFactory : () -> PresentingKey {
        override fun invoke() = PresentingKey()
    }

    class PresentingKey

    // The key is created only on the first read of value, which the builder performs when it
    // constructs the presenter.
    val presenterLazy: Lazy<PresentingKey> = lazy(PresentingFactory)

    // Every @Inject field is lateinit, so calling requestLocationPermission before injection
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var loadingController: LoadingController

    @Inject
    lateinit var locationSettingsController: SettingsResolver

    @Inject
    lateinit var locationController: LocationRepository

    @Inject
    lateinit var permissionDispatcher: PermissionRequester

    @Inject
    lateinit var gpsAvailabilityStream: BoolCombiner

    @Inject
    lateinit var alertManager: AlertDialogFactory

    @Inject
    lateinit var listener: LocationResultListener

    override fun requestLocationPermission() {
        // The status stays null if the check throws, and null is not Denied, so a failed check
        // takes the settings-and-location branch.
        var permissionStatus: PermissionRequester.PermissionStatus? = null
        try {
            permissionStatus = permissionDispatcher.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        } catch (e: Exception) {
            // A failed check is treated like an unknown status.
        }
        if (permissionStatus !is PermissionRequester.PermissionStatus.Denied) {
            val request = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5000L)
            val resolver = ResolutionRequiredHandler(locationSettingsController)
            // A settings failure becomes false rather than an error, so the availability stream
            // receives false and the location fetch still runs, because switchMapSingle ignores
            // the value. Errors from the fetch go to IgnoreErrorAction, and the listener is not
            // called.
            Single.create(
                LocationSettingsSingle(
                    locationSettingsController,
                    request,
                    handler = resolver
                )
            )
                .onErrorReturnItem(false)
                .toObservable()
                .doOnNext { success ->
                    gpsAvailabilityStream.leftSubject.set(success)
                }
                .switchMapSingle { locationController.getLocationWithFallback(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(300L), true) }
                .observeOnMain()
                .untilInactive(this)
                .subscribeBy(onError = IgnoreErrorAction, onNext = { location ->
                    listener.onLocationResult(location)
                })
        } else {
            // A non-null result in its default state restarts the whole method; a null result, any
            // other state or an error shows the settings alert.
            val requestPermissionSingle =
                permissionDispatcher.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .observeOnMain()
                    .untilInactive(this)
            requestPermissionSingle.subscribe({ result ->
                if (result != null && result.isDefaultState()) {
                    this.requestLocationPermission()
                } else {
                    alertManager.buildDialog(AlertConfigurator).show()
                }
            }, { alertManager.buildDialog(AlertConfigurator).show() })
        }
    }

    // Serves as the onError handler, so failures in the location chain end it silently instead of
    // reaching RxJava's missing-handler path.
    object IgnoreErrorAction : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {

        }
    }
}
