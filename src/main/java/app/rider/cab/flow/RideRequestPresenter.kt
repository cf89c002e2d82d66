/*
 * Chooses which child flow (a ride request or an active ride) sits under the cab router, and
 * submits ride requests to the server. On activation it picks one child from stored state, then
 * keeps re-routing to a ride whenever the stored current ride changes to a different id.
 * requestRide first fetches an estimation if the request has none; that path calls requestRide
 * again with the returned token. The request is sent either straight to the API for scheduled
 * pickups or through the repository otherwise, and known server error codes are mapped to dialogs.
 * The inner callback classes turn child events into calls back into requestRide, route or the
 * outer listener.
 */
package app.rider.cab.flow

import android.content.Context
import app.alert.AlertDialogFactory
import app.lifecycle.LifecycleEventSource
import app.rib.interactor.RibInteractor
import app.ride.fee.RideTier
import app.ride.model.ApiErrorCode
import app.ride.model.RiderCancelReason
import app.rider.api.RideRequestAcceptor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.rider.api.WebLinkFactory
import app.ride.request.RequestInteractor.RequestListener
import app.ride.request.RideRequestRouter.RequestDestination
import app.ride.cancel.RideInteractor.RideListener
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
import app.rx.actions.subscribeCompletable
import app.rx.actions.subscribeMaybe
import app.rx.actions.subscribeObservable
import app.rx.actions.subscribeSingle
import app.util.formatSeoulTime
import app.util.getNameOrAddress
import app.util.isPremium
import app.util.observeOnMain2
import app.util.observeOnMainMaybe
import app.util.observeOnMainSingleUi
import app.util.showAndSubscribe
import app.util.subscribeOnIoSingle
import app.util.toStringValue
import app.util.untilInactiveCompletable
import app.util.untilInactiveMaybe
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.RideCancellationCause
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.Timestamp
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserRequestRideResult
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.cab.CabRouter
import rider.routeeditor.locationtype.RouteLocationType
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import lib.ribs.router.holder.RouterHolder

class RideRequestPresenter : RibInteractor<EmptyPresenter, CabRouter>() {

    lateinit var listener: RideRequestListener

    lateinit var initParams: ViewGroupHolder

    lateinit var context: Context

    lateinit var activityLifecycleProvider: LifecycleEventSource

    lateinit var alertManager: AlertDialogFactory

    lateinit var prefs: RiderState

    lateinit var apiController: RiderRepository

    lateinit var apiOnError: ThrowableCallback

    internal lateinit var urls: WebLinkFactory

    lateinit var webBrowserController: ScreenStackNavigator

    /**
     * Routing precedence is a stored current ride, then a saved pending request, then a new
     * request; if initParams is not a ViewGroupHolder.Params, no child is attached here at all.
     */
    override fun didBecomeActive(intent: Bundle?) {
        super.onDidBecomeActive(intent)

        val currentRide = prefs.rideHandler.getCurrentRide()
        if (currentRide != null) {
            route(Route.Ride(currentRide))
        } else {
            val currentRecord = prefs.currentRideRequest.get()
            if (currentRecord != null) {
                route(Route.RestoreRequest(currentRecord))
            } else {
                val initParams: ViewGroupHolder.Params? = initParams as? ViewGroupHolder.Params

                if (initParams != null) {
                    route(Route.NewRequest(initParams.locationType))
                }
            }
        }

        // The id filter and skip(1) mean only later id changes cause re-routing; for emissions A,
        // A, empty, B the filter yields A, empty, B, skip(1) leaves empty, B, and the create block
        // below passes only B.
        val rideChanges = prefs.rideHandler.observeCurrentRide()
                .distinctUntilChanged(SameRideCheck)
                .skip(1)

        // Emits only the rides that are present
        Observable.create<RideDTO> { emitter ->
            val d = rideChanges.subscribeBy(
                    onError = {
                        emitter.onError(it)
                    },
                    onComplete = {
                        emitter.onComplete()
                    },
                    onNext = { element ->
                        element.value?.let { emitter.onNext(it) }
                    }
            )
            // Binding the inner subscription to the emitter means that disposing this chain when
            // the presenter becomes inactive also stops observing rideChanges.
            emitter.setDisposable(d)
        }
                .observeOnMain2()
                .untilInactiveObservable(this)
                .subscribeObservable(
                        onNext = { ride ->
                            route(Route.Ride(ride))
                        }
                )
    }

    /**
     * Both child routers are detached before the new one is attached, so this method leaves at
     * most one request or ride child in place; resetting the holders to null keeps a later call
     * from detaching the same router twice.
     */
    private fun route(route: Route) {
        router.requestRouterAttachInfo.router?.let {
            router.detachChild(it)
        }
        router.requestRouterAttachInfo = RouterHolder(null)

        router.rideRouterAttachInfo.router?.let {
            router.detachChild(it)
        }
        router.rideRouterAttachInfo = RouterHolder(null)

        when (route) {
            is Route.NewRequest -> router.attachRequest(RequestDestination.NewDestination(route.locationType))
            is Route.RestoreRequest -> router.attachRequest(RequestDestination.RestoreDestination(route.request))
            is Route.Ride -> router.attachRide(route.ride)
        }
    }

    /**
     * existingRideId is only read when the server answers with RIDE_ON_GOING, where it is handed
     * to the error dialog.
     */
    fun requestRide(request: RideRequest, existingRideId: String? = null) {
        // A request without an estimation token is not sent; requestEstimation re-enters this
        // method with a copy that carries the token.
        if (request.estimationInfo == null) {
            requestEstimation(request)
            return
        }

        // Only scheduled pickups build UserRequestRideParams here; immediate requests are
        // delegated to apiController.requestRide below.
        val requestObs: Single<UserRequestRideResult> = if (request.scheduledPickupAt != null) {
            val routeRequest = request.route
            val origin = routeRequest.origin
            val destination = routeRequest.destination

            // The request is saved and the route ends are added to the recent lists before the
            // call, so didBecomeActive can restore it through Route.RestoreRequest even if the
            // call fails.
            apiController.prefs.currentRideRequest.set(
                    request
            )

            apiController.prefs.addRecentOrigin(origin)
            apiController.prefs.addRecentDestination(destination)

            when {
                request.estimationInfo == null -> {
                    IllegalStateException().also { exception ->
                        apiController.errorReporter.recordException(exception)
                    }.let { Single.error<UserRequestRideResult>(it) }
                }
                request.scheduledPickupAt == null -> {
                    IllegalStateException().also { exception ->
                        apiController.errorReporter.recordException(exception)
                    }.let { Single.error<UserRequestRideResult>(it) }
                }
                else -> {
                    // Optional ids are converted with toStringValue only when present and
                    // otherwise passed as null; the scheduled time is wrapped in a Timestamp, and
                    // waypoints are reduced to their locations.
                    apiController.api.requestRide(
                            UserRequestRideParams(
                                    origin.location,
                                    destination.location,
                                    request.rideType,
                                    request.paymentMethodId?.let { toStringValue(it) },
                                    request.coupon?.id?.let { toStringValue(it) },
                                    request.estimationInfo!!.token,
                                    origin.source,
                                    destination.source,
                                    request.paymentProfileId?.let { toStringValue(it) },
                                    request.bizReason?.let { toStringValue(it) },
                                    request.pickupPointToken?.let { toStringValue(it) },
                                    Timestamp(request.scheduledPickupAt!!),
                                    routeRequest.waypoints.map { it.location },
                                    null,
                                    request.userRequestTags
                            )
                    )
                            .subscribeOnIoSingle()
                            .doOnSuccess(RideRequestAcceptor(apiController, request))

                }
            }
        } else {
            apiController.requestRide(request)
        }

        // Completes empty when the server returns no ride
        val requested = Maybe.create<RideDTO> { emitter ->
            val d = requestObs.subscribeBy(
                    onSuccess = {
                        val ride = it.ride
                        if (ride != null) {
                            emitter.onSuccess(ride)
                        } else {
                            emitter.onComplete()
                        }
                    },
                    onError = {
                        emitter.onError(it)
                    }
            )
            // Disposing the Maybe also disposes the underlying request subscription.
            emitter.setDisposable(d)
        }
                .observeOnMainMaybe()
                .bindLoading()

        // Only scheduled rides get a confirmation dialog; immediate requests pass the Maybe
        // through unchanged.
        val deferred = if (request.scheduledPickupAt != null) {
            requested.doOnSuccess { requestedRide ->
                val dialog = ScheduledRideSuccessDialog(context, activityLifecycleProvider)
                dialog.create()
                // A missing type description becomes an empty string, a missing scheduled time
                // falls back to the current clock, and a missing origin leaves the third line
                // empty.
                val vehicleClassDescription = requestedRide.typeDescription?.name ?: ""
                val scheduledPickUpAt: Timestamp? = requestedRide.scheduledPickUpAt
                val time = scheduledPickUpAt?.value ?: System.currentTimeMillis()
                val origin = requestedRide.origin?.let {
                    it.getNameOrAddress()
                } ?: ""
                // The dialog text has three lines: the vehicle class name, the formatted pickup
                // time and the origin name or address.
                dialog.descriptionTextView.text = vehicleClassDescription + "\n" + formatSeoulTime(dialog.timeFormatter, time) + "\n" + origin
                // With cancel disabled, the dialog goes away only through its result subject or
                // through the doFinally dismissal below.
                dialog.setCancelable(false)

                // The dialog is shown on subscription and dismissed in doFinally, whether the
                // subject completes, errors or is disposed when the presenter goes inactive;
                // elements are ignored, so only completion runs DismissAction.
                dialog.resultSubject
                        .hide()
                        .doOnSubscribe(ShowDialogConsumer(dialog))
                        .doFinally(DismissRunnable(dialog))
                        .ignoreElement()
                        .untilInactiveCompletable(this)
                        .subscribeCompletable(
                                onComplete = DismissAction(this)
                        )
            }
        } else {
            requested
        }

        // Only a TadaHttpException carries an error code; any other error, or an unmatched code,
        // falls through to apiOnError.
        deferred
                .untilInactiveMaybe(this)
                .subscribeMaybe(onError = { e ->
                    val maybeException = e as? TadaHttpException
                    val maybeErrorDto = maybeException?.errorDto
                    val maybeErrorCode = maybeErrorDto?.code

                    when (maybeErrorCode) {
                        // The coupon dialog is shown and subscribed against this presenter's
                        // lifecycle, unlike the two dialogs below, which are only shown.
                        ApiErrorCode.RIDE_COUPON_UNAVAILABLE -> CouponErrorAlert(this, e).run { alertManager.buildDialog(this).showAndSubscribe(this@RideRequestPresenter) }
                        // This branch receives the existing ride id for the ongoing ride error.
                        ApiErrorCode.RIDE_ON_GOING -> ShowErrorState(this, existingRideId, e).run { alertManager.buildDialog(this).show() }
                        // REQUEST_FAILURE shows a dialog built around the original error.
                        ApiErrorCode.REQUEST_FAILURE -> ShowRetryState(this, e).run { alertManager.buildDialog(this).show() }
                        else -> apiOnError(e)
                    }
                })
    }

    /**
     * Estimations are requested for just the request's own ride type, plus its request type when
     * one is set (otherwise an empty list).
     */
    private fun requestEstimation(request: RideRequest) {
        val routeRequest = request.route

        apiController.listRideEstimations(
                routeRequest,
                request.coupon?.id,
                request.paymentMethodId,
                request.paymentProfileId,
                request.scheduledPickupAt,

                listOf(request.rideType),

                request.requestType?.let {
                    listOf(it)
                } ?: emptyList(),
                false,
                null
        )
                .map(EstimationExtractor)
                .observeOnMainSingleUi()
                .doOnSuccess {
                    // An empty estimation list, via EstimationExtractor, or a missing token both
                    // raise IllegalStateException, which the error handler below turns into the
                    // generic unknown-error dialog.
                    val estimationToken = it.estimationToken?.value

                    if (estimationToken != null) {
                        // Calling requestRide with the copy starts a separate request chain; that
                        // chain has its own loading binding and its own error handling.
                        request.copy(
                                estimationInfo = RideRequest.EstimationInfo(
                                        estimationToken,
                                        it.estimationUuid?.value
                                )
                        ).also { requestRide(it) }
                    } else {
                        throw IllegalStateException()
                    }
                }
                .bindLoading()
                .untilInactiveSingle(this)
                .subscribeSingle(
                        onError = {
                            when (it) {
                                is IllegalStateException -> alertManager.buildDialog(UnknownErrorAlert).showAndSubscribe(this)
                                else -> apiOnError.invoke(it)
                            }
                        }
                )
    }

    /**
     * Listener handed to the request child: a confirmed request is submitted, and a cancellation
     * clears the saved request before notifying the outer listener.
     */
    inner class CancelCallbacks : RequestListener {
        override fun onConfirmed(request: RideRequest) {
            requestRide(request)
        }

        override fun onCanceled() {
            prefs.currentRideRequest.reset()
            listener.onRequestCanceled()
        }
    }

    inner class RideCallbacks : RideListener {
        override fun onRideDetailsOpened(ride: RideDTO) {
            // When no request is saved, one is rebuilt from the ride so the retry still has route
            // and payment fields.
            val request = prefs.currentRideRequest.get() ?: RideRequest.fromRideDto(ride)

            requestRide(
                    request,
                    existingRideId = ride.id
            )
        }

        override fun onRideReasonRequested(ride: RideDTO) {
            // The stored ride is cleared before routing so the current-ride observer does not
            // route back to it.
            prefs.rideHandler.clearRide(ride.id)
            // Rebuilds the request from the ride, switches it to the PREMIUM tier and reopens the
            // request screen with it.
            RideRequest.fromRideDto(ride).copy(rideType = RideTier.PREMIUM.name)
                    .also { request ->
                        route(Route.RestoreRequest(request))
                    }
        }

        override fun onRideStateRefreshed(ride: RideDTO) {
            // The stored ride is cleared for every refreshed state, not only cancellations.
            prefs.rideHandler.clearRide(ride.id)

            if (ride.status == RideDTO.RideStatus.CANCELED) {
                val request = prefs.currentRideRequest.get() ?: RideRequest.fromRideDto(ride)

                // The accident help page opens only when the ride was picked up, the driver's
                // cancel reason is ACCIDENT and the ride is not premium.
                if (ride.pickedUpAt != null) {
                    if (ride.cancellationReasonType?.driver == RiderCancelReason.ACCIDENT && !ride.isPremium()) {
                        webBrowserController.openRequest(urls.supportUrl("/help/user/accident"))
                    }
                }

                // A dispatch timeout or a driver cancellation sends the rider back to the request
                // screen with the saved or rebuilt request; any other cause only notifies the
                // outer listener.
                when (ride.cancellationCause?.value) {
                    RideCancellationCause.Reason.DISPATCH_TIMEOUT -> {
                        route(Route.RestoreRequest(request))
                    }
                    RideCancellationCause.Reason.DRIVER_CANCELLED -> {
                        route(Route.RestoreRequest(request))
                    }
                    else -> {
                        listener.onRideStateChanged()
                    }
                }
            } else {
                listener.onRideStateChanged()
            }
        }

        override fun onAlternativeRideRequested(estimationToken: String, estimationUuid: String?) {
            // Replaces the saved request's estimation with the new token and a null uuid, ignoring
            // the estimationUuid argument; if nothing is saved, the value passed to set is null.
            prefs.currentRideRequest.set(
                    prefs.currentRideRequest
                            .get()?.copy(
                                    estimationInfo = RideRequest.EstimationInfo(
                                            estimationToken,
                                            null
                                    )
                            )
            )
        }
    }

    /**
     * Within this class only onRideStateChanged and onRequestCanceled are called.
     */
    interface RideRequestListener {
        fun onRequestCompleted()
        fun onRideStateChanged()
        fun onRequestCanceled()
        fun onRequestReset()
    }

    /**
     * Rides are compared by id only, so two empty values count as equal, and an update to the same
     * ride with changed fields is filtered out.
     */
    private object SameRideCheck : BiPredicate<Optional<RideDTO>, Optional<RideDTO>> {
        override fun test(t1: Optional<RideDTO>, t2: Optional<RideDTO>): Boolean {
            return t1.value?.id == t2.value?.id
        }
    }

    /**
     * Uses the first estimation and throws IllegalStateException when the list is empty, which
     * requestEstimation reports as an unknown error.
     */
    private object EstimationExtractor : Function<UserListRideEstimationsResult, UserListRideEstimationsResult.Estimation> {
        override fun apply(t: UserListRideEstimationsResult): UserListRideEstimationsResult.Estimation {
            return t.rideEstimations.firstOrNull() ?: throw IllegalStateException()
        }
    }

    /**
     * Each variant maps to exactly one child attachment in route: a new request by location type,
     * a restored request, or an active ride.
     */
    sealed class Route {
        data class NewRequest(val locationType: RouteLocationType) : Route()
        data class RestoreRequest(val request: RideRequest) : Route()
        data class Ride(val ride: RideDTO) : Route()
    }
}
