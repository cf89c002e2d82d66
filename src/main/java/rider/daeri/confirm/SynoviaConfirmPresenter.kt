/*
 * Runs the confirm step of a Synovia ride request: it loads the user's vehicles and payment
 * profiles, picks a default of each, fetches a fare estimation for the route, draws the route on
 * the map, and on submit runs a series of checks and dialogs before handing a finished RideRequest
 * to the listener. The current selection lives in the BehaviorSubjects of PresentingState, and
 * nearly every handler follows the same pattern: update a subject, then call updateEstimation so
 * the estimation matches the selection. Child screens (payment options, coupons, vehicle selector
 * and register, tag selector, reason editor, business verification) report back through the inner
 * handler classes. Most of them either change the selection or complete a step that submitRequest
 * is waiting on. openStore must run before anything reads presenting.estimation with a non-null
 * assertion.
 */
package rider.synovia.confirm

import android.app.Dialog
import android.content.Context
import android.graphics.Rect

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.model.logging.UserRideAvailabilityIssuePayload
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmRouter

import com.uber.rib.core.Bundle as SavedState
import app.rider.main.Route
import app.coupon.management.CouponManagementPresenter
import app.coupon.management.CouponManagementBuilder.InitParams as CouponSelectorParams
import app.synovia.request.di.SynoviaRequestInteractor.SelectedVehicleStream
import app.ride.requesttag.TagSelectorInteractor
import app.vehicle.selector.VehicleSelectorInteractor
import payment.option.PaymentOption
import app.payment.option.selector.PaymentOptionSelectorInteractor
import rider.payment.options.PaymentOptionsParams
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import app.menu.vehiclecreator.VehicleCreatorInteractor
import app.rider.api.RideContext as ApiController
import app.rider.api.ThrowableCallback as ApiOnError
import app.rider.api.PreferencesStore as Prefs
import app.alert.AlertDialogFactory as AlertManager
import app.alert.AlertDialog as TadaAlertDialog
import dialogform.DialogFormListener
import app.util.andThenDefer
import tada.app.ext.confirmButton
import app.util.getNameOrAddress
import tada.app.ext.negativeButton
import app.util.observeOnMain
import tada.app.ext.positiveButton
import tada.app.ext.setUpMyLocationOverlay
import tada.app.ext.showUntilInactive
import app.util.toLatLng
import app.util.toPaymentMethodWrapper
import app.util.toStringValue
import app.util.untilInactive
import app.di.session.RideAnalytics as EventLogger
import app.map.overlay.InfoWindowFactory
import app.map.overlay.MapPointerListener
import tada.app.map.MapViewportConfig
import tada.app.map.MarkerOverlay
import tada.app.map.RouteMarkers
import tada.app.map.overlay.RoutePreviewOverlay
import tada.app.util.DurationUtils
import app.di.BoolCombiner as GpsAvailabilityStream
import app.di.LocationRepository as LocationController
import app.di.SensorSource as SensorController
import app.ui.state.ViewState as ApiStatus
import app.map.base.ZoomMode as MapMode
import app.map.base.MyLocationMode
import app.ride.fee.PaymentSource as PaymentMethod
import app.rib.interactor.RibInteractor as TadaRibPresenter
import app.lifecycle.LifecycleEvent as ActivityLifecycleEvent
import app.lifecycle.LifecycleEventSource as ActivityLifecycleProvider
import app.util.mapNotNull
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rib.retry.Quadruple

class SynoviaConfirmPresenter : TadaRibPresenter<SynoviaConfirmPresentable, SynoviaConfirmRouter>(), SynoviaConfirmListener {

    /**
     * Created on first access, so every handler and the view share one set of subjects for the
     * presenter's lifetime.
     */
    val presenting: PresentingState by lazy { PresentingState() }

    /**
     * Holds the current confirm-screen selection; every subject except estimation and
     * estimationApiStatus has a default, so combineLatest consumers and value reads with !! see a
     * value right away.
     */
    class PresentingState {
        /**
         * Has no default, so subscribers get nothing until openStore emits; it holds
         * Optional(null) while an estimation is loading or when the server returns no estimations.
         */
        val estimation: BehaviorSubject<Optional<UserListRideEstimationsResult.Estimation>> = BehaviorSubject.create()
        val vehicle: BehaviorSubject<Optional<UserVehicleDTO>> = BehaviorSubject.createDefault(Optional(null))
        /**
         * True when the stored vehicle list has more than one entry; fed from prefs in
         * didBecomeActive.
         */
        val hasMultipleVehicles: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val selectedPaymentProfile: BehaviorSubject<Optional<PaymentProfileDTO>> =
            BehaviorSubject.createDefault(Optional(null))
        val selectedCoupon: BehaviorSubject<Optional<RideRequest.Coupon>> =
            BehaviorSubject.createDefault(Optional(null))
        /**
         * True only when at least one stored payment profile is not PERSONAL; it decides whether
         * the payment sheet works with whole profiles or only with payment methods.
         */
        val shouldShowProfile: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        /**
         * Set to true on any map tap and reset to false whenever route markers are drawn with the
         * location overlay hidden.
         */
        val cameraMovedByGesture: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        /**
         * Driven by trackStatus in openStore; openStore reads it to skip a second load while one
         * is InProgress.
         */
        val estimationApiStatus: BehaviorSubject<ApiStatus> = BehaviorSubject.create()
    }

    /**
     * Implemented by the parent; receives route edits by waypoint index, back navigation and the
     * final request.
     */
    interface Listener {
        fun onEditRoute(request: Route, wpIndex: Int)
        fun onBack()
        fun onRequestConfirmed(request: RideRequest)
    }

    @Inject lateinit var listener: Listener

    @Inject lateinit var context: Context
    @Inject lateinit var activityLifecycleProvider: ActivityLifecycleProvider
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var apiController: ApiController
    @Inject lateinit var apiOnError: ApiOnError
    @Inject lateinit var map: MapPointerListener
    @Inject lateinit var gpsAvailabilityStream: GpsAvailabilityStream
    @Inject lateinit var locationController: LocationController
    @Inject lateinit var sensorController: SensorController
    @Inject lateinit var alertManager: AlertManager
    @Inject lateinit var eventLogger: EventLogger
    /** The ride analytics, under the name the surge popup callbacks read it by. */
    val activityRideAnalytics: EventLogger get() = eventLogger
    @Inject lateinit var initParams: InitParams
    @Inject lateinit var selectedVehicleStream: SelectedVehicleStream
    /**
     * Stays false until the first openStore completes successfully; until then openStore prefers
     * the vehicle and payment profile ids from initParams.
     */
    private var initParamsApplied = false

    /** The holder the view reads this presenter's state through; set by the component. */
    lateinit var presenterModule: ConfirmPresenterHolder

    /**
     * Seeded from initParams in didBecomeActive and updated when the reason editor closes; its
     * value prefills the editor and is saved in lastSynoviaRideRequest.
     */
    val bizReasonSubject = BehaviorSubject.create<Optional<String>>()
    /**
     * A PublishSubject, so it only delivers text entered after submitRequest has subscribed;
     * Optional(null) means the editor was closed without submitting.
     */
    private val textInputSubject = PublishSubject.create<Optional<String>>()
    /**
     * Signals that the tag selector was closed, which ends submitRequest's wait for tags.
     */
    private val tagSelectorClosedSubject = PublishSubject.create<Unit>()

    /**
     * Delegates to the router's close.
     */
    override fun dismiss() {
        router.close()
    }

    /**
     * Leaves this screen through the parent listener.
     */
    override fun close() {
        listener.onBack()
    }

    /** Opens the request tag selector (the tag button). */
    override fun showLoading() {
        // Its only effect is attaching the tag selector through the router.
        router.attachTagSelector()
    }

    /**
     * Sets up the map and then wires all the subscriptions; each one uses untilInactive, so they
     * end when the presenter deactivates.
     */
    override fun didBecomeActive(savedInstanceState: SavedState?) {
        super.didBecomeActive(savedInstanceState)

        // Clears the map before the viewport gets this screen's overlay tags and padding.
        map.clear()
        map.setViewportConfig(
            MapViewportConfig(
                MAP_OVERLAY_TAGS,
                MapMode.DEFAULT,
                paddingLeft = 30f,
                paddingTop = 63f,
                paddingRight = 30f,
                paddingBottom = 25f
            )
        )

        // Shows the user's own position without direction under MY_LOCATION_OVERLAY_TAG, one of
        // the tags passed to the viewport above.
        setUpMyLocationOverlay(
            this,
            map,
            gpsAvailabilityStream,
            locationController,
            sensorController,
            MyLocationMode.NON_DIRECTIONAL,
            MY_LOCATION_OVERLAY_TAG
        )

        // The coupon and business reason are reset from initParams on every activation; the
        // vehicle and payment profile are chosen later by openStore.
        presenting.selectedCoupon.onNext(Optional(initParams.coupon))
        bizReasonSubject.onNext(Optional(initParams.bizReason))

        // Reload vehicles, payment profiles and the estimation whenever the activity resumes
        activityLifecycleProvider.lifecycle()
            .map { it == ActivityLifecycleEvent.RESUME }
            .distinctUntilChanged()
            .filter { it }
            .untilInactive(this)
            .subscribeBy(onNext = { openStore() })

        // all() is true for an empty list, so with no stored profiles this emits false. With one
        // PERSONAL and one BUSINESS profile it emits true.
        prefs.paymentProfiles.asObservable()
            .map { paymentProfiles -> paymentProfiles.all { it.type == PaymentProfileDTO.AccountType.PERSONAL }.not() }
            .assignTo(presenting.shouldShowProfile)
        prefs.userVehicles.asObservable().map { it.size > 1 }.assignTo(presenting.hasMultipleVehicles)

        // Persists the id of every non-empty selection; openStore falls back to this id once the
        // initParams ids have been used.
        presenting.selectedPaymentProfile
            .mapNotNull { it.value }
            .untilInactive(this)
            .subscribeBy(onNext = { paymentProfileDTO -> prefs.recentSynoviaPaymentProfileId.set(paymentProfileDTO.id) })

        // startWithItem(false) lets markers draw before any tap, with the location overlay hidden;
        // after the first tap the flag stays true, so later redraws keep the overlay visible.
        presenting.estimation
            .combineLatest(map.mapTaps.map { true }.startWithItem(false))
            .observeOnMain()
            .untilInactive(this)
            .subscribeBy(onNext = { (estimation, followPositionEnabled) ->
                drawRouteMarkers(estimation.value?.rideEstimation, !followPositionEnabled)
            })

        // Records that the user touched the map.
        map.mapTaps
            .observeOnMain()
            .untilInactive(this)
            .subscribeBy(onNext = { presenting.cameraMovedByGesture.onNext(true) })

        // Only estimations that are present pass through, so the request snapshot below is not
        // built while an estimation is loading.
        val paymentProfileObservable = presenting.estimation
            .mapNotNull { it.value }

        // combineLatest waits until all four subjects have a value; bizReasonSubject is the only
        // one without a default, and it is filled just above.
        val isBizObservable = Observables.combineLatest(
            presenting.vehicle,
            presenting.selectedPaymentProfile,
            presenting.selectedCoupon,
            bizReasonSubject
        ) { t1, t2, t3, t4 -> Quadruple(t1, t2, t3, t4) }

        // Rebuilds a draft request on each change of estimation, selection or stored request tags
        // and saves it in prefs; distinctUntilChanged drops repeated identical triples.
        Observables.combineLatest(paymentProfileObservable, isBizObservable, prefs.userRequestTags.asObservable())
            .distinctUntilChanged()
            .observeOnMain()
            .untilInactive(this)
            .subscribeBy(onNext = { (estimation, selection, tags) ->
                val (vehicle, selectedPaymentProfile, coupons, bizTags) = selection
                val originalRequest = RideRequest(
                    estimationInfo = estimation.estimationId?.value?.let {
                        // estimationInfo is null when the estimation has no id, and the uuid is
                        // optional inside it.
                        RideRequest.EstimationInfo(it, estimation.estimationUuid?.value)
                    },
                    route = initParams.route,
                    rideType = "SYNOVIA",
                    requestType = null,
                    paymentMethodId = selectedPaymentProfile.value?.paymentMethod?.id,
                    paymentProfileId = selectedPaymentProfile.value?.id,
                    coupon = coupons.value,
                    bizReason = bizTags.value,
                    vehicleId = vehicle.value?.id,
                    pickupPointToken = null,
                    userRequestTags = tags,
                    scheduledPickupAt = null
                )

                prefs.lastSynoviaRideRequest.set(originalRequest)
            })

        // The vehicle selection goes through the shared selected-vehicle stream; handlers call
        // update on it, and this subscription copies its values into presenting.vehicle.
        selectedVehicleStream.observe()
            .assignTo(presenting.vehicle)
    }

    /**
     * Redraws the current route with the location overlay hidden, which also resets
     * cameraMovedByGesture.
     */
    override fun showPaymentSelector() {
        // Assumes openStore has already emitted into the estimation subject; the inner value may
        // still be null, in which case a placeholder duration is drawn.
        drawRouteMarkers(presenting.estimation.value!!.value?.rideEstimation, true)
    }

    /**
     * With no stored vehicles the user is sent to register one; otherwise the selector opens with
     * the current vehicle preselected, or none if the id is null.
     */
    override fun showVehicleSelector() {
        if (prefs.userVehicles.get().isEmpty()) {
            router.attachVehicleRegister()
        } else {
            router.attachVehicleSelector(presenting.vehicle.value!!.value?.id)
        }
    }

    override fun showRouteSelector() {
        // Despite the override's name, this opens the payment options sheet.
        showPaymentProfileSheet()
    }

    /**
     * Opens payment options preselected with the current choice; with no selection the params
     * carry null instead of a list.
     */
    private fun showPaymentProfileSheet() {
        // When non-personal profiles exist the sheet works with whole profiles; otherwise it works
        // only with the profile's payment method.
        val params = when (presenting.shouldShowProfile.value == true) {
            true -> presenting.selectedPaymentProfile.value?.value
                ?.run { PaymentOption.Profile(this) }

            else -> presenting.selectedPaymentProfile.value?.value?.paymentMethod
                ?.run { PaymentOption.Method(this) }
        }

        router.attachPaymentOptions(
            PaymentOptionsParams(params?.let { listOf(it) })
        )
    }

    /**
     * Compares the selected profile with the copy of the same id in prefs. If the payment method
     * ids match, it completes right away. Example: the selected profile holds method m1 and the
     * stored copy now holds m2, so it re-estimates with the stored copy and then selects it. Any
     * error clears the selection. With no selection it completes immediately.
     */
    fun checkProfileValidity(): Completable =
        presenting.selectedPaymentProfile
            .value
            ?.value
            ?.let { profile ->
                prefs.paymentProfiles.get()
                    .firstOrNull { it.id == profile.id }
                    .let { dbProfile ->
                        val isSameProfile = profile.paymentMethod?.id ==
                            dbProfile?.paymentMethod?.id
                        (if (isSameProfile) Completable.complete()
                        else updateEstimation(
                            presenting.selectedCoupon.value!!.value,
                            dbProfile,
                            presenting.vehicle.value!!.value
                        )).observeOnMain()
                            // A re-estimate with the stored copy also selects it, so the request carries its payment method.
                            .doOnComplete { if (!isSameProfile) presenting.selectedPaymentProfile.onNext(Optional(dbProfile)) }
                    }
                    .withLoading(true)
                    .doOnError { presenting.selectedPaymentProfile.onNext(Optional(null)) }
            } ?: Completable.complete()

    /**
     * Opens the coupon manager with a query built from the current estimation, route and payment
     * choice, marking the current coupon as selected.
     */
    override fun showCouponSelector() {
        // The ride type id comes from the estimation and is null while none is loaded.
        val rideType =
            presenting.estimation.value?.value?.rideType?.id?.toStringValue()

        // The fare read uses !! on the estimation subject, so openStore must have emitted first.
        val params = UserListCouponsParams(
            rideType,
            null,
            initParams.route.origin.location,
            initParams.route.destination.location,
            presenting.selectedPaymentProfile.value?.value?.paymentMethod?.id?.toStringValue(),
            presenting.selectedPaymentProfile.value?.value?.id?.toStringValue(),
            presenting.estimation.value!!.value?.fare,
            null,
            null,
            null,
            false
        )

        router.attachCouponSelector(
            CouponSelectorParams(
                params,
                true,
                presenting.selectedCoupon.value?.value?.id
            )
        )
    }

    /**
     * The two counts become the top and bottom content padding of the map; left and right stay
     * zero.
     */
    override fun setTagCounts(pickupTags: Int, dropoffTags: Int) {
        map.setContentPadding(Rect(0, pickupTags, 0, dropoffTags))
    }

    /**
     * Runs the pre-request checks in a fixed order: estimation present, payment profile, vehicle,
     * payment method validity, availability issue, surge notice, request tags, and the business
     * reason. Any failed check shows a dialog or opens a child screen and stops, so the request is
     * sent only when every step passes.
     */
    override fun submitRequest() {
        // Without a loaded estimation, the submit is ignored with no dialog.
        val estimation = presenting.estimation.value?.value ?: return
        val vehicle = presenting.vehicle.value?.value
        val profile = presenting.selectedPaymentProfile.value?.value
        val coupon = presenting.selectedCoupon.value?.value

        // A missing profile is reported with an alert whose positive button reopens the payment
        // sheet.
        if (profile == null) {
            alertManager.create<Dialog> {
                messageRes = R.string.confirm_alert_payment_profile_reload

                positiveButton {
                    showPaymentProfileSheet()
                }
            }.show()
            return
        } else if (vehicle == null) {
            // With no vehicles, a dialog offers registration; with vehicles but none selected, the
            // selector opens with nothing preselected.
            if (prefs.userVehicles.get().isEmpty()) {
                alertManager.create<Dialog> {
                    titleRes = R.string.synovia_confirm_vehicle_empty_alert_title
                    messageRes = R.string.synovia_confirm_vehicle_empty_alert_message
                    negativeButton(null)
                    confirmButton { router.attachVehicleRegister() }
                }.show()
            } else {
                router.attachVehicleSelector(null)
            }
            return
        }

        // Payment method checks either stop immediately with an alert or yield a title and message
        // pair; a null message means the method is usable.
        val method = profile.paymentMethod
        // Null when the method cannot be mapped to a known payment kind; that case shows an alert
        // and stops.
        val paymentWrapper = method?.toPaymentMethodWrapper()

        val paymentAlertPair = when {
            // A profile with no payment method yields the empty-method alert pair.
            method == null ->
                R.string.confirm_payment_method_empty_alert_title to R.string.confirm_payment_method_empty_alert_message

            paymentWrapper == null -> {
                alertManager.create<Dialog> {
                    messageRes = R.string.confirm_payment_method_invalid_alert_message
                }.showUntilInactive(this)
                return
            }
            else -> when (paymentWrapper) {
                is PaymentMethod.Card -> {
                    // Cards are checked for expiry first: an expired card shows an alert and
                    // stops, while a non-expired card goes on to the status check below.
                    val creditCard = paymentWrapper.card

                    if (creditCard.isExpired) {
                        alertManager.create<Dialog> {
                            titleRes = R.string.confirm_payment_method_invalid_alert_title
                            messageRes = R.string.confirm_payment_method_invalid_alert_message
                        }.showUntilInactive(this)
                        return
                    } else if (method.status != PaymentMethodDTO.PaymentMethodStatus.ACTIVE) {
                        // Anything other than ACTIVE status yields the invalid-method alert pair,
                        // for cards and for every other kind.
                        R.string.confirm_payment_method_invalid_alert_title to R.string.confirm_payment_method_invalid_alert_message
                    } else null to null
                }

                else ->
                    if (method.status != PaymentMethodDTO.PaymentMethodStatus.ACTIVE) {
                        R.string.confirm_payment_method_invalid_alert_title to R.string.confirm_payment_method_invalid_alert_message
                    } else null to null
            }
        }

        val (alertTitle, alertMessage) = paymentAlertPair
        // The alert offers to reopen the payment sheet, and the submit stops here.
        if (alertMessage != null) {
            alertManager.create<Dialog> {
                titleRes = alertTitle
                messageRes = alertMessage
                positiveButton { showPaymentProfileSheet() }
                negativeButton()
            }.showUntilInactive(this)
            return
        }

        // Builds a Maybe chain where an empty result at any step ends the submission silently;
        // nothing runs until the subscribe below.
        val onResume = Single.just(Unit).flatMapMaybe {
            // Each availability issue is logged to analytics before the dialog is chosen; with no
            // issue the chain continues at once.
            estimation.rideAvailability?.issue?.let { issue ->
                val eventPayload = UserRideAvailabilityIssuePayload(
                    issue,
                    initParams.route.origin.location,
                    initParams.route.destination.location,
                    estimation.rideType?.id?.toStringValue(),
                    initParams.route.waypoints.map { it.location }
                )
                eventLogger.logRideAvailabilityIssue(
                    eventPayload
                )

                // The dialog is chosen by the ordinal of the issue code; a null code falls into
                // the default branch.
                when (issue.code?.ordinal) {
                    // Ordinals 1, 2 and 3 show a plain message and pass on whatever result the
                    // dialog emits.
                    1, 2, 3 ->
                        alertManager.create<TadaAlertDialog> {
                            message = issue.message
                        }.showForResult()

                    // Ordinal 7 adds a negative button; only a true result passes on, and that
                    // result also calls onBack on the listener.
                    7 ->
                        alertManager.create<TadaAlertDialog> {
                            message = issue.message
                            negativeButton()
                        }.showForResult()
                            .filter { it }
                            .doOnSuccess { listener.onBack() }

                    // Ordinal 8 opens business profile verification and continues without waiting
                    // for it.
                    8 -> {
                        router.attachBusinessPaymentProfileVerification(profile)
                        Maybe.just(Unit)
                    }

                    else ->
                        alertManager.create<TadaAlertDialog> {
                            message = issue.message
                        }.showForResult()
                }
            }
                ?: Maybe.just(Unit)
        }.filter {
            // A null availability counts as available; only an explicit false stops here.
            estimation.rideAvailability?.available != false
        }.flatMap {
            // If the estimation carries surge info, the user must accept its dialog, because a
            // false result is filtered out.
            estimation.surgeInfo?.let { surgeInfo ->
                alertManager.create<TadaAlertDialog> {
                    message = surgeInfo.message
                }.showForResult().filter { it }
            } ?: Maybe.just(Unit)
        }.flatMap {
            // Waits until at least one request tag is chosen
            prefs.userRequestTags.asObservable()
                .doOnNext { if (it.isEmpty()) router.attachTagSelector() }
                .filter { it.isNotEmpty() }
                .takeUntil(tagSelectorClosedSubject)
                .firstElement()
        }.flatMap { userRequestTags ->
            // Business profiles need a reason entered in the editor first
            if (profile.type == PaymentProfileDTO.AccountType.BUSINESS) {
                // doOnSubscribe opens the editor when this step starts, prefilled with the last
                // reason. The first input is taken; a close emits Optional(null), which the filter
                // drops, so the request is abandoned, while a submit detaches the editor and
                // continues.
                textInputSubject
                    .doOnSubscribe { router.attachBizReasonEditor(bizReasonSubject.value?.value) }
                    .take(1)
                    .singleElement()
                    .filter { it.value != null }
                    .doOnSuccess { router.detachBizReasonEditor() }
            } else {
                // Non-business profiles carry no reason.
                Maybe.just(Optional<String>(null))
            }.map {
                userRequestTags to it
            }
        }

        // A missing estimation id at this point means no request is made and no dialog is shown.
        onResume
            .untilInactive(this)
            .subscribeBy(onSuccess = { (userRequestTags, bizReason) ->
                estimation.estimationId?.value?.let { estimationId ->
                    val request = RideRequest(
                        estimationInfo = RideRequest.EstimationInfo(estimationId, estimation.estimationUuid?.value),
                        route = initParams.route,
                        rideType = "SYNOVIA",
                        requestType = null,
                        paymentMethodId = profile.paymentMethod?.id,
                        paymentProfileId = profile.id,
                        coupon = coupon,
                        bizReason = bizReason.value,
                        vehicleId = vehicle.id,
                        pickupPointToken = null,
                        userRequestTags = userRequestTags,
                        scheduledPickupAt = null
                    )

                    listener.onRequestConfirmed(request)
                }
            })
    }

    /**
     * Reloads vehicles and payment profiles in parallel, picks a selection, and re-estimates; the
     * estimation subject is cleared first so the screen shows the loading state.
     */
    override fun openStore() {
        // Repeated calls, such as a resume during a load, are dropped while an earlier load is
        // still InProgress.
        if (presenting.estimationApiStatus.value is ApiStatus.InProgress) {
            return
        }
        presenting.estimation.onNext(Optional(null))

        // Both lists are requested together, and the map step runs only after both succeed.
        Singles.zip(
            apiController.listUserVehicles(),
            apiController.listPaymentProfiles()
        )
            .observeOnMain()
            .map { (first, second) ->
                val vehicle = first.firstOrNull { it.id == initParams.vehicleId }
                    .takeIf { !initParamsApplied } ?: first.singleOrNull()
                    ?: first.firstOrNull { it.id == presenting.vehicle.value?.value?.id }

                // If no vehicle could be picked and the user has several, the selector opens so
                // one can be chosen.
                if (vehicle == null && first.size > 1) {
                    router.attachVehicleSelector(null)
                }

                // The initParams id counts only before the first success, then the recently used
                // id, then the first profile. Example: with the initParams id already used and no
                // matching recent id, profile list [A, B] gives A. An empty list gives null.
                val paymentProfile = second.firstOrNull { it.id == initParams.paymentProfileId }
                    .takeIf { !initParamsApplied }
                    ?: second.firstOrNull { it.id == prefs.recentSynoviaPaymentProfileId.get() }
                    ?: second.firstOrNull()

                vehicle to paymentProfile
            }.flatMapCompletable { (vehicle, selectedPaymentProfile) ->
                selectedVehicleStream.update(Optional(vehicle))
                // The choice is published before the estimation request, so the request uses the
                // same profile as the screen.
                presenting.selectedPaymentProfile.onNext(
                    Optional(selectedPaymentProfile)
                )

                // The selected coupon is reused as is; the estimation request receives its id.
                updateEstimation(
                    presenting.selectedCoupon.value?.value,
                    selectedPaymentProfile,
                    vehicle
                )
            }
            .doOnComplete {
                // Set only on success, so a failed first load still uses the initParams ids on the
                // next attempt.
                initParamsApplied = true
            }.trackStatus(presenting.estimationApiStatus)
            .untilInactive(this)
            .subscribeBy(
                onError = apiOnError
            )
    }

    /**
     * Requests Synovia estimations for the route with the given coupon, payment method, profile
     * and vehicle ids. It publishes the first estimation, or an empty Optional if none come back.
     * It does nothing until a caller subscribes, and failures leave the previous estimation in
     * place.
     */
    fun updateEstimation(
        coupon: RideRequest.Coupon?,
        paymentProfile: PaymentProfileDTO?,
        vehicle: UserVehicleDTO?,
    ): Completable = apiController.listRideEstimations(
        initParams.route,
        coupon?.id,
        paymentProfile?.paymentMethod?.id,
        paymentProfile?.id,
        null,
        isSynovia = true,
        vehicleId = vehicle?.id
    )
        .observeOnMain()
        .doOnSuccess {
            presenting.estimation.onNext(
                Optional(it.estimations.firstOrNull())
            )
        }
        .ignoreElement()

    /** Estimates again with the current coupon, payment profile and vehicle. */
    fun refreshEstimation() {
        // Runs a new estimation with the current selection; errors go to the shared API error
        // handler.
        updateEstimation(
            presenting.selectedCoupon.value?.value,
            presenting.selectedPaymentProfile.value?.value,
            presenting.vehicle.value?.value
        )
            .untilInactive(this)
            .subscribeBy(onError = apiOnError)
    }

    /**
     * Builds the origin, waypoint and destination markers with info windows and puts them on the
     * map as one overlay. Tapping a marker calls onEditRoute with that point's index.
     */
    fun drawRouteMarkers(
        estimation: RideEstimation?,
        hideLocationOverlay: Boolean,
    ) {
        // Drawing with the overlay hidden resets the gesture flag.
        if (hideLocationOverlay) {
            presenting.cameraMovedByGesture.onNext(false)
        }

        // The estimation duration is in seconds and is converted to milliseconds for formatting;
        // without an estimation a placeholder string is used.
        val duration = if (estimation != null) {
            DurationUtils.format(context, TimeUnit.SECONDS.toMillis(estimation.duration))
        } else {
            context.getString(R.string.common_duration_placeholder_m)
        }

        // Indices run origin 0, waypoints 1..n, destination n+1; with two waypoints they are 0, 1,
        // 2 and 3.
        with(initParams.route) {
            // The origin marker always uses sequence 0 and reports index 0 when tapped.
            val originMarker = MarkerOverlay(
                RouteMarkers.origin(origin.location.toLatLng(), 0),
                InfoWindowFactory.createInfoWindow(
                    context,
                    R.drawable.map_info_window_seq_fill,
                    context.getString(
                        R.string.common_arrow_right,
                        context.getString(R.string.map_info_window_origin)
                    ),
                    seq = 0
                )
            ) {
                listener.onEditRoute(this, 0)
            }

            // The destination info window shows the formatted duration and the destination's name
            // or address.
            val destinationMarker = MarkerOverlay(
                RouteMarkers.destination(destination.location.toLatLng(), waypoints.size + 1),
                InfoWindowFactory.createInfoWindow(
                    context,
                    2131230815,
                    context.getString(
                        R.string.map_info_window_confirm_eta,
                        duration
                    ),
                    context.getString(
                        R.string.common_arrow_right,
                        destination.location.getNameOrAddress()
                    ),
                    waypoints.size + 1
                )
            ) { listener.onEditRoute(this, waypoints.size + 1) }

            // Each waypoint's info window shows its 1-based number.
            val waypointMarkers = waypoints.mapIndexed { index, waypoint ->
                MarkerOverlay(
                    RouteMarkers.waypoint(index, waypoint.location.toLatLng(), index + 1),
                    InfoWindowFactory.createInfoWindow(
                        context,
                        when (index) {
                            // Only the first waypoint uses this drawable; later ones share a
                            // different resource.
                            0 -> R.drawable.map_info_window_seq_text_stroke
                            else -> 2131230819
                        },
                        context.getString(R.string.common_waypoint, index + 1),
                        context.getString(
                            R.string.common_arrow_right,
                            waypoint.location.getNameOrAddress()
                        ),
                        index + 1
                    )
                ) { listener.onEditRoute(this, index + 1) }
            }

            // All route markers go into a single overlay under PREVIEW_ROUTE_OVERLAY_TAG, one of
            // the tags registered with the viewport.
            map.putOverlay(
                RoutePreviewOverlay(originMarker, destinationMarker, waypointMarkers, hideLocationOverlay),
                PREVIEW_ROUTE_OVERLAY_TAG
            )
        }
    }

    /**
     * Receives the result of business profile verification opened from submitRequest.
     */
    inner class VerificationHandler : BusinessPaymentProfileVerificationPresenter.Listener {
        /**
         * Re-estimates with the verified profile as passed in, and closes the verification screen
         * only after the estimation succeeds.
         */
        override fun onVerified(paymentProfile: PaymentProfileDTO) {
            val coupon = presenting.selectedCoupon.value?.value
            val vehicle = presenting.vehicle.value?.value
            updateEstimation(coupon, paymentProfile, vehicle)
                .observeOnMain()
                .withLoading()
                .untilInactive(this@SynoviaConfirmPresenter)
                .subscribeBy(
                    onError = apiOnError,
                    onComplete = { router.detachBusinessPaymentProfileVerification() }
                )
        }

        override fun onContinue() {
            // Closes verification without changing anything.
            router.detachBusinessPaymentProfileVerification()
        }
    }

    /**
     * A newly registered vehicle is pushed to the shared stream, and the lists are reloaded so the
     * stored vehicles include it.
     */
    inner class VehicleRegisterHandler : VehicleCreatorInteractor.VehicleCreatedListener {
        override fun onVehicleCreated(vehicle: UserVehicleDTO) {
            selectedVehicleStream.update(Optional(vehicle))
            openStore()
        }
    }

    /**
     * Applies a choice from the payment options sheet; the resulting Completable closes the sheet
     * on success and reports errors otherwise.
     */
    inner class PaymentOptionsHandler : PaymentOptionSelectorInteractor.PaymentOptionSelectorListener {
        override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
            val coupon = presenting.selectedCoupon.value?.value
            val vehicle = presenting.vehicle.value?.value
            // A profile is selected directly, while a bare payment method is attached to the
            // user's PERSONAL profile.
            when (paymentOption) {
                is PaymentOption.Profile -> {
                    presenting.selectedPaymentProfile.onNext(Optional(paymentOption.profile))
                    updateEstimation(coupon, paymentOption.profile, vehicle)
                }

                is PaymentOption.Method -> {
                    // With no PERSONAL profile, an exception is recorded to Crashlytics and
                    // nothing changes, but the sheet still closes.
                    val personalProfile = prefs.paymentProfiles.get()
                        .firstOrNull { it.type == PaymentProfileDTO.AccountType.PERSONAL }
                    if (personalProfile == null) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(RuntimeException("Personal Profile does not exist"))
                        Completable.complete()
                    } else {
                        // andThenDefer makes the prefs read run only after the server update
                        // completes, so the selection and estimation use whatever profile prefs
                        // holds at that point.
                        apiController.updatePaymentMethod(personalProfile.id, paymentOption.method.id)
                            .andThenDefer {
                                val updatedProfile = prefs.paymentProfiles.get()
                                    .firstOrNull { it.id == personalProfile.id }
                                presenting.selectedPaymentProfile.onNext(Optional(updatedProfile))
                                updateEstimation(coupon, updatedProfile, vehicle)
                            }
                    }
                }
            }
                .observeOnMain()
                .withLoading(false)
                .untilInactive(this@SynoviaConfirmPresenter)
                .subscribeBy(
                    onError = apiOnError,
                    onComplete = { router.detachPaymentOptions() }
                )
        }

        /**
         * Runs checkProfileValidity and closes the payment sheet on either outcome; errors also go
         * to the API error handler.
         */
        override fun onSelectionConfirmed() {
            checkProfileValidity()
                .observeOnMain()
                .untilInactive(this@SynoviaConfirmPresenter)
                .subscribeBy(
                    onError = {
                        apiOnError(it)
                        router.detachPaymentOptions()
                    },
                    onComplete = { router.detachPaymentOptions() }
                )
        }
    }

    /**
     * Applies a coupon picked in the coupon manager.
     */
    inner class CouponSelectorHandler : CouponManagementPresenter.CouponListener {
        /**
         * A null coupon clears the selection; the coupon is published before the estimation runs,
         * and the returned Completable is left to the caller to subscribe.
         */
        override fun applyCoupon(coupon: CouponDTO?): Completable {
            val requestCoupon = coupon?.let { RideRequest.Coupon(it.id, it.name) }
            val paymentProfile = presenting.selectedPaymentProfile.value!!.value
            val vehicle = presenting.vehicle.value!!.value
            presenting.selectedCoupon.onNext(Optional(requestCoupon))
            return updateEstimation(requestCoupon, paymentProfile, vehicle)
                .observeOnMain()
                .withLoading(true)
        }
    }

    /**
     * Connects the business reason editor to the wait in submitRequest.
     */
    inner class BizReasonEditorHandler : DialogFormListener {
        /**
         * Delivers the text to submitRequest, which closes the editor itself and continues the
         * request.
         */
        override fun onSubmit(text: String) {
            textInputSubject.onNext(Optional(text))
        }

        /**
         * Ends a pending submission with no reason but keeps the typed text, so the next open is
         * prefilled and the draft request picks it up.
         */
        override fun onClose(text: String) {
            textInputSubject.onNext(Optional(null))
            bizReasonSubject.onNext(Optional(text))
            router.detachBizReasonEditor()
        }
    }

    inner class VehicleSelectorHandler : VehicleSelectorInteractor.Listener {
        /**
         * An id not found in the stored vehicles clears the selection.
         */
        override fun onVehicleSelected(vehicleId: String) {
            val vehicle = prefs.userVehicles.get().firstOrNull { it.id == vehicleId }
            selectedVehicleStream.update(Optional(vehicle))
            router.detachVehicleSelector()
        }

        override fun close() {
            router.detachVehicleSelector()
        }
    }

    inner class TagSelectorHandler : TagSelectorInteractor.TagSelectorListener {
        /**
         * Ends any tag wait in submitRequest before closing the selector.
         */
        override fun close() {
            tagSelectorClosedSubject.onNext(Unit)
            router.detachTagSelector()
        }
    }

    companion object {
        private const val MY_LOCATION_OVERLAY_TAG = "MY_LOCATION"
        private const val PREVIEW_ROUTE_OVERLAY_TAG = "PREVIEW_ROUTE"

        /**
         * The overlay tags given to the map viewport in didBecomeActive.
         */
        val MAP_OVERLAY_TAGS = listOf(
            MY_LOCATION_OVERLAY_TAG,
            PREVIEW_ROUTE_OVERLAY_TAG
        )
    }
}
