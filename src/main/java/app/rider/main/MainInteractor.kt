/*
 * Runs the main screen of the rider app. When it becomes active it sends the user back into an
 * ongoing ride or unexpired ride request through the cab or synovia flow. Otherwise it attaches
 * home and, on the first pass, runs a chain of home-entry steps. Child flows report back through
 * the inner listener classes, which detach their screen and call returnToHome, so home is attached
 * again. Drawer state passes through DrawerStateHolder's subjects and DrawerHandler's counters,
 * and child screens that finish emit destroyEvents. getUserStatusShared merges overlapping
 * user-status requests into one call, guarded by stateLock.
 */
package app.rider.main

import android.content.Context
import app.rider.api.RideContext as ApiController
import app.rider.api.ThrowableCallback as ApiOnError
import app.rider.api.PreferencesStore as Prefs
import app.common.RiderToast
import app.rider.api.RideSubscriptionManager as ScheduledRideGrpcController
import app.rider.api.WebLinkFactory as Urls
import app.alert.AlertDialogFactory
import app.di.session.RideAnalytics as EventLogger
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator as WebBrowserController
import app.map.overlay.MapLifecycleBinder as RiderMapViewManager
import app.di.BoolCombiner as GpsAvailabilityStream
import app.di.LocationRepository as LocationController
import app.ride.fee.RideTier as RideType
import app.rib.interactor.RibInteractor
import app.core.ValueHolder
import com.uber.rib.core.Bundle as RibBundle
import app.lifecycle.LifecycleEvent as ActivityLifecycle
import app.lifecycle.LifecycleEventSource as ActivityLifecycleProvider
import app.lifecycle.ActiveState as InteractorLifecycle
import app.lifecycle.ActiveStateSource as RibLifecycleProvider
import app.permission.request.PermissionRequester as PermissionDispatcher
import app.location.settings.SettingsResolver
import app.rib.actionable.ActivityStateSource as ActionableItem
import app.rib.actionable.ActionableValueHolder
import app.rx.holders.SubjectDataHolder as Variable
import app.util.andThenDefer
import app.rx.holders.update
import app.rx.holders.asObservable
import app.prefs.storage.getOrNull
import app.prefs.storage.asObservable
import app.prefs.storage.delete
import app.rider.api.getNoticeVersion
import app.util.subscribeBy
import kr.co.talvatix.libs.kotlin.isPresent
import app.util.mapNotNull
import app.util.observeOnMain
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.actions.subscribeOnMain
import app.review.dropoff.AppReviewInteractor
import app.rider.cab.flow.ViewGroupHolder as CabInitParams
import app.rider.cab.flow.RideRequestPresenter as CabInteractor
import app.synovia.di.SynoviaInteractor
import f.a.a.a.a.a.a.payment.UnpaidBuilder as FailedPaymentBuilder
import f.a.a.a.a.a.a.payment.UnpaidInteractor as FailedPaymentInteractor
import app.home.HomeViewBuilder
import app.home.HomeInteractor
import app.rider.main.MainViewBuilder.AddressedLocationStream as AddressedMyLocationStream
import kr.co.talvatix.tada.rider.root.main.details.DetailsActionableItem as MenuActionableItem
import app.payment.creator.PaymentMethodCreatorInteractor
import rider.routeeditor.locationtype.RouteLocationType as PlaceField
import app.rider.main.settlement.SettlementInteractor
import app.rider.web.WebPage
import autodispose2.autoDispose
import com.google.android.gms.location.LocationRequest
import com.google.firebase.analytics.ktx.logEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountResult
import kr.co.talvatix.tada.model.server.UserGetNoticeVersionParams
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.rider.map.RiderMapView
import kr.co.talvatix.tada.rider.root.main.MainRouter
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixActionableItem

/**
 * Coordinates Main screen's business logic.
 */
class MainInteractor :
    RibInteractor<PresentingHolder, MainRouter>(),
    CouponCallbacks,
    MainStreamProvider {

    /**
     * Used for drawer communication.
     */
    interface DrawerController {
        fun attachDrawerRib(ribLifecycleProvider: RibLifecycleProvider)

        fun openDrawer()

        fun closeDrawer()
        fun observeDrawerEvents(): Observable<Unit>
    }

    /**
     * Requests to move the drawer, sent on DrawerStateHolder.transitions. The flag tells the
     * receiver whether to animate.
     */
    sealed class Transition {
        data class Open(val animated: Boolean) : Transition()
        data class Close(val animated: Boolean) : Transition()
    }

    /**
     * Holds drawer state.
     */
    class DrawerStateHolder {
        /**
         * Starts CLOSED. As a BehaviorSubject it gives each new subscriber the latest state at
         * once.
         */
        val state: BehaviorSubject<DrawerState> = BehaviorSubject.createDefault(DrawerState.CLOSED)
        /**
         * A PublishSubject, so a transition reaches only the subscribers present when it is sent
         * and is never replayed.
         */
        val transitions: PublishSubject<Transition> = PublishSubject.create<Transition>()
    }

    enum class DrawerState {
        OPENED,
        CLOSED,
        /**
         * Set by attachDrawerRib once at least one drawer RIB is active.
         */
        FREE
    }

    inner class DrawerHandler : DrawerController {
        val interactor: MainInteractor get() = this@MainInteractor
        /**
         * Written by setProgressVisible and read by handleBackPress to decide whether back closes
         * the drawer.
         */
        var isOpened: Boolean = false
        var drawersOpened: Int = 0
        /**
         * Drawer slide offset, starting at 0. didBecomeActive reacts to offset 0 and to mapped
         * changes of it.
         */
        var drawerSlideSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(0F)
        val drawerEvents: PublishSubject<Unit> = PublishSubject.create<Unit>()

        /**
         * Counts drawer RIBs that are currently active in drawersOpened. The first ACTIVE moves
         * the state to FREE, and when the count drops back to 0 the state returns to CLOSED.
         * Example: two RIBs go ACTIVE (count 2, FREE sent once), one goes inactive (count 1, no
         * change), then the other (count 0, CLOSED). gestureDrawerOpened stops a non-active event
         * from decrementing for a RIB that never became active. distinctUntilChanged stops a
         * repeated ACTIVE from counting twice. takeUntil delivers the INACTIVE event and then ends
         * the subscription.
         */
        override fun attachDrawerRib(ribLifecycleProvider: RibLifecycleProvider) {
            val gestureDrawerOpened = ValueHolder(false)
            ribLifecycleProvider.valueStream()
                .distinctUntilChanged()
                .takeUntil { it == InteractorLifecycle.INACTIVE }
                .observeOnMain()
                .autoDispose(this@MainInteractor)
                .subscribe { lifecycle ->
                    if (lifecycle == InteractorLifecycle.ACTIVE) {
                        gestureDrawerOpened.value = true
                        if (drawersOpened == 0) {
                            drawerState.state.onNext(DrawerState.FREE)
                        }
                        drawersOpened++
                    } else if (gestureDrawerOpened.value) {
                        drawersOpened--
                        if (drawersOpened == 0) {
                            drawerState.state.onNext(DrawerState.CLOSED)
                        }
                    }
                }
        }

        /**
         * Only emits an animated Open on drawerState.transitions. Whoever subscribes there moves
         * the drawer.
         */
        override fun openDrawer() {
            drawerState.transitions.onNext(Transition.Open(animated = true))
        }

        override fun closeDrawer() {
            drawerState.transitions.onNext(Transition.Close(animated = true))
        }

        override fun observeDrawerEvents(): Observable<Unit> = drawerEvents
    }

    /**
     * Starts with an empty Optional rather than no value.
     */
    class InteractorTripHolder : Variable<Optional<UserGetActiveTripCountResult>>(Optional(null))
    /**
     * Has no initial value. startHomeFlow runs its entry steps only when this is not false, and
     * the coupon alert waits for it to be true.
     */
    class TripCountState : Variable<Boolean>()

    inner class HomeListener : HomeInteractor.HomeListener {

        override fun openSynovia() {
            startSynoviaFlow()
        }

        override fun openCab() {
            // Opening the cab from home starts with the destination field selected.
            startCabFlow(CabInitParams.Params(PlaceField.DESTINATION))
        }
    }

    inner class CabListener : CabInteractor.RideRequestListener {

        override fun onRequestReset() {
            // Every end of a ride request (reset, state change, cancel, completion) goes back to
            // home the same way.
            returnToHome()
        }

        fun onPaymentFailed() {
            // The subscription is tied to this interactor's lifetime through autoDispose.
            handleFailedPayments().autoDispose(this@MainInteractor).subscribe()
        }

        override fun onRideStateChanged() {
            returnToHome()
        }

        override fun onRequestCanceled() {
            returnToHome()
        }

        override fun onRequestCompleted() {
            returnToHome()
        }
    }

    inner class SynoviaListener : SynoviaInteractor.Listener {
        fun onPaymentFailed() {
            handleFailedPayments().autoDispose(this@MainInteractor).subscribe()
        }

        override fun close() {
            returnToHome()
        }

        override fun onClosed() {
            returnToHome()
        }

        // The synovia flow restores its own ride; nothing is left for main to do.
        override fun onRestore() {
        }
    }

    inner class FailedPaymentListener : FailedPaymentInteractor.UnpaidListener {

        /**
         * Emitting here completes userStatusPopupSubject's waiters, which are the flows waiting
         * for the unpaid screen to finish.
         */
        override fun onResolved() {
            destroyEvents.onNext(Unit)
        }
    }

    inner class PaymentMethodCreatorListener : PaymentMethodCreatorInteractor.Listener {

        override fun onSkipped() {
            // Clears the flag first so card entry is not offered again after sign-up. It then
            // removes the screen and signals communicationEvents.
            prefs.showEnterCardAfterSignUp.set(false)
            router.detachPaymentMethodCreator()
            communicationEvents.onNext(Unit)
        }

        override fun onPaymentMethodCreated(paymentMethod: PaymentMethodDTO) {
            // Creating a method ends the same way as skipping.
            onSkipped()
        }
    }

    inner class SettlementListener : SettlementInteractor.Listener {

        override fun onDismissed() {
            // Dismissing and finishing settlement both signal destroyEvents.
            destroyEvents.onNext(Unit)
        }

        override fun onDone() {
            destroyEvents.onNext(Unit)
        }
    }

    inner class AppReviewListener : AppReviewInteractor.AppReviewListener {

        override fun onFeedbackEmailSent() {
            // All five review outcomes close the review identically.
            closeAppReview()
        }

        override fun onStoreRatingOpened() {
            closeAppReview()
        }

        override fun onCanceled() {
            closeAppReview()
        }

        override fun onRatingDeclined() {
            closeAppReview()
        }

        override fun onClosed() {
            closeAppReview()
        }
    }

    /**
     *  인터랙터 관련
     */
    @Inject lateinit var prefs: Prefs
    /**
     * Injected fields, which must not be read before injection, or a lateinit access error is
     * thrown.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var activityLifecycleProvider: ActivityLifecycleProvider
    @Inject lateinit var apiController: ApiController
    @Inject lateinit var apiOnError: ApiOnError
    @Inject lateinit var permissionDispatcher: PermissionDispatcher
    @Inject lateinit var addressedMyLocationStream: AddressedMyLocationStream
    @Inject lateinit var settingsResolver: SettingsResolver
    @Inject lateinit var locationController: LocationController
    @Inject lateinit var gpsAvailabilityStream: GpsAvailabilityStream
    @Inject lateinit var eventLogger: EventLogger
    @Inject lateinit var webBrowserController: WebBrowserController
    @Inject lateinit var alertManager: AlertDialogFactory
    @Inject lateinit var urls: Urls
    @Inject lateinit var mapViewManager: RiderMapViewManager
    @Inject lateinit var scheduledRideGrpcController: ScheduledRideGrpcController

    // 주문뷰 상태에 따라 dispose 하기위해 필요
    var rideDisposable: Disposable? = null
    /**
     * Disposed before each new subscription in startHomeFlow, so at most one coupon-alert watcher
     * runs.
     */
    private var couponAlertDisposable: Disposable? = null

    /**
     * The monitor that guards userStatusSubject in getUserStatusShared.
     */
    val stateLock = Unit
    val drawerState: DrawerStateHolder by lazy { DrawerStateHolder() }
    /**
     * The same instance is exposed as drawerController.
     */
    val drawer = DrawerHandler()
    val interactorTripHolder = InteractorTripHolder()
    val tripCountState = TripCountState()
    /**
     * Reads router.view's map view on first access of value, so the router and its view must exist
     * by then. didBecomeActive is the first reader.
     */
    val mapViewLazy = lazy { mapViewSupplier() }

    val communicationEvents: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Emitted when a screen that main attached for a required step (unpaid payments, settlement,
     * reverification) is done.
     */
    val destroyEvents: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * True until the end of the first startHomeFlow call, and false for every later one.
     */
    var firstRun: Boolean = true
    /**
     * Non-null only while a getUserStatus request started by getUserStatusShared is in flight.
     */
    var userStatusSubject: BehaviorSubject<UserGetUserStatusResult>? = null

    companion object {
        /**
         * One hour, 3,600,000 ms. It is the least time between notice-version requests in
         * didBecomeActive.
         */
        val REQUEST_NOTICE_INTERVAL: Long = TimeUnit.HOURS.toMillis(1L)

        /** Fetches the user status again and runs the flow it requires. */
        fun checkUserStatusCompletable(interactor: MainInteractor): Completable = interactor.checkUserStatus()
    }

    /** This screen's presenter-side state, as the drawer's status bar styling and its progress reach it. */
    inner class Lifecycle {
        val interactor: MainInteractor get() = this@MainInteractor
        /**
         * A PublishSubject, so progress signals are not replayed to late subscribers.
         */
        val progressEvents: PublishSubject<Unit> = PublishSubject.create<Unit>()
    }

    val presenterLifecycle: Lifecycle by lazy { Lifecycle() }

    /** Whether the main screen is enabled, as the child screens given it read it. */
    class FlagState {
        /**
         * Has no initial value until something sets it.
         */
        val enabled = Variable<Boolean>()
    }

    @JvmField
    val flagState = FlagState()
    val mainState: FlagState get() = flagState

    /** Asks for safety registration. */
    val shouldRegisterSafety: com.jakewharton.rxrelay3.BehaviorRelay<Boolean> = com.jakewharton.rxrelay3.BehaviorRelay.create()

    /** The tutorial popup's state: a value on shown is stored as whether the tutorial content is still to be fetched. */
    inner class TutorialStore {
        // Every emission is written to prefs.shouldGetTutorialContent. The subscription is made
        // when the lazy TutorialStore is first built, so values sent before then cannot occur.
        val shown: PublishSubject<Boolean> = PublishSubject.create<Boolean>().also { subject ->
            subject.subscribe { prefs.shouldGetTutorialContent.set(it) }
        }
    }

    val tutorialStore: TutorialStore by lazy { TutorialStore() }

    /** After a new ride was requested: the request panel is shown until it closes. */
    fun interactAfterCreateNewRide(): Completable =
        Completable.defer { MainRouterSupplier<Any>(this).get() as io.reactivex.rxjava3.core.CompletableSource }

    // The listeners under the names this screen's component (DaggerMainComponent) builds them by.
    inner class HomeCallbacks : CabInteractor.RideRequestListener by CabListener()
    /**
     * Each `by XListener()` creates a new listener per callbacks object. Because the listeners are
     * inner, every call still lands on this interactor.
     */
    inner class SynoviaCallbacks : SynoviaInteractor.Listener by SynoviaListener()
    inner class FavoritesCallbacks : FailedPaymentInteractor.UnpaidListener by FailedPaymentListener()
    inner class MenuCallbacks : HomeInteractor.HomeListener by HomeListener()
    inner class PaymentMethodCallbacks : PaymentMethodCreatorInteractor.Listener by PaymentMethodCreatorListener()
    inner class CouponCallbacks : AppReviewInteractor.AppReviewListener by AppReviewListener()

    /** The reverification is over, verified or skipped: its screen goes and the user status check goes on. */
    inner class InputCallbacks : app.reverify.phone.ReverifyInteractor.ReverifyListener {
        override fun onVerified() {
            router.detachReverifyPhoneNumber()
            destroyEvents.onNext(Unit)
        }

        override fun onSkip() {
            router.detachReverifyPhoneNumber()
            destroyEvents.onNext(Unit)
        }
    }

    /**
     * The same DrawerHandler as drawer, seen only through the DrawerController interface.
     */
    @JvmField
    val drawerController: DrawerController = drawer

    /** Where API errors of the main screen's own calls go. */
    val errorHandler: ApiOnError get() = apiOnError

    /** The location settings check runs against the settings resolver. */
    val locationSettingsController: SettingsResolver get() = settingsResolver

    /** A screen that main attaches for a required action is done when this emits (see FailedPaymentListener). */
    val userStatusPopupSubject: Observable<Unit> get() = destroyEvents

    /**
     * True while this RIB is active and its screen is resumed, false otherwise (see RibInteractor.observeActiveState).
     */
    fun getRibResumeObservable(screenLifecycleProvider: app.lifecycle.ScopeSource): Observable<Boolean> =
        observeActiveState(screenLifecycleProvider)

    /** Starts location updates once the location settings are known. */
    fun startLocationUpdates() = requestLocationUpdates()

    /**
     * On each activity start: records again whether location permission is granted (it may have been
     * changed in the system settings meanwhile). The location settings are checked on resume.
     */
    fun handleStart() {
        val granted = try {
            // Any exception from the permission check counts as not granted.
            permissionDispatcher.checkPermission("android.permission.ACCESS_FINE_LOCATION") is app.permission.request.PermissionRequester.PermissionStatus.Granted
        } catch (e: Throwable) {
            false
        }
        gpsAvailabilityStream.locationPermissionGranted.set(granted)
    }

    /**
     * map view에 대한 헬퍼함수
     */
    private fun mapViewSupplier(): RiderMapView {
        // router.view must already be built, so this is only valid after the router is attached.
        val mainRouter = router
        val mainView = mainRouter.view
        return mainView.getMapView()
    }

    /**
     * 택시 화면을 붙임
     */
    fun startCabFlow(initParams: CabInitParams) {
        // Disposes startHomeFlow's ride watcher, which would otherwise start the cab flow again
        // when a current ride appears.
        rideDisposable?.dispose()
        router.attachCab(initParams)
    }

    /**
     * 대리 화면을 가져옴
     */
    fun startSynoviaFlow() {
        // Disposes the same ride watcher as startCabFlow before attaching the synovia flow.
        rideDisposable?.dispose()
        router.attachSynovia()
    }

    //#region 인터페이스

    override val valueStream: Observable<app.lifecycle.ActiveState>
        get() = valueStream()

    override fun hideProgress() {
    }

    override fun observeResult(): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        // handleFailedPayments swallows its errors, so this Single succeeds once the check ends,
        // whether or not an unpaid screen was attached.
        val single = handleFailedPayments()
            .toSingle { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this) }
        return ActionableValueHolder.from(single)
    }

    override fun observeToggle(deepLink: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        // Deferred until subscription and run on the main thread. The item is emitted only after
        // the page open has returned.
        val open = Completable.fromCallable {
            webBrowserController.open(WebPage.DeepLink(deepLink))
        }.subscribeOnMain()
        val single = open.andThen(
            Single.just(ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this))
        )
        return ActionableValueHolder.from(single)
    }

    override fun observeSetting(code: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        // The code is prefilled before the request, so it remains if registration fails. On
        // success the alert becomes pending and startHomeFlow shows it once home is ready.
        prefs.prefilledCouponCode.set(code)
        val single = apiController.registerCoupon(code)
            .observeOnMain()
            .doOnSuccess {
                prefs.couponRegisteredAlertPending.set(true)
                prefs.prefilledCouponCode.delete()
            }
            .doOnError { error ->
                prefs.showEnterCardAfterSignUp.asObservable()
                    .filter(EnterCardFilter)
                    .take(1)
                    .autoDispose(this)
                    .subscribeBy(onNext = CouponErrorListener(this, error))
            }
            .map { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this) }
        return ActionableValueHolder.from(single)
    }

    override fun observeDetails(): ActionableValueHolder<ActionableValueHolder.Sentinel, MenuActionableItem> {
        // Empty when the menu is not attached or its interactor is not a MenuActionableItem, so
        // the holder gets no item.
        val maybe = Single.just(Unit).mapNotNull {
            val item = router.menuAttachInfo.router?.interactor as? MenuActionableItem
            item?.let { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, MenuActionableItem>(ActionableValueHolder.Sentinel, it) }
        }
        return ActionableValueHolder.fromMaybe(maybe)
    }

    override fun setProgress(offset: Float) {
        // Feeds the drawer slide streams subscribed in didBecomeActive.
        drawer.drawerSlideSubject.onNext(offset)
    }

    override fun setProgressVisible(opened: Boolean) {
        drawer.isOpened = opened
    }

    override fun handleBackPress(): Boolean {
        // An open drawer consumes the back press by closing it with animation, and nothing else
        // handles it.
        if (drawer.isOpened) {
            drawerState.transitions.onNext(Transition.Close(true))
            return true
        }
        return super.handleBackPress()
    }

    override fun willResignActive() {
        super.willResignActive()
        // Pairs with startObserving in didBecomeActive, so scheduled-ride observation only runs
        // while this RIB is active.
        scheduledRideGrpcController.stopObserving()
    }

    override fun observeRootState(): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        val single = Single.fromCallable {
            // Attachment happens on subscription, not when this method is called.
            router.attachFavoritePlaceManagement()
            ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this)
        }
        return ActionableValueHolder.from(single)
    }

    override fun observeEvent(next: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        // The URL is built when this method is called. Opening it waits for subscription and
        // happens on the main thread.
        val single = Single.just(urls.getHelpRequest(next = next))
            .observeOnMain()
            .doOnSuccess { webBrowserController.open(it) }
            .map { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this) }
        return ActionableValueHolder.from(single)
    }

    override fun observeChange(next: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        // Same pattern as observeEvent, with the trip request URL.
        val single = Single.just(urls.getTripRequest(next = next))
            .observeOnMain()
            .doOnSuccess { webBrowserController.open(it) }
            .map { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this) }
        return ActionableValueHolder.from(single)
    }

    override fun observeStatus(): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        val single = Single.fromCallable {
            // The emitted item is the attached child's interactor, not this one.
            val item = router.attachQuataTix(true).interactor as QuataTixActionableItem
            ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, item)
        }
        return ActionableValueHolder.from(single)
    }

    override fun observeSelection(text: String): ActionableValueHolder<ActionableValueHolder.Sentinel, ActionableItem> {
        val single = Single.just(Unit)
            .observeOnMain()
            .doOnSuccess {
                // Shown on the main thread after subscription.
                RiderToast.makeText(context, text, RiderToast.Duration.SHORT).show()
            }
            .map { ActionableValueHolder.Data<ActionableValueHolder.Sentinel, ActionableItem>(ActionableValueHolder.Sentinel, this) }
        return ActionableValueHolder.from(single)
    }

    //#endregion

    /**
     * 메인화면 관련함수
     */

    override fun didBecomeActive(savedInstanceState: RibBundle?) {
        super.didBecomeActive(savedInstanceState)
        // Every time this RIB is active and resumed, the user status is fetched again. switchMap
        // drops a check still running from an earlier resume, and errors are dropped so the stream
        // survives a failed request.
        getRibResumeObservable(router.ribLifecycle())
            .filter { it }
            .switchMapCompletable {
                getUserStatusShared().ignoreElement().onErrorComplete()
            }
            .autoDispose(this)
            .subscribe()

        // The map is bound to the view's detach lifecycle, so map setup follows the view rather
        // than this interactor.
        mapViewManager.init(
            mapViewLazy.value,
            router.view.getViewDetachLifecycleProvider().lifecycle(),
            this
        )

        // The menu is attached before the drawer slide streams start.
        router.attachMenu()
        // An offset of exactly 0 means the drawer is fully closed.
        drawer.drawerSlideSubject
            .filter { it == 0f }
            .autoDispose(this)
            .subscribeBy(onNext = DrawerClosedListener(drawer))
        // Slide offsets are mapped and deduplicated, so the listener sees only changes of the
        // mapped value.
        drawer.drawerSlideSubject
            .map(DrawerSlideMapper)
            .distinctUntilChanged()
            .autoDispose(this)
            .subscribeBy(onNext = DrawerSlideListener(drawer))

        scheduledRideGrpcController.startObserving()

        // A failed check is treated as not granted.
        val locationPermissionGranted = try {
            permissionDispatcher.checkPermission("android.permission.ACCESS_FINE_LOCATION") ==
                PermissionDispatcher.PermissionStatus.Granted
        } catch (e: Throwable) {
            false
        }
        gpsAvailabilityStream.locationPermissionGranted.update(locationPermissionGranted)

        // Resume handling is run through ResumeSingleMapper and its result goes to
        // ResumeResultListener.
        getRibResumeObservable(router.ribLifecycle())
            .filter(ResumeFilter)
            .flatMapSingle(ResumeSingleMapper(this))
            .autoDispose(this)
            .subscribeBy(onNext = ResumeResultListener(this))

        // Only locations passing MyLocationFilter that differ from the previous one reach the
        // listener.
        locationController.myLocation()
            .filter(MyLocationFilter)
            .distinctUntilChanged()
            .autoDispose(this)
            .subscribeBy(onNext = MyLocationListener(this))

        // Activity START events are handled on the main thread.
        activityLifecycleProvider.valueStream()
            .filter { it == ActivityLifecycle.START }
            .observeOnMain()
            .autoDispose(this)
            .subscribeBy(onNext = ActivityStartListener(this))

        // 진행 중인 탑승이나 요청이 있으면 해당 화면으로 복귀
        val ride = prefs.rideHandler.currentRide.getOrNull()
        val rideRequest = prefs.currentRideRequest.get()
        // A stored ride wins over a request. Example: a ride with synovia true goes to the synovia
        // flow, and any other ride goes to cab. With no ride, an unexpired request whose rideType
        // equals SYNOVIA's name goes to synovia, and any other type goes to cab. Otherwise home
        // starts.
        if (ride != null) {
            val synovia = ride.synovia
            if (synovia != null && synovia.value) {
                startSynoviaFlow()
            } else {
                startCabFlow(CabInitParams.Default)
            }
        } else if (rideRequest != null && !rideRequest.isExpired()) {
            if (rideRequest.rideType == RideType.SYNOVIA.name) {
                startSynoviaFlow()
            } else {
                startCabFlow(CabInitParams.Default)
            }
        } else {
            // Only an expired request is deleted. A missing request goes straight to home.
            if (rideRequest != null && rideRequest.isExpired()) {
                prefs.currentRideRequest.delete()
            }
            startHomeFlow()
        }

        getRibResumeObservable(router.ribLifecycle())
            .filter { it }
            .filter {
                // Throttles the notice request. Example: a last fetch 30 minutes ago gives
                // 1,800,000 ms, which is not above 3,600,000, so no request is sent.
                System.currentTimeMillis() - prefs.lastGetNoticeVersionDate.get() > REQUEST_NOTICE_INTERVAL
            }
            .flatMapMaybe {
                // Errors go to apiOnError and become an empty Maybe, so the resume stream keeps
                // running.
                apiController.getNoticeVersion(UserGetNoticeVersionParams(prefs.lastNoticeVersion.get()))
                    .doOnError(apiOnError)
                    .toMaybe()
                    .onErrorResumeWith(Maybe.empty())
            }
            .autoDispose(this)
            .subscribeBy()

        // On each resume, app_open is logged with the first addressed location available.
        getRibResumeObservable(router.ribLifecycle())
            .filter { it }
            .switchMapMaybe { addressedMyLocationStream.asObservable().firstElement() }
            .autoDispose(this)
            .subscribeBy(onNext = { location ->
                eventLogger.analytics.logEvent("app_open") {
                    param("lng", location.lng)
                    param("lat", location.lat)
                    param("address", location.address)
                    param("name", location.name)
                }
            })
    }

    /**
     * 홈 화면을 붙이고, 처음 한 번은 홈 진입 시 확인 단계들을 차례로 실행함
     */
    fun startHomeFlow() {
        // Captured before firstRun is cleared at the end, because the entry steps run later and
        // need the value from this call.
        val wasFirstRun = firstRun
        // Setting false at once keeps a second call from starting another chain while one runs.
        // Every step's errors are completed, so a failing step never stops the next one. The chain
        // is cut short when the current-ride observable emits, and HomeEntryFinishAction runs on
        // completion, cancellation or disposal.
        if (tripCountState.get() != false) {
            tripCountState.update(false)
            Completable.complete()
                .andThenDefer(HomeEntryStep(this))
                .onErrorComplete()
                .andThenDefer(HomeEntryFirstRunStep(0, this, wasFirstRun))
                .onErrorComplete()
                .andThenDefer(HomeEntryFollowUpStep(this))
                .onErrorComplete()
                .andThenDefer(HomeEntryFirstRunStep(1, this, wasFirstRun))
                .onErrorComplete()
                .andThenDefer(HomeEntryFirstRunStep(2, this, wasFirstRun))
                .onErrorComplete()
                .takeUntil(
                    Observable.create(CurrentRideOnSubscribe(prefs.rideHandler.currentRide.asObservable()))
                        .take(1)
                        .ignoreElements()
                )
                .doFinally(HomeEntryFinishAction(this))
                .autoDispose(this)
                .subscribe()
        }

        // On the first call firstRun is still true here.
        router.attachHome(HomeViewBuilder.InitParams(addressedMyLocationStream.get(), firstRun))

        // Starts the cab flow once a current ride appears. start*Flow disposes this watcher
        // through rideDisposable before attaching a flow.
        rideDisposable = prefs.rideHandler.currentRide.asObservable()
            .filter { it.isPresent() }
            .firstElement()
            .observeOnMain()
            .autoDispose(this)
            .subscribeBy(onSuccess = { startCabFlow(CabInitParams.Default) })

        couponAlertDisposable?.dispose()
        // The alert shows only when it is pending and home is ready. switchMap drops an alert in
        // progress when either value changes, and showCouponRegisteredAlert clears pending first
        // so the next emission does not show it again.
        couponAlertDisposable = Observables.combineLatest(
            prefs.couponRegisteredAlertPending.asObservable(),
            tripCountState.asObservable()
        )
            .switchMapCompletable { (alertPending, homeReady) ->
                if (alertPending && homeReady) {
                    showCouponRegisteredAlert()
                } else {
                    Completable.complete()
                }
            }
            .observeOnMain()
            .autoDispose(this)
            .subscribe()

        firstRun = false
    }

    /**
     * 진행 중인 사용자 상태 요청이 있으면 그 결과를 함께 받음
     */
    fun getUserStatusShared(): Single<UserGetUserStatusResult> {
        // Callers that arrive while a request is in flight share its result. Example: two calls
        // before the response make one request, and a call after it resolves makes a new one.
        synchronized(stateLock) {
            val savedSubject = userStatusSubject
            if (savedSubject != null) {
                return savedSubject.take(1).firstOrError()
            }
            val subject = BehaviorSubject.create<UserGetUserStatusResult>()
            userStatusSubject = subject
            // Subscribed while the lock is held. The callbacks take the same monitor, which is
            // reentrant on the same thread. Because BehaviorSubject replays its last value or
            // error, the returned Single still gets the result even if the response arrives during
            // subscribe.
            apiController.getUserStatus()
                .autoDispose(this)
                .subscribeBy(
                    onError = {
                        subject.onError(it)
                        synchronized(stateLock) {
                            userStatusSubject = null
                        }
                    },
                    onSuccess = {
                        subject.onNext(it)
                        synchronized(stateLock) {
                            userStatusSubject = null
                        }
                    }
                )
            return subject.take(1).firstOrError()
        }
    }

    fun handleFailedPayments(): Completable {
        // All three requests must succeed, but only the failed-payment list is used. An empty list
        // completes without attaching, and any error is reported to apiOnError and then swallowed.
        return Singles.zip(
            apiController.listFailedPayments(),
            apiController.listPaymentProfiles(),
            apiController.listPaymentMethods()
        )
            .map { it.first }
            .mapNotNull { element -> element.firstOrNull() }
            .observeOnMain()
            .doOnSuccess { router.attachFailedPayment(FailedPaymentBuilder.InitParams(it)) }
            .doOnError(apiOnError)
            .ignoreElement()
            .onErrorComplete()
    }

    fun requestLocationUpdates() {
        // Updates are requested every 300 ms. Errors are ignored.
        val request = LocationRequest().setPriority(100).setInterval(300L)
        locationController.requestLocationUpdates(request, false)
            .autoDispose(this)
            .subscribeBy(onError = {})
    }

    fun closeAppReview() {
        // Clearing the flag keeps the review from being offered again.
        prefs.appReviewPending.set(false)
        router.detachAppReview()
    }

    fun returnToHome() {
        // The cab or synovia flow that ended leaves the screen before home comes back.
        router.detachRideFlows()
        // The ride flows are detached first, then home is attached, then location updates restart,
        // and finally the stored ride request is deleted.
        startHomeFlow()
        requestLocationUpdates()
        prefs.currentRideRequest.delete()
    }

    fun showCouponRegisteredAlert(): Completable {
        // Cleared before the dialog is built, so a repeated pending emission cannot queue a second
        // alert. Dialog errors are swallowed.
        prefs.couponRegisteredAlertPending.set(false)
        return alertManager.buildDialog(CouponRegisteredAlertContent)
            .observeResult()
            .flatMapCompletable(CouponRegisteredAlertResultHandler(this))
            .onErrorComplete()
    }

    fun checkUserStatus(): Completable {
        // The shared status is turned into a Maybe, errors go to UserStatusFallback, and the
        // result is handled on the main thread. Any remaining error completes quietly.
        return Maybe.create(UserStatusOnSubscribe(getUserStatusShared()))
            .onErrorResumeNext(UserStatusFallback(this))
            .observeOnMain()
            .flatMapCompletable(UserStatusHandler(this))
            .onErrorComplete()
    }
}
