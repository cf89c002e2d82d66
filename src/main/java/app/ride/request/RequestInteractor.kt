/*
 * Runs a ride request flow that moves between three child screens: route editing, ride
 * confirmation, and pickup-origin confirmation. Every screen change goes through routeTo, which
 * detaches all three children, records the new step, and attaches the one matching a RequestState.
 * The inner listener classes receive the child callbacks: a confirmed route is checked for
 * availability and may pass through alert dialogs before Confirm, a confirmed ride is stored and
 * leads to ConfirmOrigin, and a selected origin updates the stored request before it is reported
 * to the parent RequestListener. Back presses and close callbacks either step back to Confirm or
 * cancel the whole flow.
 */
package app.ride.request

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import app.alert.AlertDialog
import app.alert.AlertDialogFactory
import app.alert.DismissMessage
import app.cab.confirm.di.ConfirmPresenter
import app.cab.confirm.di.ConfirmViewBuilder
import app.cab.confirmorigin.di.ConfirmOriginBuilder
import app.cab.confirmorigin.di.ConfirmOriginPresenter
import app.di.session.RideAnalytics
import app.lifecycle.LifecycleEventSource
import app.rib.interactor.RibInteractor
import app.rider.main.MainViewBuilder.AddressedLocationStream as AddressedMyLocationStream
import app.ride.request.RideRequestRouter.RequestDestination
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.rider.main.Route
import app.route.editor.RouteEditorInitParams
import app.route.editor.RouteEditorInteractor
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.text.span.BulletSpan
import app.util.dpToIntPx
import app.util.dpToPx
import app.util.observeOnMainSingleUi
import app.util.untilInactiveMaybe

import rider.routeeditor.locationtype.RouteLocationType

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.logging.UserRideAvailabilityIssuePayload
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.cab.request.RequestRouter

/**
 * Has no presenter of its own; it only switches children through RequestRouter and forwards the
 * final outcome to listener.
 */
class RequestInteractor : RibInteractor<com.uber.rib.core.EmptyPresenter, RequestRouter>() {

    /**
     * Read once in didBecomeActive to pick the first screen, so it must be assigned before the
     * interactor becomes active.
     */
    lateinit var initParams: RequestDestination

    /**
     * Parent callback that receives exactly one outcome of the flow: onCanceled, or onConfirmed
     * with the finished request.
     */
    lateinit var listener: RequestListener
    lateinit var apiController: RiderRepository
    /**
     * Passed as the error handler of the availability subscription, so failures of
     * getRideAvailability or its dialogs end up here.
     */
    lateinit var apiOnError: ThrowableCallback
    /**
     * Read only when starting a new destination; when get() returns null the route editor opens
     * with no origin.
     */
    lateinit var addressedMyLocationStream: AddressedMyLocationStream
    lateinit var context: Context
    lateinit var alertManager: AlertDialogFactory
    lateinit var eventLogger: RideAnalytics
    lateinit var activityLifecycleProvider: LifecycleEventSource

    /**
     * Set by ConfirmListener.onConfirmed or by a restored destination. ConfirmOrigin is only
     * reached through onConfirmed, which assigns this first, so the !! reads in the CONFIRM_ORIGIN
     * paths find a value.
     */
    var request: RideRequest? = null
    /**
     * Stays null when the chosen estimation has no schedule; in that case a scheduled pickup is
     * never confirmed (see onOriginSelected).
     */
    var scheduledRideInfo: UserListRideEstimationsResult.Estimation.ScheduledRideInfo? = null
    /**
     * Mirrors the state last attached by routeTo and is used only by handleBackPress to decide
     * where back leads.
     */
    var step = Step.EDIT_ROUTE

    enum class Step {
        EDIT_ROUTE, CONFIRM, CONFIRM_ORIGIN
    }

    inner class ConfirmListener : ConfirmPresenter.Listener {

        /**
         * Closing the confirm screen cancels the whole flow rather than reopening the route
         * editor.
         */
        override fun onClose() {
            listener.onCanceled()
        }

        override fun onRouteEditRequested(type: RouteLocationType, route: Route) {
            val origin = route.origin

            // 초기 updatingIndex 설정
            val updatingIndex = when (type) {
                // For any type other than ORIGIN, the index is the last position of [origin,
                // destination, waypoints...]; with two waypoints the list has four items, so
                // updatingIndex is 3, and with no waypoints it is 1.
                RouteLocationType.ORIGIN -> 0
                else -> listOf(route.origin, route.destination)
                        .plus(route.waypoints)
                        .lastIndex
            }

            routeTo(RequestState.RouteEditor(origin,
                    route.destination, route.waypoints, updatingIndex))
        }

        override fun onConfirmed(
            rideRequest: RideRequest,
            scheduledRideInfo: UserListRideEstimationsResult.Estimation.ScheduledRideInfo?
        ) {
            // Both fields are stored before switching screens, because the origin listener reads
            // them later when the user picks the pickup point.
            request = rideRequest
            this@RequestInteractor.scheduledRideInfo = scheduledRideInfo
            routeTo(RequestState.ConfirmOrigin(rideRequest.route, rideRequest.rideType))
        }
    }

    inner class RouteEditorListener : ConfirmOriginPresenter.Listener {
        /**
         * Replaces only the origin and pickupPointToken of the stored request and logs the ride
         * type and estimation uuid; when request is null nothing is logged and the method returns
         * at the next line.
         */
        override fun onOriginSelected(origin: RouteLocation, pickupPointToken: String?) {
            request = request?.let {
                eventLogger.logConfirmOrigin(it.rideType, it.estimationInfo?.uuid)
                val route = it.route.copy(origin = origin)
                it.copy(route = route, pickupPointToken = pickupPointToken)
            }
            val rideRequest = request ?: return
            // A request with a scheduled pickup time is reported only after the user explicitly
            // agrees in a dialog; without scheduledRideInfo the result is Single.just(false), so
            // nothing is reported.
            if (rideRequest.scheduledPickupAt != null) {
                // show dialog
                val confirmed =
                    this@RequestInteractor.scheduledRideInfo?.let {
                        ScheduledRideConfirmDialog(context, activityLifecycleProvider)
                            .run {
                                // Each body line becomes its own span-covered block; the newline
                                // is appended after setSpan, so with SPAN_EXCLUSIVE_EXCLUSIVE it
                                // stays outside the bullet, and trim() removes the final trailing
                                // newline after concatenation.
                                create()
                                it.body
                                    .map { text ->
                                        SpannableStringBuilder(text)
                                            .apply {
                                                // The dp values are converted to pixels for the
                                                // current screen density; the first as an Int and
                                                // the last as a Float.
                                                setSpan(
                                                    BulletSpan(
                                                        context.dpToIntPx(21),
                                                        ContextCompat.getColor(context, R.color.gray900),
                                                        context.dpToPx(1.5f)
                                                    ),
                                                    0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                                append("\n")
                                            }
                                    }
                                    .let { TextUtils.concat(*it.toTypedArray()) }
                                    .let { text ->
                                        contentTextView.setText(text.trim())
                                    }
                                // The dialog is shown only when subscribed and dismissed on
                                // dispose, so disposing the subscription also closes it. A
                                // POSITIVE choice maps to true, any other choice to false, and
                                // ending without a choice defaults to false.
                                resultSubject.hide()
                                    .doOnSubscribe { show() }
                                    .doOnDispose { dismiss() }
                                    .map { it == ScheduledRideConfirmDialog.Choice.POSITIVE }
                                    .defaultIfEmpty(false)
                            }
                    } ?: Single.just(false)

                // Only a true result passes the filter, so negative or empty results end silently;
                // the subscription is scoped to this interactor with untilInactiveMaybe.
                confirmed.filter { it }.untilInactiveMaybe(this@RequestInteractor)
                    .subscribeBy(onSuccess = { listener.onConfirmed(rideRequest) })
            } else {
                listener.onConfirmed(rideRequest)
            }
        }

        /**
         * Returns to Confirm with the stored request, so an origin already chosen here is kept in
         * the route passed back.
         */
        override fun onClose() {
            request!!.run {
                routeTo(
                    RequestState.Confirm(
                        ConfirmViewBuilder.InitParams(
                            route,
                            rideType,
                            requestType,
                            coupon,
                            paymentProfileId,
                            bizReason
                        )
                    )
                )
            }
        }
    }

    inner class RideAvailabilityListener : RouteEditorInteractor.Listener {
        override fun onRouteConfirmed(route: Route) {
            // Emits the availability only if no issue exists or the user accepts the issue dialog
            // with POSITIVE; any other answer completes empty, and onSuccess is not called.
            val availabilityMaybe = (apiController.getRideAvailability(route, false)).observeOnMainSingleUi()
                .flatMapMaybe { availability ->
                    availability.issue?.let {
                        // Every issue is logged before a dialog is shown, with rideType left null
                        // because no ride type has been chosen at this step.
                        val payload = UserRideAvailabilityIssuePayload(
                            issue = it,
                            origin = route.origin.location,
                            destination = route.destination.location,
                            rideType = null,
                            waypoints = route.waypoints.map { it.location })
                        eventLogger.logRideAvailabilityIssue(payload)
                        when (availability.issue?.type) {
                            // These five issue types get a dialog built from the type itself;
                            // every other issue shows the server-supplied message and title.
                            RideAvailabilityIssue.Type2.SPLIT_PAYMENT_NOT_BALANCED,
                            RideAvailabilityIssue.Type2.INELIGIBLE_DEFAULT_PROFILE,
                            RideAvailabilityIssue.Type2.INELIGIBLE_BIZ_PROFILE,
                            RideAvailabilityIssue.Type2.UNIFORM_SERVICE_NOT_AVAILABLE,
                            RideAvailabilityIssue.Type2.PAYMENT_PROFILE_NOT_SET -> alertManager.buildDialog {
                                availability.issue!!.type
                            }.observeResult().filter { it == AlertDialog.AlertAction.POSITIVE }.map { availability }
                            else -> alertManager.buildDialog(
                                DismissMessage(
                                    availability.issue!!.message,
                                    availability.issue!!.title
                                )
                            ).observeResult().filter { it == AlertDialog.AlertAction.POSITIVE }.map { availability }
                        }
                    } ?: Maybe.just(availability)
                }
            // An available route opens Confirm with only the route set. An unavailable one opens
            // the QuataTix child only for HAS_UPDATED_TERMS; for any other unavailable result
            // nothing changes and the route editor stays attached.
            availabilityMaybe.untilInactiveMaybe(this@RequestInteractor)
                .subscribeBy(
                    apiOnError,
                    onSuccess = { rideAvailability ->
                        if (rideAvailability.isAvailable) {
                            routeTo(
                                RequestState.Confirm(
                                    ConfirmViewBuilder.InitParams(
                                        route,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            )
                        } else if (rideAvailability.issue?.type == RideAvailabilityIssue.Type2.HAS_UPDATED_TERMS) {
                            router.attachReplaceQuataTix()
                        }
                    }
                )
        }

        override fun close() {
            router.detachRouteEditor()
            listener.onCanceled()
        }
    }

    override fun didBecomeActive(lifecycleState: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(lifecycleState)
        // A restored destination skips route editing and reopens Confirm from the saved request; a
        // new one starts in the route editor.
        when (initParams) {
            is RequestDestination.RestoreDestination -> {
                // Stored here so the ConfirmOrigin and back paths have a request to read.
                request = (initParams as RequestDestination.RestoreDestination).rideRequest
                routeTo(
                    RequestState.Confirm(
                        ConfirmViewBuilder.InitParams(
                            request!!.route,
                            request!!.rideType,
                            request!!.requestType,
                            request!!.coupon,
                            request!!.paymentProfileId,
                            request!!.bizReason
                        )
                    )
                )
            }
            is RequestDestination.NewDestination -> {
                // Starts with the current location as origin, tagged LocationSource.CURRENT, and
                // with no destination, no waypoints and no updatingIndex.
                routeTo(
                    RequestState.RouteEditor(
                        addressedMyLocationStream.get()?.let {
                            RouteLocation(it, UserRequestRideParams.LocationSource.CURRENT)
                        },
                        null, emptyList(), null
                    )
                )
            }
        }
    }

    override fun handleBackPress(): Boolean {
        // Attached children get the back press first; only when none of them handles it does the
        // step decide.
        if (super.handleBackPress()) {
            return true
        }
        // From CONFIRM_ORIGIN, back returns to Confirm; from the other two steps it detaches the
        // current child and cancels the flow. The method always returns true, so the back press
        // never reaches the parent.
        when (step) {
            Step.EDIT_ROUTE -> {
                router.detachRouteEditor()
                listener.onCanceled()
            }
            Step.CONFIRM -> {
                router.detachConfirm()
                listener.onCanceled()
            }
            Step.CONFIRM_ORIGIN -> {
                request!!.run {
                    routeTo(
                        RequestState.Confirm(
                            ConfirmViewBuilder.InitParams(
                                route,
                                rideType,
                                requestType,
                                coupon,
                                paymentProfileId,
                                bizReason
                            )
                        )
                    )
                }
            }
        }
        return true
    }

    /**
     * Detaching all three children first keeps at most one of them attached, whichever state was
     * attached before; step is updated in the same branch that attaches the matching child.
     */
    private fun routeTo(routeState: RequestState) {
        router.detachRouteEditor()
        router.detachConfirm()
        router.detachConfirmOrigin()
        when (routeState) {
            is RequestState.RouteEditor -> {
                step = Step.EDIT_ROUTE
                router.attachReplaceRouteEditor(
                    RouteEditorInitParams(
                        routeState.origin,
                        routeState.destination,
                        routeState.waypoints,
                        0,
                        routeState.updatingIndex
                    ))
            }
            is RequestState.Confirm -> {
                step = Step.CONFIRM
                router.attachReplaceConfirm(routeState.initParams)
            }
            is RequestState.ConfirmOrigin -> {
                step = Step.CONFIRM_ORIGIN
                router.attachReplaceConfirmOrigin(
                    ConfirmOriginBuilder.InitParams(
                        routeState.route,
                        routeState.rideType
                    )
                )
            }
        }
    }

    /**
     * Implemented by the parent; onConfirmed carries the request including any origin change made
     * on the origin screen.
     */
    interface RequestListener {

        fun onCanceled()

        fun onConfirmed(rideRequest: RideRequest)
    }

    /**
     * Private descriptions of the three screens that routeTo can attach, each carrying the data
     * that screen is built from.
     */
    private sealed class RequestState {

        data class Confirm(val initParams: ConfirmViewBuilder.InitParams) : RequestState()

        data class ConfirmOrigin(
            val route: Route,
            val rideType: String?
        ) : RequestState()

        /**
         * updatingIndex is null for a new destination and is set only when editing is requested
         * from the confirm screen.
         */
        data class RouteEditor(
            val origin: RouteLocation?,
            val destination: RouteLocation?,
            val waypoints: List<RouteLocation>,
            val updatingIndex: Int?
        ) : RequestState()
    }
}
