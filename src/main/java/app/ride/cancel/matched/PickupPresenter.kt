/*
 * Runs the matched-ride map screen from pickup through riding. On activation it connects ride,
 * GPS, phone location, sensor, lifecycle and map-tap streams to camera moves, markers, dialogs and
 * child routers. View callbacks either go to PickupListener or push into the presenting subjects
 * and paddingSubject. A lazily built PresentingStreams holds the subjects shared with
 * MatchedPresenter; its one-second timerStream and paddingSubject feed both combined map streams,
 * so no pickup fit or route draw happens until setSize has pushed padding at least once. Most
 * subscriptions end when the interactor becomes inactive, and the GPS ones also start on resume
 * and stop on pause.
 */
package app.ride.cancel.matched

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.MyLocation
import app.di.SensorSource
import app.rider.api.ThrowableCallback as ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RideContext
import app.rider.api.RideTypeIconMapper
import app.rider.api.ShareDialog.ShareChannel
import kr.co.talvatix.tada.model.server.UserGetRideCurrentFeeParams
import kr.co.talvatix.tada.model.server.UserGetSafetyMessageLinkParams
import app.alert.AlertDialogFactory
import app.alert.AlertDialog
import app.di.session.RideAnalytics
import app.map.overlay.InfoWindowFactory
import app.map.overlay.MapAction
import app.map.overlay.MapPointerListener
import app.map.overlay.MapSetting
import app.map.overlay.MarkerFactory
import app.map.overlay.MarkerSetting
import app.map.overlay.VehicleMarkerParams
import app.mylocation.di.MyLocationButtonBuilder
import app.mylocation.di.LocationResultListener
import app.map.base.MyLocationMode
import app.map.base.ZoomMode
import app.ride.driverprofile.DriverProfileInitParams
import app.rib.interactor.RibInteractor
import app.di.RideRepository.RideState
import app.util.autoDisposeUntil
import app.util.buildWaypointMarkers
import app.util.generic
import app.util.getEtaText
import app.util.getNoShowPenaltyTimeMillis
import app.util.getRideType
import app.util.hasOnlyPersonalProfile
import app.util.mapNotNull
import app.util.observeOnMain
import app.util.observeSensor
import app.util.showAndSubscribe
import app.util.showWith
import app.util.toLatLng
import app.util.toLatLngFromLocation
import app.util.untilInactiveMaybe
import app.util.untilInactiveObservable
import app.util.withAlpha
import com.naver.maps.map.overlay.OverlayImage

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.kotlin.Observables

import java.util.concurrent.TimeUnit

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.RidePickupCaution
import kr.co.talvatix.tada.model.VehicleLocation
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedRouter

import app.core.SpecificStatusBarColor
import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleSource
import app.rib.actionable.ActionableItem
import app.util.statusBarColor
import io.reactivex.rxjava3.kotlin.subscribeBy

import com.uber.rib.core.Bundle as RibBundle
import lib.ribs.router.holder.RouterHolder as RouterAttachInfo

class PickupPresenter : RibInteractor<MatchedPresenter, MatchedRouter>(), RideViewCallbacks {
    lateinit var listener: PickupListener
    lateinit var context: Context
    lateinit var prefs: PreferencesStore
    lateinit var map: MapPointerListener
    lateinit var apiController: RideContext
    lateinit var apiOnError: ApiErrorHandler
    lateinit var eventLogger: RideAnalytics
    lateinit var resourceProvider: RideTypeIconMapper
    lateinit var sensorController: SensorSource
    lateinit var locationController: LocationRepository
    lateinit var gpsAvailabilityStream: BoolCombiner
    lateinit var rideStream: RideState
    lateinit var alertManager: AlertDialogFactory

    /**
     * Holds the GPS subscription made on each resume, so that the pause branch of the active-state
     * subscriber can dispose it.
     */
    var gpsDisposable: Disposable? = null
    var routeDisposable: Disposable? = null
    /**
     * The no-show dialog, kept so the ride-status subscriber can dismiss it once the status is no
     * longer ARRIVED.
     */
    var alert: AlertDialog? = null
    private var isPickingUp: Boolean = false
    var pinImage: OverlayImage
    var markerImages: MutableMap<String?, OverlayImage>

    /**
     * Subjects shared with MatchedPresenter. timerStream is seeded with 0 so that combineLatest
     * consumers get a value at once instead of waiting a second for the first tick.
     */
    class PresentingStreams(
        val rideStream: BehaviorSubject<RideDTO> = BehaviorSubject.create(),
        val rideStateStream: BehaviorSubject<RideDTO.RideStatus> = BehaviorSubject.create(),
        val timerStream: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L),
        val resumeSubject: PublishSubject<Unit> = PublishSubject.create(),
        var hasOnlyPersonalProfile: BehaviorSubject<Boolean> = BehaviorSubject.create(),
    )

    /**
     * Built on first read of presentingValue, so the presenter and this interactor always share
     * one instance.
     */
    private val presenting: Lazy<PresentingStreams> = lazy { PresentingStreams() }
    val paddingSubject: PublishSubject<Rect> = PublishSubject.create()

    /** The presenting streams, under the name the ride interactor hands to MatchedPresenter. */
    val presenterListener: PresentingStreams get() = presentingValue

    /**
     * One snapshot per combined emission of the pickup stream; vehicleLocation and myLocation stay
     * null until their first value arrives, and movedByGesture is true after a map tap until the
     * next ride-status change.
     */
    data class PickupParams(
        val ride: RideDTO,
        val vehicleLocation: VehicleLocation?,
        val myLocation: MyLocation?,
        val movedByGesture: Boolean,
    )

    /**
     * Sets both image fields, so the red pin from resources is also the entry for the null key in
     * markerImages.
     */
    init {
        pinImage = OverlayImage.fromResource(R.drawable.map_marker_pin_red)
        markerImages = mutableMapOf(null to pinImage)
    }

    /**
     * Receives the screen-level requests: cancel, close, showDetails and hide forward to these
     * four methods one to one.
     */
    interface PickupListener {
        fun onCancelRequested()
        fun onDismissed()
        fun onShowDetails()
        fun onHide()
    }

    /**
     * true while the screen is resumed and false once it pauses, starting from the source's current
     * event; other events change nothing.
     */
    private fun activeStateObservable(source: LifecycleSource<LifecycleEvent>): Observable<Boolean> {
        // If the source already has a current event, that event is emitted first, so a subscriber
        // learns the state at once. For example, current RESUME then events RESUME, STOP, PAUSE
        // gives true, false: the repeated RESUME is dropped by distinctUntilChanged and STOP by
        // the filter.
        val events = source.currentValue()?.let { source.valueStream().startWithItem(it) } ?: source.valueStream()
        return events
            .filter { it == LifecycleEvent.RESUME || it == LifecycleEvent.PAUSE }
            .map { it == LifecycleEvent.RESUME }
            .distinctUntilChanged()
    }

    /**
     * Each call starts a new subscription to the stream built by DriverMarkerProvider for these
     * params, and it ends when the interactor becomes inactive. The combined pickup stream calls
     * this at most once per 500 ms.
     */
    private fun fitPickup(params: PickupParams) {
        val marker = DriverMarkerProvider(this, params)
        marker().observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy(onNext = PickupMarkerObserver(this, params))
    }

    override fun setProgress(f: Float) {
        // f is scaled to an alpha byte and truncated: f = 1 gives 255 and f = 0.5 gives 127. The
        // result is written into the router's item cache under the status-bar color key.
        val color = ContextCompat.getColor(context, R.color.statusBarColorMap).withAlpha((f * 255).toInt())
        router.itemCache.setValue(statusBarColor(ActionableItem.registry), SpecificStatusBarColor(color, true))
    }

    inner class LocationCallbackImpl : LocationResultListener {
        /**
         * Fits the pickup view only when a vehicle location is known and the current ride is
         * picking; the fit is treated as not moved by gesture.
         */
        override fun onLocationResult(s1: MyLocation) {
            val dto = rideStream.getRide()
            val location = rideStream.vehicleLocationSubject.value
            if (location != null && dto.generic.isPicking) {
                fitPickup(PickupParams(dto, location, s1, false))
            }
        }
    }

    override fun cancel() {
        listener.onCancelRequested()
    }

    /**
     * The parent handler runs first. If it does not consume the back press, the press is consumed
     * only while isPickingUp is set, and resumeSubject emits once.
     */
    override fun handleBackPress() = super.handleBackPress() || if (isPickingUp) {
        presentingValue.resumeSubject.onNext(Unit)
        true
    } else false

    override fun close() {
        listener.onDismissed()
    }

    override fun showDetails() {
        listener.onShowDetails()
    }

    override fun hide() {
        listener.onHide()
    }

    /**
     * i1 becomes the top padding and i2 the bottom padding. The first push here is also what lets
     * the two combined map streams in onDidBecomeActive start emitting.
     */
    override fun setSize(i1: Int, i2: Int) {
        paddingSubject.onNext(Rect(0, i1, 0, i2))
    }

    /**
     * Does nothing until the presenting ride stream has a value. Otherwise it logs the event with
     * the ride id and opens the safety-message dialog, which gets a function that fetches a share
     * link for the chosen channel.
     */
    override fun reset() {
        presentingValue.rideStream.value?.run {
            eventLogger.analytics.logEvent("bc_send_safety_msg", Bundle().apply { putString("ride_id", id) })
            // doOnError only reports the failure to apiOnError; the error still reaches whoever
            // subscribes to the returned stream.
            val getLink = { method: ShareChannel ->
                apiController.api.getSafetyMessageLink(UserGetSafetyMessageLinkParams(id, method.toShareChannel))
                    .map { it.link }
                    .observeOnMain()
                    .doOnError(apiOnError)
            }
            SafetyMessageDialog(context, this, getLink, eventLogger).showWith(this@PickupPresenter)
        }
    }

    /**
     * Requests the current fee for the ride id, shows loading while the request runs, then opens a
     * fee dialog built from the result. API errors go to apiOnError, and the chain ends if the
     * interactor becomes inactive.
     */
    override fun hideLoading() {
        apiController.api.getRideCurrentFee(UserGetRideCurrentFeeParams(rideStream.rideId))
            .observeOnMain()
            .bindLoading()
            .flatMapMaybe { result ->
                alertManager.buildDialog(CurrentFeeAlertBuilder(result)).observeResult()
            }
            .untilInactiveMaybe(this)
            .subscribeBy(onError = apiOnError)
    }

    /**
     * Wires every stream of the screen for one activation. myLocationVisible must be connected
     * only after its subscribers are attached, and the combined map streams wait on
     * paddingSubject.
     */
    override fun onDidBecomeActive(savedInstanceState: RibBundle?) {
        super.onDidBecomeActive(savedInstanceState)

        // driver profile 세팅
        val driverProfileRouter = router.driverProfileBuilder.build(
            router.view.driverProfileContainer,
            DriverProfileInitParams(rideStream.getRide()))
        // Attaches the driver profile child, built from the ride that is current at activation,
        // into its container.
        router.attachChild(driverProfileRouter, router.view.driverProfileContainer)

        map.apply {
            clear()
            // Clears the map, then registers the action keys that later moveCamera calls use, such
            // as MY_LOCATION and RIDE_ROUTE.
            setSettings(MapSetting(MAP_ACTION_KEYS, ZoomMode.DEFAULT, false, 35f, 60f, 35f, 60f))
        }

        // presenting 스트림 연결
        rideStream.asObservable2().sync(presentingValue.rideStream)
        rideStream.observeStatus().sync(presentingValue.rideStateStream)

        // 픽업 주의사항 알림
        rideStream.asObservable2()
            .map { dto ->
                if (prefs.rideHandler.pickupCauseShown.value) {
                    // Once the preference says the caution was shown, every ride maps to an empty
                    // Optional, so no further caution dialog opens.
                    Optional<RidePickupCaution>(null)
                } else {
                    Optional(dto.pickupCaution)
                }
            }
            .distinctUntilChanged()
            .untilInactiveObservable(this)
            .subscribeBy { caution ->
                if (caution.isPresent) {
                    // Because of distinctUntilChanged, a dialog opens only when the mapped value
                    // differs from the previous one, not on every ride update.
                    alertManager.buildDialog(PickupCautionBinder(this, caution)).showAndSubscribe(this)
                }
            }
        prefs.paymentProfiles.observe()
            .map { it.hasOnlyPersonalProfile() }
            .sync(presentingValue.hasOnlyPersonalProfile)

        // 화면 활성 상태에 따라 GPS 관련 구독 시작/해제
        activeStateObservable(router.lifecycleProvider())
            .untilInactiveObservable(this)
            .subscribeBy { isActive ->
                if (isActive) {
                    // A new GPS subscription is made on every resume and stored, so the next pause
                    // can dispose it.
                    gpsDisposable = gpsAvailabilityStream.data
                        .switchMap(GpsSwitchMapper(this))
                        .distinctUntilChanged()
                        .untilInactiveObservable(this)
                        .subscribeBy(onNext = GpsObserver(this))
                    // Not stored: this chain disposes itself on the next PAUSE through
                    // autoDisposeUntil, and each resume builds a new one.
                    Observables.combineLatest(
                        rideStream.observeStatus(),
                        gpsAvailabilityStream.data)
                        .map(RideStatusGpsMapper)
                        .distinctUntilChanged()
                        .switchMap(RideStatusGpsSwitchMapper(this))
                        .autoDisposeUntil(router.lifecycleProvider(), LifecycleEvent.PAUSE)
                        .subscribeBy(onError = RideStatusGpsErrorHandler)
                } else {
                    gpsDisposable?.dispose()
                    routeDisposable?.dispose()
                }
            }

        // 내 위치 버튼 관련 처리
        rideStream.asObservable2()
            .map { it.generic }
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy { generic ->
                if (generic.status != RideDTO.RideStatus.ARRIVED) {
                    // A no-show dialog left open is dismissed as soon as any ride update has a
                    // status other than ARRIVED.
                    alert?.dismiss()
                }
                if (generic.isPicking) {
                    // Attaches only when not yet attached, so repeated picking updates do not
                    // attach a second button router.
                    if (!router.myLocationButtonAttachInfo.isAttached()) {
                        router.myLocationButtonAttachInfo = router.attachChild(
                            router.myLocationButtonBuilder.build(
                                router.view.myLocationButtonContainer,
                                MyLocationButtonBuilder.ParentKey),
                            router.view.myLocationButtonContainer)
                    }
                } else if (generic.isRiding) {
                    // With no button router attached, nothing is detached. Otherwise the attach
                    // info is cleared first and then the router is detached.
                    val buttonRouter = router.myLocationButtonAttachInfo.router ?: return@subscribeBy
                    router.myLocationButtonAttachInfo = RouterAttachInfo.none()
                    router.detachChild(buttonRouter)
                }
            }

        // 내 위치 표시 여부 (구독자를 모두 붙인 뒤 connect)
        val myLocationVisible = Observables.combineLatest(
            rideStream.asObservable2(),
            gpsAvailabilityStream.data)
            .map { (ride, isGpsOn) -> ride.generic.isPicking && isGpsOn }
            .distinctUntilChanged()
            // Ends the shared upstream (ride and GPS streams) when this interactor becomes inactive.
            .untilInactiveObservable(this)
            .publish()
        // First subscriber of the shared visibility stream: shows the directional location marker
        // while picking with GPS on, and hides it otherwise.
        myLocationVisible
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy { isVisible ->
                map.setIsMyLocationVisibility(if (isVisible) MyLocationMode.DIRECTIONAL else MyLocationMode.HIDDEN)
            }
        // 내 위치 진행 방향 표시
        myLocationVisible
            .switchMap { isVisible ->
                if (isVisible) {
                    // While visible, each new phone location or sensor reading moves the camera.
                    // When visibility turns false, switchMap drops this inner stream and switches
                    // to an empty one, so camera following stops.
                    Observables.combineLatest(
                        locationController.getLocationStream(),
                        sensorController.observeSensor())
                } else Observable.empty()
            }
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy { (myLocation, degree) ->
                map.moveCamera(MapAction.MyLocationAction(myLocation.location?.toLatLngFromLocation(), degree), "MY_LOCATION")
            }
        // Connecting only after both subscribers are attached keeps either of them from missing
        // values emitted before it subscribed.
        myLocationVisible.connect()

        // A tick each second while active, for the checks, fits and titles that run on every tick.
        Observable.interval(1L, TimeUnit.SECONDS)
            .untilInactiveObservable(this)
            .subscribeBy { presentingValue.timerStream.onNext(it + 1) }

        // 도착 후 일정 시간이 지나면 알림을 한 번만 보여줌
        if (!prefs.shouldShowCouponBadge.value) {
            // Checked on each timer tick. It emits only while the current ride is ARRIVED, its
            // no-show penalty time is non-null and that time is already past. For example, with a
            // penalty time T, the first tick after T while ARRIVED shows the dialog; firstElement
            // then ends the chain, so it fires once per activation.
            presentingValue.timerStream
                .filter { rideStream.getRide().status == RideDTO.RideStatus.ARRIVED }
                .mapNotNull { rideStream.getRide().getNoShowPenaltyTimeMillis() }
                .filter { System.currentTimeMillis() > it }
                .firstElement()
                .observeOnMain()
                .untilInactiveMaybe(this)
                .subscribeBy {
                    // Setting the flag makes the guard above skip this chain on every later
                    // activation, so the dialog appears at most once.
                    prefs.shouldShowCouponBadge.value = true
                    alert = alertManager.buildDialog(ExpiredAlertBuilder(this@PickupPresenter))
                    alert?.showAndSubscribe(this@PickupPresenter)
                }
        }

        // 지도 패딩 적용
        paddingSubject
            .untilInactiveObservable(this)
            .subscribeBy { map.setPadding(it) }

        // 지도 컨트롤 부분
        // Vehicle Location 가져오고, 지도 터치될 경우 이벤트 받기
        val vehicleLocationObservable = rideStream.vehicleLocationSubject.hide().distinctUntilChanged()
            .map { Optional(it) }
            .startWithItem(Optional(null))
        // Each ride-status emission maps to false and each map tap to true. After a tap, fits stay
        // gesture-moved until the status changes. The pickup stream below combines the picking
        // ride, optional phone and vehicle locations, this flag, the timer and padding. It stops
        // for good, through takeWhile, once the current ride is no longer picking.
        val cameraMovedByGestureObservable = presentingValue.rideStateStream
            .map { false }
            .mergeWith(map.mapTaps.map { true })
            .distinctUntilChanged()

        // rideStream에서 값 가져오기
        val pickingRideObservable = rideStream.asObservable2().skipWhile { !it.generic.isPicking }
        // 핸드폰 위치 가져오기
        val myLocationObservable = locationController.getLocationStream()
            .map { Optional(it) }
            .startWithItem(Optional(null))

        // picking Marker Fit 했을 때
        Observables.combineLatest(
            pickingRideObservable,
            myLocationObservable,
            vehicleLocationObservable,
            cameraMovedByGestureObservable,
            presentingValue.timerStream,
            paddingSubject) { ride, myLocation, vehicleLocation, movedByGesture, _, _ ->
            PickupParams(ride, vehicleLocation.value, myLocation.value, movedByGesture)
        }
            .takeWhile { rideStream.getRide().generic.isPicking }
            .throttleLatest(500L, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy { fitPickup(it) }

        // ride route에 대한 stream (riding)
        Observables.combineLatest(
            rideStream.asObservable2().skipWhile { !it.generic.isRiding },
            vehicleLocationObservable,
            cameraMovedByGestureObservable,
            presentingValue.timerStream,
            paddingSubject) { ride, vehicleLocation, movedByGesture, _, _ ->
            Triple(ride, vehicleLocation, movedByGesture)
        }
            .takeWhile { rideStream.getRide().generic.isRiding }
            .throttleLatest(500L, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy {
                // The riding stream starts at the first riding ride, re-emits each timer tick and
                // is throttled to one draw per 500 ms. takeWhile completes it once the current
                // ride is no longer riding, and an empty vehicle Optional draws the route without
                // a vehicle.
                val (ride, vehicleLocation, movedByGesture) = it
                drawRoute(ride, vehicleLocation.value, movedByGesture)
            }
    }

    override fun setVisible(w: Boolean) {
        // Read by handleBackPress to decide whether back is consumed.
        isPickingUp = w
    }

    /**
     * Redraws the route only when a vehicle location is known; the redraw is treated as not moved
     * by gesture.
     */
    override fun refresh() {
        rideStream.vehicleLocationSubject.value?.run {
            drawRoute(rideStream.getRide(), this, false)
        }
    }

    /**
     * The first read creates the streams through the lazy holder.
     */
    val presentingValue: PresentingStreams
        get() = presenting.value

    /**
     * Returns without moving the camera when the ride lacks either an origin or a destination.
     */
    private fun drawRoute(dto: RideDTO, location: VehicleLocation?, movedByGesture: Boolean) {
        val origin = dto.origin ?: return
        val destination = dto.destination ?: return
        val originMarker = MarkerSetting(
            MarkerFactory.createPinMarker(origin.toLatLng(), 0),
            InfoWindowFactory.createInfoWindow(
                context,
                R.drawable.map_place_marker_departure_large,
                context.getString(R.string.map_info_window_origin),
                zIndex = 0))
        // The destination marker and its info window get a z-index after all waypoints: with 2
        // waypoints it is 3, while the origin stays at 0. With no ETA text the info window gets
        // null text.
        val destinationMarker = MarkerSetting(
            MarkerFactory.createSelectedPinMarker(destination.toLatLng(), dto.waypoints.size + 1),
            InfoWindowFactory.createInfoWindow(
                context,
                R.drawable.map_place_marker_arrival_tooltip,
                dto.getEtaText(context)?.let { eta -> context.getString(R.string.map_info_window_picked_up, eta) },
                zIndex = dto.waypoints.size + 1))
        val waypointMarkers = dto.buildWaypointMarkers(context)
        // With no vehicle location the vehicle marker is null, so only the route markers are
        // drawn.
        val vehicleMarker = location?.let {
            VehicleMarkerParams(
                MarkerFactory.createVehicleMarker(resourceProvider.getRideTypeIconRes(dto.getRideType()), location),
                dto.getRideType())
        }
        // The action gets the negation of movedByGesture, so after a map tap it receives false
        // until the next ride-status change.
        map.moveCamera(
            MapAction.RideRouteAction(originMarker, destinationMarker, waypointMarkers, vehicleMarker, !movedByGesture),
            "RIDE_ROUTE")
    }

    companion object {
        /**
         * Registered with the map in onDidBecomeActive, and it includes the MY_LOCATION and
         * RIDE_ROUTE keys used by moveCamera calls in this class.
         */
        @JvmField
        val MAP_ACTION_KEYS = listOf("MY_LOCATION", "ACCEPTED_ROUTE", "ARRIVED_ROUTE", "RIDE_ROUTE")
    }
}
