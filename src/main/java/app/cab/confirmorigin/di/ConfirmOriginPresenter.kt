/*
 * Runs the map screen where a rider confirms the pickup origin. On activation it sets up the map,
 * requests location updates while GPS is available, and turns map moves, location clicks and
 * address-search results into pickup-point lookups. Each lookup result is written into
 * PresentingState. A successful result recentres the camera on the returned pickup point and then
 * vibrates, while network failures show a dialog. onRetry passes the origin and pickup token to
 * Listener, onStop stores the route and attaches the location editor, and RouterListener feeds
 * search results back into the lookup chain.
 */
package app.cab.confirmorigin.di

import android.content.Context
import android.graphics.Rect
import app.alert.AlertDialogFactory
import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.MyLocation
import app.di.SensorSource
import app.di.VibrationPlayer
import app.map.base.MyLocationMode
import app.map.base.ZoomMode
import app.map.overlay.MapAction.MoveAction
import app.map.overlay.MapPointerListener
import app.map.overlay.MapSetting
import app.rider.main.MainViewBuilder.AddressedLocationStream as AddressedMyLocationStream
import app.rib.interactor.RibInteractor
import app.rider.api.RideContext as RiderRepository
import app.rx.holders.DataSink
import app.util.*
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talvatix.libs.android.retrofit.RetrofitIOException
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.server.UserGetPickupPointResult
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginRouter
import app.locationeditor.di.LocationEditorBuilder
import app.locationeditor.di.LocationEditorPresenter.LocationEditorListener
import app.mylocation.di.LocationResultListener
import lib.ribs.router.holder.RouterHolder

/**
 * Manages business logic of confirming origin.
 */
class ConfirmOriginPresenter : RibInteractor<ConfirmOriginPresenter2, ConfirmOriginRouter>(), OriginEvents {

  companion object {
    /**
     * These tags must match the tags used below: "MOVE" in every moveCamera call and
     * "MY_LOCATION" as the arrowMoveTag of bindMapVisibility.
     */
    val MOVE_TAGS = listOf("MOVE", "MY_LOCATION")
  }

  /**
   * Callbacks of the origin confirmation.
   */
  interface Listener {
    /**
     * Closes the origin confirmation.
     */
    fun onClose()

    /**
     * Called when the origin is confirmed.
     */
    fun onOriginSelected(routeLocation: RouteLocation, pickupPointToken: String?)
  }

  // Passed initial data
  @Inject
  lateinit var initParams: ConfirmOriginBuilder.InitParams

  // API
  @Inject
  lateinit var apiController: RiderRepository

  // ConfirmOrigin's listener
  @Inject
  lateinit var listener: Listener

  // Map ui control
  @Inject
  lateinit var map: MapPointerListener

  // Used to check whether the origin differs from my location
  @Inject
  lateinit var addressedMyLocationStream: AddressedMyLocationStream

  /**
   * Provides the shared high-accuracy updates and the location stream whose fromClick items
   * trigger lookups; also passed to bindMapVisibility.
   */
  @Inject
  lateinit var locationController: LocationRepository

  /**
   * Used only by bindMapVisibility to draw the directional my-location marker.
   */
  @Inject
  lateinit var sensorController: SensorSource

  /**
   * Its data toggles location updates on and off through the switchMap in didBecomeActive.
   */
  @Inject
  lateinit var gpsAvailabilityStream: BoolCombiner

  /**
   * Builds both the network-error dialog and the confirm popup shown by onRetry.
   */
  @Inject
  lateinit var alertManager: AlertDialogFactory

  /**
   * Vibrates SUCCESS 200 ms after the camera starts moving to a received pickup point.
   */
  @Inject
  lateinit var hapticFeedbackGenerator: VibrationPlayer

  /**
   * Written in onStop with a list holding at most the current origin.
   */
  @Inject
  lateinit var routeStream: DataSink<List<RouteLocation>>

  /**
   * Used to convert the extra 40 dp of map padding into pixels.
   */
  @Inject
  lateinit var context: Context

  /**
   * Lazy, so initParams is read only after injection. Because it is seeded with the initial
   * origin, activation already triggers a lookup for it after the 800 ms delay. onLocationSelected
   * pushes search results here.
   */
  private val originByAddressSubject by lazy { BehaviorSubject.createDefault(initParams.route.origin) }

  // Observable state shown by the presenter
  class PresentingState {
    /**
     * Has no default; it is filled in didBecomeActive and later replaced by each received pickup
     * point. onRetry and onStop read it, and onProgress dereferences it with !!.
     */
    val originLocationSubject: BehaviorSubject<RouteLocation> = BehaviorSubject.create()
    // True when the origin, which is the current center of the map, differs from my location
    val originDiffersFromMyLocation: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Mirrors map.locationTrackingChanges through sync.
     */
    val isMovingCamera: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Optional(null) means no result yet or a lookup pending; it is cleared before each new lookup
     * and filled from pickupPointObservable.
     */
    val pickupPointResult: BehaviorSubject<Optional<PickupPointResult>> = BehaviorSubject.create()
  }

  /**
   * Lazy, so the subjects exist on first access, whether that is from a view or from
   * didBecomeActive.
   */
  val presenting by lazy { PresentingState() }

  /**
   * Success may carry a null result, and Failure wraps any error caught by onErrorReturn, so
   * lookups never terminate the streams with an error.
   */
  sealed class PickupPointResult {
    data class Success(val result: UserGetPickupPointResult?) : PickupPointResult()
    data class Failure(val error: Throwable?) : PickupPointResult()
  }

  override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
    super.onDidBecomeActive(savedInstanceState)

    // Clears anything left on the map before the tags and pointer settings for this screen are
    // applied.
    map.clear()

    map.setSettings(
        MapSetting(
            availableTags = MOVE_TAGS,
            touchMode = ZoomMode.PIVOT_ZOOM,
            isPointerVisible = true
        )
    )

    // Apply init route to view state
    presenting.originLocationSubject.onNext(initParams.route.origin)

    // Show my location on the map
    bindMapVisibility(map, gpsAvailabilityStream, locationController, sensorController, MyLocationMode.DIRECTIONAL,
      tag = "MY_LOCATION"
    )

    // Request location updates while GPS is available
    gpsAvailabilityStream.data.distinctUntilChanged().switchMap { gpsAvailable ->
      if (gpsAvailable) {
        // High accuracy every 5 000 ms; switchMap disposes these updates as soon as availability
        // turns false.
        val request = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5_000)
        locationController.getSharedLocationUpdates(request)
      } else {
        // Completes at once, so no updates are requested while GPS is unavailable.
        Observable.empty<MyLocation>()
      }
    }.untilInactiveObservable(this).subscribe()

    // Mirror camera movement into the presenting state
    map.locationTrackingChanges
        .sync(presenting.isMovingCamera)

    // Refreshes the pointer whenever a stored Success carries a non-null pickup point.
    presenting.pickupPointResult.filter { (it.value as? PickupPointResult.Success)?.result?.pickupPoint != null }
        .observeOnMain()
        .untilInactiveObservable(this)
        .subscribeBy {
          map.mapPointerState = MapPointerListener.PointerState.REFRESH
        }

    // Get pickup point of the location on the map
    val pickupPointTransform = { location: Location ->
      apiController.getPickupPoint(initParams.route.copy(origin = RouteLocation(AddressedLocation(location.lng, location.lat, "", "", null), UserRequestRideParams.LocationSource.UNSPECIFIED)), initParams.rideType)
          .map<PickupPointResult> { PickupPointResult.Success(it) }
          // The lookup answers on the IO thread; the pointer is set on the main thread.
          .observeOnMain()
          .doOnSubscribe { map.mapPointerState = MapPointerListener.PointerState.FLOATING }
          .doFinally { map.mapPointerState = MapPointerListener.PointerState.STILL }
          .takeUntil(map.mapTaps.firstOrError())
          .onErrorReturn { PickupPointResult.Failure(it) }
    }

    // Merges camera moves with clicked locations, which are delayed 600 ms. Each item clears the
    // result first, then the 100 ms debounce lets only a settled position reach the lookup. For
    // example, three moves 50 ms apart cause one lookup 100 ms after the last. switchMapSingle
    // cancels a lookup still running when a newer position arrives.
    val mapPointerObservable = (
            Observable.merge(
                map.moveLocations,
                locationController.getLocationStream().filter { it.fromClick }.map { it.location!! }
                    .delay(600L, TimeUnit.MILLISECONDS).observeOnMain()
            ).doOnNext {
              // Clearing happens before the debounce, so the pending state shows as soon as the
              // map moves.
              presenting.pickupPointResult.onNext(Optional(null))
            }
            .debounce(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOnMain()
        )
        .switchMapSingle(pickupPointTransform)

    // Get pickup point of the route with the chosen origin
    val focusedLocationTransform = { focusedLocation: RouteLocation ->
      apiController.getPickupPoint(initParams.route.copy(origin = focusedLocation), initParams.rideType)
          .map<PickupPointResult> { PickupPointResult.Success(it) }
          .takeUntil(map.mapTaps.firstOrError())
          .onErrorReturn { PickupPointResult.Failure(it) }
    }

    // Origin chosen by address search
    val locationFocusedObservable = (
        originByAddressSubject.hide()
            .doOnNext {
              // Shows the searched origin immediately, before its lookup starts.
              presenting.originLocationSubject.onNext(it)
              // Drops the previous result so stale pickup data is not kept while the new lookup is
              // delayed by 800 ms.
              presenting.pickupPointResult.onNext(Optional(null))
            }
            .delay(800L, TimeUnit.MILLISECONDS)
            .observeOnMain()
        )
        .switchMapSingle(focusedLocationTransform)

    // share() makes the sync, the camera move and the error dialog use one subscription, so each
    // position triggers a single API call.
    val pickupPointObservable = Observable.merge(locationFocusedObservable, mapPointerObservable)
        .map { Optional(it) }
        .observeOnMain()
        .share()
    pickupPointObservable.sync(presenting.pickupPointResult)

    // Move to the received pickup point and give haptic feedback
    Observable.create<AddressedLocation> { emitter ->
      val d = pickupPointObservable.subscribeBy(
          onError = { emitter.onError(it) },
          onComplete = { emitter.onComplete() },
          onNext = { element ->
            (element.value as? PickupPointResult.Success)?.result?.pickupPoint?.let { emitter.onNext(it) }
          }
      )
      // Ties the inner subscription to the outer one, so disposing at deactivation also stops it.
      emitter.setDisposable(d)
    }
        .doOnNext {
          // The received pickup point becomes the origin, marked as GEOCODE.
          presenting.originLocationSubject.onNext(RouteLocation(it, UserRequestRideParams.LocationSource.GEOCODE))
          // Zoom 17, animated over 200 ms; the following 200 ms delay defers the vibration to
          // match.
          map.moveCamera(MoveAction(it.toLatLng(), 17.0, true, 200L), "MOVE")
        }
        .delay(200L, TimeUnit.MILLISECONDS)
        .observeOnMain()
        .untilInactiveObservable(this)
        .subscribeBy {
          hapticFeedbackGenerator.vibrate(VibrationPlayer.VibrationType.SUCCESS)
        }

    // Show network error pop-up, when network error is happened from pickup point API.
    pickupPointObservable.filter { (it.value as? PickupPointResult.Failure)?.error is RetrofitIOException }
        .observeOnMain()
        .untilInactiveObservable(this)
        .subscribeBy {
          // Only RetrofitIOException failures reach here; other failures stay silent apart from
          // the stored Failure.
          alertManager.buildDialog(PickupErrorDialog).show()
        }

    // Track whether the origin differs from my location
    Observables.combineLatest(addressedMyLocationStream.observe().distinctUntilChanged(), map.idleLocations)
        .observeOnMain()
        .untilInactiveObservable(this)
        .subscribeBy { (myLocation, origin) ->
          presenting.originDiffersFromMyLocation.onNext(!myLocation.toLocationFromAddress().isAlmostSame(origin))
        }
  }

  /**
   * Closes via the listener.
   */
  override fun onStart() {
    listener.onClose()
  }

  /**
   * Saves the origin into routeStream and then opens the location editor.
   */
  override fun onStop() {
    // Store the current origin as the route
    routeStream.set(listOfNotNull(presenting.originLocationSubject.value))

    // Attach the location editor unless it is already attached
    with(router) {
      val params = LocationEditorBuilder.InitParams()
      // Prevents a second editor from being attached; the holder is reset to RouterHolder(null)
      // when the editor is detached.
      if (!locationEditorAttachInfo.isAttached()) {
        locationEditorAttachInfo = attachChildView(locationEditorBuilder.createRouter(view.container, params), view.container)
      }
    }
  }

  /**
   * Does nothing when no origin has been set. The token and popup come only from a stored Success.
   */
  override fun onRetry() {
    val route = presenting.originLocationSubject.value ?: return

    val pickupPointOptional = presenting.pickupPointResult.value
    val pickupPointResult = (pickupPointOptional?.value as? PickupPointResult.Success)?.result
    val popup = pickupPointResult?.confirmPopup

    val pickupPointToken = pickupPointResult?.pickupPointToken?.value

    // With a confirm popup, the origin is confirmed only when OK is pressed; otherwise it is
    // confirmed directly.
    if (popup != null) {
      // Show dialog
      alertManager.buildDialog {
        title = popup.title
        message = popup.message
        okButton { listener.onOriginSelected(route, pickupPointToken) }
      }.showAndSubscribe(this)
    } else {
      listener.onOriginSelected(route, pickupPointToken)
    }
  }

  override fun onProgress(totalVerticalPadding: Int, totalHorizontalPadding: Int) {
    // Adds 40 dp to the given vertical padding; for example, 300 px at density 2 gives 380 px.
    val verticalPadding = totalVerticalPadding + context.dpToIntPx(40)

    // Apply padding and recenter the map on the origin
    map.setPadding(Rect(0, verticalPadding, 0, totalHorizontalPadding))
    // Requires didBecomeActive to have run first, because the subject has no default value.
    val route = presenting.originLocationSubject.value!!

    // Recentres on the origin after the padding change so the origin stays under the pointer.
    map.moveCamera(MoveAction(route.location.toLatLng(), 17.0, true), "MOVE")
  }

  /**
   * Receives results from the location editor and always detaches it when it finishes.
   */
  inner class RouterListener : LocationEditorListener {
    override fun onBackPressed() {
      with(router) {
        // Detach the location editor
        val editorRouter = locationEditorAttachInfo.router ?: return
        detachChild(editorRouter)
        // Resetting the holder lets the next onStop attach a fresh editor.
        locationEditorAttachInfo = RouterHolder(null)
      }
    }

    /**
     * A null routeLocation only closes the editor, leaving the origin unchanged.
     */
    override fun onLocationSelected(routeLocation: RouteLocation?, homeEditable: Int) {
      // Apply search result
      if (routeLocation != null) {
        // Clears the result, updates the origin and starts a lookup for it after 800 ms.
        originByAddressSubject.onNext(routeLocation)
        map.moveCamera(MoveAction(routeLocation.location.toLatLng(), 17.0, true), "MOVE")
      }

      with(router) {
        // Detach the location editor
        val editorRouter = locationEditorAttachInfo.router ?: return
        detachChild(editorRouter)
        locationEditorAttachInfo = RouterHolder(null)
      }
    }
  }

  /**
   * Recentres the map on a location result at zoom 17; the result must carry a non-null location.
   */
  inner class MapTapListener : LocationResultListener {
    override fun onLocationResult(myLocation: MyLocation) {
      // Move map
      map.moveCamera(MoveAction(myLocation.location!!.toLatLngFromLocation(), 17.0, true), "MOVE")
    }
  }
}
