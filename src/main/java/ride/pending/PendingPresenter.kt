/*
 * Drives the pending-ride screen: once active, it binds the status-text worker, resets the map,
 * and feeds ride, status, connection, payment-profile and alternative-suggestion streams into the
 * subjects of a PresentingState that the view reads. Only suggestions whose ride type equals the
 * PREMIUM tier name are published, each logged to analytics with the ride id, and any ride status
 * other than PENDING clears the published suggestion with an empty Optional. The view's animation
 * callbacks come back through PendingAnimationControl and are mostly turned into Listener calls,
 * while setProgress tints the status bar and setRange pads the map and recentres it on the route
 * origin. setSynovia records whether the screen is showing, which decides whether back presses are
 * consumed.
 */
package ride.pending

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.analytics.event.AbstractViewAnalytics
import app.core.SpecificStatusBarColor
import app.di.RideRepository
import app.map.overlay.MapPointerListener
import app.map.base.MyLocationMode
import app.map.base.ZoomMode
import app.map.overlay.MapAction
import app.map.overlay.MapSetting
import app.ride.fee.RideTier as RideType
import app.rib.interactor.RibInteractor as BaseInteractor
import app.rib.actionable.ActionableItem
import app.rider.api.ResultStatus
import app.rider.api.RideStateHolder
import app.rider.api.RiderState
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.hasOnlyPersonalProfile
import app.util.statusBarColor
import app.util.toLatLng
import app.util.untilInactiveObservable
import app.util.withAlpha
import com.uber.rib.core.WorkerBinder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter

class PendingPresenter : BaseInteractor<PendingPresenterHolder, PendingRouter>(),
    PendingAnimationControl {
    /**
     * Every lateinit field must be assigned before didBecomeActive, or the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    lateinit var initParams: PendingViewBuilder.InitParams
    lateinit var context: Context
    lateinit var prefs: RiderState
    lateinit var mapPointerListener: MapPointerListener
    lateinit var rideState: RideRepository.RideState
    lateinit var grpcConnectionStatusStream: RideStateHolder
    lateinit var eventLogger: AbstractViewAnalytics
    lateinit var pendingInteractor: PendingInteractor

    // The fields above under the names this presenter reads them by.
    val map: MapPointerListener get() = mapPointerListener
    val rideStream: RideRepository.RideState get() = rideState
    val dispatchingStatusTextWorker: PendingInteractor get() = pendingInteractor

    /**
     * Set only by setSynovia; while true, back presses the children leave unhandled are consumed
     * and sent to the view.
     */
    private var visible = false

    /**
     * Created on first access, so the holder and this presenter share one instance however many
     * times it is read.
     */
    val presenting: PresentingState by lazy { PresentingState() }

    /** The presenting state, under the name the ride interactor hands to the view's holder. */
    val presenterListener: PresentingState get() = presenting

    /**
     * Children get the first chance via super; otherwise a visible screen emits on
     * backPressSubject and reports the press handled, and a hidden one returns false so the press
     * propagates.
     */
    override fun handleBackPress(): Boolean {
        return if (super.handleBackPress()) {
            true
        } else if (visible) {
            presenting.backPressSubject.onNext(Unit)
            true
        } else {
            false
        }
    }

    override fun cancel() = listener.onCancelRequested()

    override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // Binds the worker to this interactor's lifetime before its status text stream is
        // forwarded below.
        WorkerBinder.bind(this, dispatchingStatusTextWorker)
        map.clear()
        // Only the MOVE tag is enabled and touch is limited to zooming while the ride is pending.
        map.setSettings(
            MapSetting(
                availableTags = moveModes,
                touchMode = ZoomMode.ZOOM_ONLY
            )
        )
        map.setIsMyLocationVisibility(MyLocationMode.HIDDEN)

        rideStream.observeCurrentRide() syncTo presenting.rideSubject
        rideStream.observeStatus() syncTo presenting.rideStatusSubject

        dispatchingStatusTextWorker.statusTextStream syncTo presenting.dispatchingStatusTextSubject

        // Any status other than PENDING clears the pending suggestion
        rideStream.observeStatus()
            .filter { it != RideDTO.RideStatus.PENDING }
            .untilInactiveObservable(this)
            .subscribeBy(onNext = {
                presenting.alternativeRideSuggestionSubject.onNext(Optional(null))
            })

        // distinctUntilChanged drops consecutive identical suggestions so each is logged once in a
        // row; a null payload fails the PREMIUM check, so clearing happens only through the status
        // subscription above.
        rideStream.alternativeRideSuggestions
            .hide()
            .distinctUntilChanged()
            .filter { it.value?.rideType == RideType.PREMIUM.name }
            .untilInactiveObservable(this)
            .subscribeBy(onNext = {
                val ride: RideDTO = rideStream.currentRide
                val bundle = Bundle()
                bundle.putString("ride_id", ride.id)
                eventLogger.firebaseAnalytics.logEvent("alternative_ride_suggestion_visible", bundle)
                presenting.alternativeRideSuggestionSubject.onNext(Optional(it.value))
            })

        // Only ERROR maps to false; any other result counts as connected, matching the subject's
        // default of true.
        grpcConnectionStatusStream.rideStateObservable
            .map { it != ResultStatus.ERROR }
            .syncTo(presenting.connectionStatusSubject)

        prefs.paymentProfiles
            .observe()
            .map { it.hasOnlyPersonalProfile() }
            .syncTo(presenting.hasOnlyPersonalProfileSubject)
    }

    override fun setSynovia(isVisible: Boolean) {
        visible = isVisible
    }

    override fun setProgress(value: Float) {
        // value is taken as a 0..1 fraction scaled to an alpha byte, e.g. 0.5 gives 127 since
        // toInt truncates 127.5.
        val color = ContextCompat.getColor(context, R.color.statusBarColorMap).withAlpha((value * 255).toInt())
        // The tinted colour is stored in the router's item cache under the status-bar key for the
        // registry.
        router.itemCache.setValue(
            statusBarColor(ActionableItem.registry),
            SpecificStatusBarColor(color, true)
        )
    }

    /**
     * Pads the map by the given top and bottom insets, then moves the camera to the route origin
     * with the new padding in place.
     */
    override fun setRange(top: Int, bottom: Int) {
        map.setPadding(Rect(0, top, 0, bottom))
        map.moveCamera(
            MapAction.MoveAction(initParams.request.route.origin.location.toLatLng()),
            "MOVE"
        )
    }

    override fun showLoop() {
        listener.onRideDispatched()
    }

    override fun hideLoop() {
        listener.onRideCompleted()
    }

    /**
     * Accepts the current suggestion only if one was published and carries a token; otherwise,
     * including after a status clear, nothing happens.
     */
    override fun showSearching() {
        presenting.alternativeRideSuggestionSubject.value
            ?.let { it.value?.token }
            ?.run {
                listener.onSuggestionAccepted(this)
            }
    }

    override fun showDone() {
        listener.onCloseRequested()
    }

    interface Listener {
        fun onCloseRequested()
        fun onRideDispatched()
        fun onRideCompleted()
        fun onSuggestionAccepted(suggestionToken: String)
        fun onCancelRequested()
    }

    /**
     * Behavior subjects replay their latest value to each new view subscriber; backPressSubject is
     * a PublishSubject, so presses emitted before the view subscribes are lost.
     */
    class PresentingState {
        val rideSubject: BehaviorSubject<RideDTO> = BehaviorSubject.create()
        val rideStatusSubject: BehaviorSubject<RideDTO.RideStatus> = BehaviorSubject.create()
        val connectionStatusSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

        val alternativeRideSuggestionSubject: BehaviorSubject<Optional<UserSubscribeRideEvent.AlternativeRideSuggestionPayload>> =
            BehaviorSubject.create()

        val backPressSubject: PublishSubject<Unit> = PublishSubject.create()
        val hasOnlyPersonalProfileSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val dispatchingStatusTextSubject: BehaviorSubject<String> = BehaviorSubject.create()

        // The names PendingView reads the subjects under.
        val rideStream: Observable<RideDTO> get() = rideSubject
        val rideStatusStream: Observable<RideDTO.RideStatus> get() = rideStatusSubject
        val connectionStatusStream: Observable<Boolean> get() = connectionStatusSubject
        val alternativeRideSuggestion: Observable<Optional<UserSubscribeRideEvent.AlternativeRideSuggestionPayload>>
            get() = alternativeRideSuggestionSubject
        val backPressEventSubject: Observable<Unit> get() = backPressSubject
        val hasOnlyPerson: Observable<Boolean> get() = hasOnlyPersonalProfileSubject
        val dispatchingStatusText: Observable<String> get() = dispatchingStatusTextSubject

    }

    // The ride state's streams and the analytics instance under the names this presenter reads them by.
    private fun RideRepository.RideState.observeCurrentRide(): Observable<RideDTO> = asObservable2()

    private val RideRepository.RideState.alternativeRideSuggestions
        get() = alternativeSuggestionSubject

    private val RideRepository.RideState.currentRide: RideDTO
        get() = getRide()

    private val AbstractViewAnalytics.firebaseAnalytics
        get() = analytics

    companion object {
        /**
         * The only map tag enabled while pending, also the tag used when moving the camera in
         * setRange.
         */
        private val moveModes = listOf("MOVE")
    }
}
