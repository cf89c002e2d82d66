/*
 * Drives the ride-confirm screen. It keeps the screen's state as Rx subjects in Presenting, loads
 * ride estimations for the route with the chosen coupon and payment profile, and turns the rider's
 * request into a RideRequest handed to Listener. On activation it seeds the business reason and
 * coupon from the init parameters, resolves the payment profile from the stored profiles, then
 * loads estimations. Choosing another payment profile or coupon reloads them. A request passes
 * through checks in order (enabled estimation, business reason, surge popup, scheduled pickup
 * time) before onConfirmed is called, and child screens report back through the inner listener
 * classes, which update the subjects and detach themselves via the router.
 */
package app.cab.confirm.di

import android.content.Context
import android.graphics.Rect
import app.alert.AlertDialogFactory
import app.cab.confirm.di.ConfirmViewPresenter.EstimationsInfo
import app.codeform.input.LoadingController
import app.coupon.management.CouponManagementBuilder
import app.coupon.management.CouponManagementPresenter
import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.SensorSource
import app.di.session.RideAnalytics
import app.lifecycle.LifecycleEventSource
import app.map.overlay.MapAction.MoveAction
import app.map.overlay.MapPointerListener
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import app.rib.interactor.RibInteractor
import app.ride.model.RideTiming
import app.ride.request.factory.catalogue.RideCatalogueViewFactory
import app.ride.request.factory.schedule.ScheduledRideTimePickerBuilder
import app.ride.request.factory.schedule.ScheduledRideTimePickerInteractor
import app.rider.api.PreferencesStore
import app.rider.api.RideContext
import app.rider.api.ThrowableCallback
import app.ui.state.ViewState
import app.util.observeOnMain
import app.util.toLatLng
import app.util.untilInactive
import com.uber.rib.core.Bundle
import dialogform.DialogFormListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import payment.option.PaymentOption
import payment.option.PaymentOptionId
import app.payment.option.selector.PaymentOptionSelectorListener
import app.mobile.ride.core.rider.root.main.cab.request.confirm.schedule.timepicker.ScheduledTimePickerListener
import app.mobile.ride.core.rider.root.main.coupon.management.callback.CouponListener
import app.mobile.ride.core.rider.root.main.payment.profile.verify.business.BusinessVerificationListener
import payment.option.PaymentOptionType
import app.util.toStringValue
import app.util.hasOnlyPersonalProfile
import app.util.okButton
import app.alert.AlertDialogBuilder
import app.lifecycle.LifecycleEvent
import app.rider.main.Route
import kr.co.talvatix.tada.rider.root.main.RideRequest
import rider.routeeditor.locationtype.RouteLocationType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult.Estimation
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult.Estimation.Notice

/**
 * The lateinit fields below must be set before they are read; reading an unset one throws
 * UninitializedPropertyAccessException, and didBecomeActive already reads several of them.
 */
class ConfirmPresenter : RibInteractor<ConfirmViewPresenter, ConfirmRouter>(), ConfirmActions {

    // Set by the confirm component.
    lateinit var userSession: ConfirmViewPresenter
    lateinit var loadingController: LoadingController
    lateinit var viewModule: ConfirmViewBuilder.InitParams
    lateinit var context: Context
    lateinit var lifecycleEventSource: LifecycleEventSource
    lateinit var riderState: PreferencesStore
    lateinit var mapPointerListener: MapPointerListener
    lateinit var riderRepository: RideContext
    lateinit var apiErrorHandler: ThrowableCallback
    lateinit var listener: Listener
    lateinit var rideAnalytics: RideAnalytics
    lateinit var alertDialogFactory: AlertDialogFactory
    lateinit var boolCombiner: BoolCombiner
    lateinit var locationRepository: LocationRepository
    lateinit var sensorSource: SensorSource

    /** The state the confirm view shows. */
    val presenting: Presenting by lazy { Presenting() }

    /** The business reason typed for the request; empty until one is entered. */
    val bizReasonSubject: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional(null))

    /**
     * Read-only aliases that return viewModule, riderRepository and apiErrorHandler, so assigning
     * those fields is what sets these.
     */
    val initParams: ConfirmViewBuilder.InitParams get() = viewModule
    val apiController: RideContext get() = riderRepository
    val errorHandler: ThrowableCallback get() = apiErrorHandler

    /** The request waiting for a scheduled pickup time. */
    private var pendingScheduledRequest: Pair<RideRequest, Estimation>? = null

    /**
     * Order matters here. The reason and preselected coupon are seeded first. checkCurrentState is
     * subscribed with no scheduler, so its Completable.fromAction runs before subscribe returns
     * and picks the payment profile before loadEstimations reads it. The first estimation call
     * therefore sends the coupon and profile resolved at this point.
     */
    override fun didBecomeActive(event: Bundle?) {
        super.didBecomeActive(event)
        loadingViewController = loadingController
        bizReasonSubject.onNext(Optional(initParams.savedBizReason))
        presenting.selectedCoupon.onNext(Optional(initParams.preselectedCoupon))
        checkCurrentState(this).subscribe()
        loadEstimations(false)
        // The stored profiles may be missing or old (a log-in on a new install, a card added elsewhere).
        ListPaymentsAction(this).invoke()
    }

    /**
     * Lists the estimations for the route with the chosen coupon and payment. The selection keeps
     * the ride type chosen before; the first time it is the preselected type, else the server's.
     */
    fun loadEstimations(isCouponChanged: Boolean): Completable {
        // Coupon and payment are read from the subjects' current values, so callers must update
        // those subjects before calling. An empty Optional sends null ids.
        val profile = presenting.selectedPaymentProfile.value?.value
        val coupon = presenting.selectedCoupon.value?.value
        // Captured before the call, so the ride type and request type selected now can be found
        // again in the new list.
        val previous = currentEstimation()
        // Both NOW and SCHEDULE estimations are requested, so the list can hold the same ride type
        // twice, told apart by rideRequestType.
        val single = riderRepository.listRideEstimations(
            route = initParams.route,
            couponId = coupon?.id,
            paymentMethodId = profile?.paymentMethod?.id,
            paymentProfileId = profile?.id,
            rideRequestTypes = listOf(RideTiming.NOW, RideTiming.SCHEDULE),
            isSynovia = false,
            vehicleId = null,
        )
        val request = trackSingle(single, presenting.firstEstimation)
            .observeOnMain()
            .doOnSuccess { result ->
                val estimations = result.rideEstimations
                // Selection runs in this order: first the estimation matching the previous ride
                // type and request type (any request type when none is known); else the server's
                // selectedIndex if it lies within the list; else 0; else null for an empty list.
                // For example, previous X/SCHEDULE in a new list [X/NOW, X/SCHEDULE] gives 1. With
                // no match and selectedIndex 5 on a 3-item list, it gives 0. With no previous and
                // no preselected type, only estimations without a ride type value can match.
                val rideType = previous?.rideType?.value ?: initParams.preselectedRideType
                val requestType = previous?.rideRequestType ?: initParams.preselectedRequestType
                val index = estimations.indexOfFirst { it.rideType?.value == rideType && (requestType == null || it.rideRequestType == requestType) }
                    .takeIf { it >= 0 }
                    ?: result.selectedIndex?.value?.takeIf { it in estimations.indices }
                    ?: if (estimations.isEmpty()) null else 0
                // The list is pushed before the index, so selectedEstimation's combineLatest
                // briefly pairs the new list with the old index until the next line emits.
                presenting.estimationsSubject.onNext(Optional(ConfirmViewPresenter.EstimationsInfo(estimations, isCouponChanged)))
                presenting.selectedEstimationIndexSubject.onNext(Optional(index))
            }
            .ignoreElement()
            .cache()
        // Because of cache, this subscription starts the call once, and a caller subscribing to
        // the returned Completable shares its result without a second request. Errors go to
        // ErrorConsumer here and still reach callers of the returned Completable.
        request.untilInactive(this).subscribeBy(onError = ErrorConsumer<Throwable>(this)::accept)
        return request
    }

    /** Drops the shown estimations after a failed call; retry loads them again. */
    fun invalidateEstimation() {
        // With both cleared, selectedEstimation emits an empty Optional and currentEstimation
        // returns null, so request does nothing until estimations load again.
        presenting.estimationsSubject.onNext(Optional(null))
        presenting.selectedEstimationIndexSubject.onNext(Optional(null))
    }

    private fun currentEstimation(): Estimation? {
        // Returns null when nothing is selected, when the list is cleared or empty, or when the
        // index is out of range (getOrNull).
        val index = presenting.selectedEstimationIndexSubject.value?.value ?: return null
        return presenting.estimationsSubject.value?.value?.estimations?.getOrNull(index)
    }

    override fun back() {
        listener.onClose()
    }

    override fun retry() {
        // The returned Completable is dropped; loadEstimations subscribes on its own, so the call
        // still runs.
        loadEstimations(false)
    }

    override fun editOrigin() {
        listener.onRouteEditRequested(RouteLocationType.ORIGIN, initParams.route)
    }

    override fun editDestination() {
        listener.onRouteEditRequested(RouteLocationType.DESTINATION, initParams.route)
    }

    override fun openCardSelectHub() {
        // The selector opens with the current profile preselected as a PROFILE option, or with no
        // preselection when no profile is chosen.
        val profile = presenting.selectedPaymentProfile.value?.value
        router.attachPaymentOptionSelector(
            PaymentOptionSelectorBuilder.InitParams(
                preselectedPaymentOptionId = profile?.let { PaymentOptionId(PaymentOptionType.PROFILE, it.id) }
            )
        )
    }

    override fun openCouponHub() {
        // The coupon list is queried positionally with the selected estimation's ride type and
        // request type, both ends of the route, and the current payment method and profile ids.
        // The current coupon's id is passed last. With no selection, both estimation fields are
        // null.
        router.attachCouponManagement(
            CouponManagementBuilder.InitParams(
                UserListCouponsParams(
                    currentEstimation()?.rideType?.value?.toStringValue(),
                    null,
                    initParams.route.origin.location,
                    initParams.route.destination.location,
                    presenting.selectedPaymentProfile.value?.value?.paymentMethod?.id?.toStringValue(),
                    presenting.selectedPaymentProfile.value?.value?.id?.toStringValue(),
                    currentEstimation()?.rideRequestType,
                    null,
                    null,
                    null,
                    false
                ),
                true,
                presenting.selectedCoupon.value?.value?.id
            )
        )
    }

    override fun centerToMyLocation() {
        // Takes only the first stream item with a non-null location, so the !! below cannot throw.
        // Errors are ignored, and nothing happens if no such item arrives before the presenter
        // stops.
        locationRepository.getLocationStream()
            .filter { it.location != null }
            .firstElement()
            .observeOnMain()
            .untilInactive(this)
            .subscribeBy(onError = {}, onSuccess = {
                mapPointerListener.moveCamera(MoveAction(it.location!!.toLatLng(), 17.0, true), "MOVE")
            })
    }

    /**
     * Opens the catalogue for the given index, not for the selected estimation. It returns quietly
     * for an out-of-range index or an estimation without a ride type, and treats a missing request
     * type as NOW.
     */
    override fun showEstimationInfo(index: Int) {
        val estimation = presenting.estimationsSubject.value?.value?.estimations?.getOrNull(index) ?: return
        val rideType = estimation.rideType?.value ?: return
        router.attachRideCatalogue(RideCatalogueViewFactory.InitParams(rideType, estimation.rideRequestType ?: RideTiming.NOW))
    }

    /**
     * Each check can stop the request. A disabled estimation only shows its noticeAfterClick
     * dialog, if it has one. A business profile without a reason opens the reason form. A surge
     * opens a popup whose answer reaches onSurgeConfirmed. Only an estimation passing all three
     * goes straight to confirm.
     */
    override fun request() {
        val estimation = currentEstimation() ?: return
        if (!estimation.isEnabled) {
            estimation.noticeAfterClick?.let { alertDialogFactory.buildDialog(NoticeAfterClickApplier(it)).show() }
            return
        }
        val profile = presenting.selectedPaymentProfile.value?.value
        if (profile?.type == PaymentProfileDTO.AccountType.BUSINESS && bizReasonSubject.value?.value.isNullOrEmpty()) {
            // A business ride needs a reason first; the request goes on once it is submitted.
            BizReasonEditAlertAction(this, BizReasonEditState(profile.name)).accept(Disposable.empty())
            return
        }
        val surgeInfo = estimation.surgeInfo
        if (surgeInfo != null) {
            alertDialogFactory.buildDialog(SurgeInfoApplier(this, surgeInfo)).show()
        } else {
            confirm(estimation)
        }
    }

    /**
     * Confirms only if the selected estimation still carries this surge info (compared with ==),
     * so a popup answered after the selection or list changed does nothing.
     */
    fun onSurgeConfirmed(info: Estimation.SurgeInfo) {
        currentEstimation()?.takeIf { it.surgeInfo == info }?.let { confirm(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSurgeCancelled(info: Estimation.SurgeInfo) {
    }

    /** The estimation whose surge popup shows [info], while it is still the selected one; the popup's answer is logged for it. */
    fun surgeEstimation(info: Estimation.SurgeInfo): Estimation? = currentEstimation()?.takeIf { it.surgeInfo == info }

    /**
     * The request takes the estimation plus the current profile, coupon and reason subjects.
     * Estimation info is included only when a token exists, and a missing ride type becomes an
     * empty string.
     */
    private fun buildRequest(estimation: Estimation, scheduledPickupAt: Long?): RideRequest {
        val profile = presenting.selectedPaymentProfile.value?.value
        return RideRequest(
            estimationInfo = estimation.estimationToken?.value?.let { RideRequest.EstimationInfo(it, estimation.estimationUuid?.value) },
            route = initParams.route,
            rideType = estimation.rideType?.value.orEmpty(),
            requestType = estimation.rideRequestType,
            paymentMethodId = profile?.paymentMethod?.id,
            paymentProfileId = profile?.id,
            coupon = presenting.selectedCoupon.value?.value,
            bizReason = bizReasonSubject.value?.value,
            vehicleId = null,
            pickupPointToken = null,
            userRequestTags = emptyList(),
            scheduledPickupAt = scheduledPickupAt,
        )
    }

    /** A scheduled ride first asks for the pickup time; any other ride is confirmed at once. */
    private fun confirm(estimation: Estimation) {
        // Only a SCHEDULE estimation with a schedule range goes to the time picker; a SCHEDULE
        // estimation without a range is confirmed at once with no pickup time.
        val range = estimation.scheduleAvailableRange
        if (estimation.rideRequestType == RideTiming.SCHEDULE && range != null) {
            val rideRequest = buildRequest(estimation, null)
            // Stored so ScheduledTimeListener can finish this request with the picked time; a
            // second confirm before then replaces it.
            pendingScheduledRequest = rideRequest to estimation
            router.attachTimePicker(
                router.scheduledTimeBuilder.build(router.view, ScheduledRideTimePickerBuilder.InitParams(rideRequest, range))
            )
        } else {
            listener.onConfirmed(buildRequest(estimation, null), estimation.scheduledRideInfo)
        }
    }

    override fun onConfirmClicked() = request()

    override fun onRequestRideClicked() = request()

    override fun onBackPressed() = back()

    override fun onDismiss() = back()

    /**
     * Delegates to showPaymentStep, which only sets the selected estimation index to position.
     */
    override fun showRideTypeSelection(position: Int) = showPaymentStep(position)

    /** Keeps the route (above [index] px) and the confirm sheet ([position] px high) clear of the map's content. */
    override fun showRideTypeAt(index: Int, position: Int) {
        // Both pixel values are divided by display density and truncated before becoming top and
        // bottom map padding; for example, 300 px at density 2.0 gives 150.
        val density = context.resources.displayMetrics.density
        mapPointerListener.setPadding(Rect(0, (index / density).toInt(), 0, (position / density).toInt()))
    }

    override fun showLoading() {
        // Writes the same subject the estimation call is tracked with, so these two methods and
        // the call can override each other's state.
        presenting.firstEstimation.onNext(ViewState.InProgress())
    }

    override fun hideLoading() {
        presenting.firstEstimation.onNext(ViewState.Idle)
    }

    /** Edits the origin or destination of the route. */
    override fun showCouponSelection(locationType: RouteLocationType) {
        listener.onRouteEditRequested(locationType, initParams.route)
    }

    /** Selects the estimation at [step]. */
    override fun showPaymentStep(step: Int) {
        presenting.selectedEstimationIndexSubject.onNext(Optional(step))
    }

    /** Feeds loaded estimations into the presenting state. */
    inner class Sink {
        /**
         * Only exposes the outer presenting; it keeps no state of its own.
         */
        val presenter: Presenting get() = presenting
    }

    inner class PaymentOptionListener : PaymentOptionSelectorListener {
        override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
            // Each branch yields a Completable. The chain then re-resolves the profile from
            // storage and reloads estimations, and it detaches the selector only when every step
            // succeeds. defer delays both steps until the previous one completes, so they read the
            // updated profile. An error goes to apiErrorHandler and leaves the selector attached.
            when (paymentOption) {
                is PaymentOption.Profile -> {
                    presenting.selectedPaymentProfile.onNext(Optional(paymentOption.profile))
                    Completable.complete()
                }
                is PaymentOption.Method -> {
                    // A chosen method is set on the personal profile on the server, then read back.
                    val personalProfile = riderState.paymentProfiles.value
                        .firstOrNull { it.type == PaymentProfileDTO.AccountType.PERSONAL }
                    // With no personal profile stored, the method is not applied and the chain
                    // continues with the selection unchanged.
                    if (personalProfile == null) {
                        Completable.complete()
                    } else {
                        riderRepository.updatePaymentMethodOfPaymentProfile(personalProfile.id, paymentOption.method.id)
                            .observeOnMain()
                            .doOnComplete {
                                // Re-selects the personal profile from riderState by id, or an
                                // empty Optional if that id is no longer stored.
                                presenting.selectedPaymentProfile.onNext(
                                    Optional(riderState.paymentProfiles.value.firstOrNull { it.id == personalProfile.id })
                                )
                            }
                    }
                }
            }
                // The sheet stores the profiles it lists, a business profile made there among them.
                .andThen(Completable.defer { checkCurrentState(this@ConfirmPresenter) })
                .andThen(Completable.defer { loadEstimations(false) })
                .untilInactive(this@ConfirmPresenter)
                .subscribeBy(onError = apiErrorHandler, onComplete = { router.detachPaymentOptionSelector() })
        }

        override fun onSelectionConfirmed() {
            router.detachPaymentOptionSelector()
        }
    }

    inner class ScheduledTimeListener : ScheduledTimePickerListener {
        override fun onEstimationSelected(estimation: Estimation, time: Long) {
            // A pick with no pending request is ignored. The stored request is sent with only
            // scheduledPickupAt replaced, while scheduledRideInfo comes from the estimation the
            // picker returns.
            val (rideRequest, _) = pendingScheduledRequest ?: return
            pendingScheduledRequest = null
            router.detachTimePicker()
            listener.onConfirmed(rideRequest.copy(scheduledPickupAt = time), estimation.scheduledRideInfo)
        }

        override fun onClose() {
            pendingScheduledRequest = null
            router.detachTimePicker()
        }
    }

    inner class BizReasonListener : DialogFormListener {
        override fun onSubmit(text: String) {
            // After storing the reason, request runs again and now passes the business check,
            // unless text is empty, in which case the form opens again.
            bizReasonSubject.onNext(Optional(text))
            router.detachDialogForm()
            request()
        }

        override fun onClose(text: String) {
            // Closing keeps the typed text as the reason but does not request; a later request
            // with non-empty text skips the form.
            bizReasonSubject.onNext(Optional(text))
            router.detachDialogForm()
        }
    }

    inner class PaymentProfileListener : BusinessVerificationListener {
        override fun onVerified(paymentProfile: PaymentProfileDTO) {
            // The verified profile becomes the selection and estimations reload for it; the
            // reload's Completable is dropped.
            presenting.selectedPaymentProfile.onNext(Optional(paymentProfile))
            loadEstimations(false)
            router.detachBusinessPaymentVerification()
        }

        override fun onContinue() {
            router.detachBusinessPaymentVerification()
        }
    }

    inner class CouponCallback : CouponListener {
        override fun applyCoupon(coupon: CouponDTO?): Completable {
            // A null coupon clears the selection. The returned cached reload lets the coupon
            // screen wait for the new estimations, marked with isCouponChanged true.
            presenting.selectedCoupon.onNext(Optional(coupon?.let { RideRequest.Coupon(it.id, it.name) }))
            return loadEstimations(true)
        }
    }

    companion object {
        /**
         * Re-reads the chosen payment profile from the stored profiles; with none chosen (or one no longer stored), the
         * preselected one, else the personal one, else the first.
         */
        fun checkCurrentState(interactor: ConfirmPresenter): Completable = Completable.fromAction {
            // Example: if the selected id is no longer stored and preselected id 7 is, profile 7
            // is chosen. If neither is stored, the first PERSONAL profile is chosen; with no
            // personal profile, the first profile; with an empty list, an empty Optional.
            val selectedId = interactor.presenting.selectedPaymentProfile.value?.value?.id
            val profiles = interactor.riderState.paymentProfiles.value
            interactor.presenting.selectedPaymentProfile.onNext(
                Optional(
                    profiles.firstOrNull { it.id == selectedId }
                        ?: profiles.firstOrNull { it.id == interactor.initParams.preselectedPaymentProfileId }
                        ?: profiles.firstOrNull { it.type == PaymentProfileDTO.AccountType.PERSONAL }
                        ?: profiles.firstOrNull()
                )
            )
            // True unless the stored list holds only a personal profile, as hasOnlyPersonalProfile
            // judges it.
            interactor.presenting.shouldShowPaymentProfile.onNext(NonEmptyListFilter.INSTANCE.apply(profiles))
        }

        /**
         * Only opens the payment selector through openCardSelectHub.
         */
        fun showPaymentOptionsFromState(interactor: ConfirmPresenter) {
            interactor.openCardSelectHub()
        }
    }

    /**
     * What the confirm screen reports to the request flow: close, edit one location of the route,
     * or the confirmed request with the scheduled-ride info of the chosen estimation.
     */
    interface Listener {
        fun onClose()

        fun onRouteEditRequested(type: RouteLocationType, route: Route)

        fun onConfirmed(rideRequest: RideRequest, scheduledRideInfo: Estimation.ScheduledRideInfo?)
    }

    /**
     * Holds the streams the view reads. The BehaviorSubjects keep their last value, so late
     * subscribers and the presenter's own value?.value reads both see the current state.
     */
    class Presenting {
        val estimationsSubject: BehaviorSubject<Optional<EstimationsInfo>> = BehaviorSubject.createDefault(Optional(null))
        /** The state of the estimation call. */
        val firstEstimation: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(ViewState.InProgress())
        val selectedEstimationIndexSubject: BehaviorSubject<Optional<Int>> = BehaviorSubject.createDefault(Optional(null))
        /**
         * hide() gives the view a read-only stream of the index.
         */
        val selectedEstimationIndex: Observable<Optional<Int>> get() = selectedEstimationIndexSubject.hide()
        /**
         * combineLatest emits once both subjects have a value, which their defaults give at once.
         * An absent or out-of-range index yields an empty Optional.
         */
        val selectedEstimation: Observable<Optional<Estimation>> = Observable.combineLatest(
            selectedEstimationIndexSubject, estimationsSubject,
            RideEstimationCombiner<Optional<Int>, Optional<EstimationsInfo>, Optional<Estimation>>(0)
        )
        val selectedPaymentProfile: BehaviorSubject<Optional<PaymentProfileDTO>> = BehaviorSubject.createDefault(Optional(null))
        val shouldShowPaymentProfile: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        val selectedCoupon: BehaviorSubject<Optional<RideRequest.Coupon>> = BehaviorSubject.createDefault(Optional(null))
        /** The chosen coupon, and whether the selected estimation applies it. */
        val selectedCouponAndIsAppliedSubject: Observable<Pair<RideRequest.Coupon?, Boolean>> =
            Observable.combineLatest(selectedCoupon, selectedEstimation) { coupon, estimation ->
                coupon.value to (estimation.value?.isCouponApplied == true)
            }
        val myLocationButtonEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
        /**
         * Another name for estimationsSubject, not a separate subject.
         */
        val subject: BehaviorSubject<Optional<EstimationsInfo>> get() = estimationsSubject
    }

    internal object StateSupplier : () -> Presenting {

        /**
         * Creates a new Presenting each time, separate from the presenter's lazy one.
         */
        override fun invoke(): Presenting = Presenting()
    }

    internal object TrueMapper : Function<Unit, Boolean> {

        override fun apply(t: Unit): Boolean = true
    }

    internal object TrueValueFilter : Predicate<Boolean> {

        override fun test(t: Boolean): Boolean = t
    }

    internal object PresentOptionalFilter : Predicate<Optional<*>> {

        override fun test(t: Optional<*>): Boolean = t.isPresent
    }

    internal class NonEmptyListFilter private constructor() : Function<List<*>, Boolean> {

        /**
         * Returns false only when hasOnlyPersonalProfile holds for the list. The private
         * constructor leaves INSTANCE as the only instance.
         */
        override fun apply(t: List<*>): Boolean {
            return !t.hasOnlyPersonalProfile()
        }

        companion object {

            val INSTANCE = NonEmptyListFilter()
        }
    }

    internal object EvenTenthsFilter : Predicate<Double> {

        /**
         * Scales by 10, truncates toward zero and passes multiples of 5. For example, 1.5 gives 15
         * and passes, 0.55 gives 5 and passes, and 1.24 gives 12 and fails.
         */
        override fun test(t: Double): Boolean = (10.0 * t).toInt() % 5 == 0
    }

    internal object IgnoreErrorHandler : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
        }
    }

    internal class RideAvailabilityFilter(
        private val estimation: Estimation
    ) : Predicate<Any> {

        /**
         * Ignores the tested item and passes only while the estimation captured at construction is
         * available; a missing rideAvailability counts as unavailable.
         */
        override fun test(t: Any): Boolean {
            return estimation.rideAvailability?.isAvailable ?: false
        }
    }

    internal object RideTypeNameMapper : Function<Pair<String, *>, String> {

        override fun apply(t: Pair<String, *>): String {
            return t.first
        }
    }

    internal object RideStatusRangeFilter : Function<LifecycleEvent, Boolean> {

        override fun apply(t: LifecycleEvent): Boolean {
            // An inclusive range over LifecycleEvent's ordering: START, PAUSE and any event
            // ordered between them pass.
            return LifecycleEvent.START <= t && t <= LifecycleEvent.PAUSE
        }
    }

    internal class RideNoticeSource internal constructor(
        private val source: Observable<Optional<Estimation?>>
    ) : ObservableOnSubscribe<Notice> {

        /**
         * Emits the notice of each present estimation and skips empty items and estimations with
         * no notice. Errors and completion pass through. setDisposable ties the inner subscription
         * to the created Observable, so disposing one disposes the other.
         */
        override fun subscribe(emitter: ObservableEmitter<Notice>) {
            emitter.setDisposable(
                source.subscribeBy(
                    emitter::onError,
                    emitter::onComplete,
                    { optional: Optional<Estimation?> -> optional.value?.notice?.let(emitter::onNext) })
            )
        }
    }

    internal class RideEstimationSource internal constructor(
        private val source: Observable<Optional<Estimation?>>
    ) : ObservableOnSubscribe<Estimation> {

        /**
         * Same wrapping as RideNoticeSource, but emits each present estimation itself.
         */
        override fun subscribe(emitter: ObservableEmitter<Estimation>) {
            emitter.setDisposable(
                source.subscribeBy(
                    emitter::onError,
                    emitter::onComplete,
                    { optional: Optional<Estimation?> -> optional.value?.let(emitter::onNext) })
            )
        }
    }

    internal class RideTypeNameSource internal constructor(
        private val source: Observable<Optional<Estimation?>>
    ) : ObservableOnSubscribe<Pair<String, String?>> {

        /**
         * Emits a (rideType, estimationUuid) pair for each estimation with a ride type; the uuid
         * may be null.
         */
        override fun subscribe(emitter: ObservableEmitter<Pair<String, String?>>) {
            emitter.setDisposable(
                source.subscribeBy(
                    emitter::onError,
                    emitter::onComplete,
                    { optional: Optional<Estimation?> ->
                        optional.value?.rideType?.value?.let {
                            emitter.onNext(
                                Pair(it, optional.value?.estimationUuid?.value)
                            )
                        }
                    })
            )
        }
    }

    internal class PaymentProfileEmitter internal constructor(
        private val source: Observable<Optional<PaymentProfileDTO?>>
    ) : ObservableOnSubscribe<PaymentProfileDTO> {

        override fun subscribe(emitter: ObservableEmitter<PaymentProfileDTO>) {
            // Unwraps present profiles and drops empty items, passing errors and completion
            // through.
            emitter.setDisposable(
                source.subscribeBy(
                    emitter::onError,
                    emitter::onComplete,
                    { optional: Optional<PaymentProfileDTO?> -> optional.value?.let(emitter::onNext) })
            )
        }
    }

    internal class PaymentProfileSource internal constructor(
        private val source: Observable<Optional<PaymentProfileDTO?>>
    ) : ObservableOnSubscribe<PaymentProfileDTO> {

        override fun subscribe(emitter: ObservableEmitter<PaymentProfileDTO>) {
            // Behaves like PaymentProfileEmitter: present profiles pass and empty items are
            // dropped.
            emitter.setDisposable(
                source.subscribeBy(
                    emitter::onError,
                    emitter::onComplete,
                    { optional: Optional<PaymentProfileDTO?> -> optional.value?.let(emitter::onNext) })
            )
        }
    }

    internal class ErrorDialogConfigurer(
        private val kind: Int
    ) : (AlertDialogBuilder) -> Unit {

        override fun invoke(c1: AlertDialogBuilder) {
            // Kind 0 builds the unknown-error dialog, with an update button running
            // OpenStoreAction and an OK cancel button. Kind 1 shows the insufficient-credit
            // message with an OK button. Any other kind throws, so only the two companion
            // instances configure a dialog.
            when (kind) {
                0 -> {
                    c1.titleResId = R.string.payment_method_unknown_error_title
                    c1.messageResId = R.string.payment_method_unknown_error_message
                    c1.setOkButton(
                        R.string.payment_method_unknown_error_btn_update,
                        onClick = OpenStoreAction(c1)
                    )
                    c1.setCancelButton(R.string.common_ok, null)
                }
                1 -> {
                    c1.messageResId = R.string.payment_method_biz_credit_insufficient_msg
                    c1.okButton()
                }
                else -> throw NullPointerException()
            }
        }

        companion object {

            @JvmField
            val UNKNOWN_ERROR = ErrorDialogConfigurer(0)

            @JvmField
            val CREDIT_INSUFFICIENT = ErrorDialogConfigurer(1)
        }
    }

    internal class RideEstimationCombiner<T1, T2, R>(
        private val kind: Int
    ) : BiFunction<T1, T2, R> {

        @Suppress("UNCHECKED_CAST")
        override fun apply(t1: T1, t2: T2): R = when (kind) {
            0 -> {
                val index = (t1 as Optional<Int?>).value
                val info = (t2 as Optional<EstimationsInfo?>).value
                // With no index, -1 makes elementAtOrNull return null, so the result is an empty
                // Optional rather than an error.
                Optional(info?.estimations?.elementAtOrNull(index ?: -1))
            }
            1 -> {
                val estimation = (t2 as Optional<Estimation?>).value
                Pair((t1 as Optional<*>).value, estimation?.isEnabled == true)
            }
            2 -> t1
            else -> throw NullPointerException()
        } as R
    }
}
