/*
 * Drives the home map screen: while the screen is active it keeps the camera, the recenter button,
 * nearby-vehicle markers, the trip count, greeting, user name and banners in sync with location,
 * API and preference streams, and routes the view's callbacks to the listener, web pages, dialogs
 * or the browser. Every dependency is injected into a lateinit field before didBecomeActive runs,
 * and that method starts every subscription, each ended by takeUntilInactive or untilInactive.
 * View state is exposed through the BehaviorSubjects of HomeViewState. In-app messages stay off
 * until the main popup has been handled and any first-attach precise location step has finished,
 * after which they follow the resume state.
 */
package app.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import app.alert.AlertDialogFactory
import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.MyLocation
import app.di.SensorSource
import app.di.session.RideAnalytics
import app.home.HomeViewBuilder.InitParams
import app.map.base.MyLocationMode
import app.map.base.ZoomMode
import app.map.overlay.MapAction
import app.map.overlay.MapPointerListener
import app.map.overlay.MapSetting
import app.ride.fee.RideTier
import app.mylocation.di.LocationResultListener
import app.rider.api.RideTypeIconMapper
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.WebLinkFactory
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator as WebBrowserController
import app.rib.interactor.RibInteractor
import app.rx.actions.either
import app.rx.actions.subscribeOnMain
import app.rx.holders.asObservable
import app.rider.main.MainInteractor.TripCountState as MainPopupHandledStream
import app.rider.main.MainInteractor.InteractorTripHolder as TripContentStream
import app.util.bindMapVisibility
import app.util.filterNotNull
import app.util.isAlmostSame
import app.util.mapNotNull
import app.util.observeOnMain
import app.util.okButtonDefault
import app.util.subscribeOnIo
import app.util.takeUntilInactive
import app.util.toLatLng
import app.util.toVehicleMarkerParams
import app.util.untilInactive
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.google.android.gms.location.LocationRequest
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountParams
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult
import kr.co.talvatix.tada.rider.root.main.home.HomeRouter

class HomeInteractor : RibInteractor<TimeFormatter, HomeRouter>(), HomeViewListener {

  /**
   * Each lateinit field must be set before didBecomeActive, which reads most of them at once; an
   * unset one throws when first accessed.
   */
  lateinit var listener: HomeListener
  lateinit var activity: Activity
  lateinit var prefs: RiderState
  lateinit var map: MapPointerListener
  lateinit var locationController: LocationRepository
  lateinit var sensorController: SensorSource
  lateinit var initParams: InitParams
  lateinit var webBrowserController: WebBrowserController
  lateinit var urls: WebLinkFactory
  lateinit var apiController: RiderRepository
  lateinit var resourceProvider: RideTypeIconMapper
  lateinit var gpsAvailabilityStream: BoolCombiner
  lateinit var mainPopupHandledStream: MainPopupHandledStream
  lateinit var alertManager: AlertDialogFactory
  lateinit var eventLogger: RideAnalytics
  lateinit var tripContentStream: TripContentStream

  /**
   * Built on first access, so the view and the sync calls below share one state instance.
   */
  val presenting: HomeViewState by lazy { HomeViewState() }

  /**
   * Starts with an empty list so the combineLatest chains can emit before any fetch; with it empty
   * the camera chain takes the plain MoveAction branch.
   */
  val nearbyVehiclesSubject = BehaviorSubject.createDefault(emptyList<UserListNearbyVehiclesResult.TypedVehicleLocation>())
  /**
   * Emits only values pushed after subscription, so chains that combine it wait for the first
   * showRideTime call.
   */
  val paddingSubject = PublishSubject.create<Rect>()
  /**
   * Flipped to true once, after the main-popup step completes; it gates the in-app message
   * subscription.
   */
  val shouldShowBraze = BehaviorSubject.createDefault(false)

  override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
    super.didBecomeActive(savedInstanceState)

    // The map is cleared and given the tag list before any chain below tags a camera action.
    map.clear()
    map.setSettings(MapSetting(MAP_TAGS, ZoomMode.DEFAULT))

    // Names that are null are dropped, so userName keeps its last value (initially empty).
    prefs.user.observe().mapNotNull { it.value?.name }.sync(presenting.userName)

    paddingSubject.takeUntilInactive(this).subscribeOnMain {
      map.setPadding(it)
    }
    bindMapVisibility(map, gpsAvailabilityStream, locationController, sensorController,
      MyLocationMode.NON_DIRECTIONAL, "MY_LOCATION")

    // Keep map focused on my location and nearest vehicle
    Observables.combineLatest(
      locationController.getLocationStream().mapNotNull { it.location },
      nearbyVehiclesSubject, paddingSubject
    ).observeOnMain().takeUntilInactive(this).subscribeOnMain(onNext = { (myLocation, nearbyVehicles) ->
      if (nearbyVehicles.size > 0) {
        // Runs on every new location, vehicle list or padding; for example, three nearby vehicles
        // give a fit action with three markers, while none gives a move to my location.
        map.moveCamera(
          MapAction.FitNearestVehicleAction(
            myLocation.toLatLng(), resourceProvider.getRideTypeIconRes(RideTier.BASIC),
            nearbyVehicles.map { it.toVehicleMarkerParams() }, 15.0, 11.0
          ), "FIT_NEAREST"
        )
      } else {
        map.moveCamera(MapAction.MoveAction(myLocation.toLatLng(), 15.0, true), "MOVE")
      }
    }, onError = {})

    // Offer the recenter button when the camera is away from my location
    Observables.combineLatest(
      locationController.getLocationStream().mapNotNull { it.location }.distinctUntilChanged(),
      map.idleLocations
    ).observeOnMain().takeUntilInactive(this).subscribeOnMain { (myLocation, cameraLocation) ->
      presenting.showRecenter.onNext(!myLocation.isAlmostSame(cameraLocation))
    }

    // Fetch nearby vehicles and the active trip count whenever the RIB resumes
    getRibResumeObservable(router.view).takeUntilInactive(this).subscribeOnMain {
      // A false value means the view paused, so nothing is fetched.
      if (it) {
        // Takes only the first available location, so each resume makes a single vehicle query.
        locationController.getLocationStream().mapNotNull { it.location }.firstOrError()
          .flatMap { myLocation -> apiController.listNearbyVehicles(myLocation, null) }
          .observeOnMain()
          .untilInactive(this)
          .either(onSuccess = { nearbyVehiclesSubject.onNext(it) }, onError = { logger.debug(it.toString()) })

        // This count and tripContentStream both write activeTripCount, so whichever emits last
        // wins.
        apiController.api
          .getActiveTripCount(UserGetActiveTripCountParams())
          .subscribeOnIo()
          .untilInactive(this)
          .either(onSuccess = { presenting.activeTripCount.onNext(it.activeTripCount) }, onError = {})
      }
    }

    // Braze in-app messages follow the resume state, but only once they are allowed
    getRibResumeObservable(router.view).delaySubscription(shouldShowBraze.filter { it })
      .takeUntilInactive(this).subscribeOnMain {
        if (it) {
          AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity)
        } else {
          AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
        }
      }

    // Markers are redrawn on each zoom change or new vehicle list, but nothing is drawn until
    // zoomChanges has emitted once.
    Observables.combineLatest(
      nearbyVehiclesSubject.hide(),
      map.zoomChanges
    ).observeOnMain().takeUntilInactive(this).subscribeOnMain(onNext = {
      map.moveCamera(MapAction.NearbyVehiclesAction(it.first.map { it.toVehicleMarkerParams() }), "NEARBY_VEHICLES")
    }, onError = { logger.debug(it.toString()) })

    // Once the main popup is handled, optionally request a precise location, then allow Braze messages
    mainPopupHandledStream.asObservable()
      .filter { it }
      .take(1)
      .observeOnMain()
      .flatMapCompletable {
        // Only on first attach is a high-accuracy fix at a 300 ms interval requested; a null
        // location or an error completes without a camera move, so messages are still enabled.
        if (initParams.firstAttach) {
          locationController.getLocationWithFallback(
            LocationRequest()
              .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
              .setInterval(300), false)
            .filter { it.location != null }
            .map { it.location!!.toLatLng() }
            .onErrorComplete()
            .observeOnMain()
            .flatMapCompletable { latLng ->
              Completable.fromAction {
                map.moveCamera(MapAction.MoveAction(latLng, 15.0, true), "MOVE")
              }
            }
        } else {
          // Later attaches skip the location step and enable messages straight away.
          Completable.complete()
        }
      }
      .observeOnMain()
      .untilInactive(this)
      .subscribeOnMain { shouldShowBraze.onNext(true) }

    // Banners and greeting go straight into the view state; null greetings are skipped.
    prefs.homeBanners.observe().sync(presenting.adBanner)
    prefs.greetingText.observe().mapNotNull { it.value }.sync(presenting.greetingText)
    // A missing trip holder counts as zero trips.
    tripContentStream.asObservable().map { it.value?.activeTripCount ?: 0 }.sync(presenting.activeTripCount)
  }

  /**
   * Unregisters messages and hides any one on screen so none outlive the active period.
   */
  override fun willResignActive() {
    super.willResignActive()
    AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
    AppboyInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(false)
  }

  /**
   * Only forwards to the listener's openCab.
   */
  override fun showLoading() {
    listener.openCab()
  }

  /**
   * Opens the "/private" trip page in the screen stack.
   */
  override fun hideLoading() {
    webBrowserController.openRequest(urls.tripUrl("/private"), isTrip = true)
  }

  override fun showError() {
    webBrowserController.openRequest(urls.tripUrl("/air"), isTrip = true)
  }

  /**
   * Only vertical padding is set; for example, top 120 and bottom 300 give Rect(0, 120, 0, 300),
   * which feeds the map padding and the camera chain.
   */
  override fun showRideTime(top: Int, bottom: Int) {
    paddingSubject.onNext(Rect(0, top, 0, bottom))
  }

  /**
   * A stored popup body shows a dialog with an OK button; only when it is null does the listener's
   * openSynovia run.
   */
  override fun showRideOptions() {
    prefs.synoviaComingSoonPopupBody.get()?.let {
      (alertManager.buildDialog {
        message = it
        okButtonDefault()
      } as Dialog).show()
    } ?: kotlin.run { listener.openSynovia() }
  }

  /**
   * Opens the "/reservations" trip page.
   */
  override fun hideRideOptions() {
    webBrowserController.openRequest(urls.tripUrl("/reservations"), isTrip = true)
  }

  /**
   * Logs a "home_banner_click" event whose log_id falls back to "not_identified", then opens the
   * banner URL with an ACTION_VIEW intent.
   */
  override fun showBanner(banner: UserGetUserStatusResult.HomeBanner) {
    val logId = banner.logKey?.value
    val analytics: FirebaseAnalytics = eventLogger.analytics
    val bundle = Bundle()
    bundle.putString("log_id", logId ?: "not_identified")
    analytics.logEvent("home_banner_click", bundle)
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.url)))
  }

  /**
   * Opens the same "/private" page as hideLoading.
   */
  override fun hideBanner() {
    webBrowserController.openRequest(urls.tripUrl("/private"), isTrip = true)
  }

  /**
   * showRecenter, activeTripCount and userName replay their defaults to new subscribers; adBanner
   * and greetingText emit nothing until their first value.
   */
  class HomeViewState {
    val showRecenter: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val activeTripCount: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val adBanner: BehaviorSubject<List<UserGetUserStatusResult.HomeBanner>> = BehaviorSubject.create()
    val greetingText: BehaviorSubject<String> = BehaviorSubject.create()
    val userName: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  }

  /**
   * Ignores every location result it receives.
   */
  inner class Placeholder : LocationResultListener {
    override fun onLocationResult(location: MyLocation) {}
  }

  inner class Scope

  /**
   * The scope the home screen's availability-alert steps (LocationMapper, RouteRequestMapper, AlertPresenter)
   * run in: it hands them this interactor.
   */
  inner class apiOnError {
    val interactor: HomeInteractor get() = this@HomeInteractor
  }

  /** The my-location button's result listener as the component (HomeDetailProvider) builds it: a [Placeholder]. */
  inner class PopupHandler : LocationResultListener by Placeholder()

  /**
   * Implemented by the parent: openCab is reached from showLoading, openSynovia from
   * showRideOptions when no popup body is stored.
   */
  interface HomeListener {
    fun openCab()
    fun openSynovia()
  }

  companion object {
    /**
     * Holds each tag this class passes to map.moveCamera and bindMapVisibility.
     */
    val MAP_TAGS = listOf("MOVE", "MY_LOCATION", "NEARBY_VEHICLES", "FIT_NEAREST")
  }
}
