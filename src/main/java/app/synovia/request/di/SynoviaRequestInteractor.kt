/*
 * Drives a three-step ride request flow: edit the route, confirm the ride, then confirm the pickup
 * origin. The current step is held in step and switched through showTarget. The flow starts either
 * in the route editor at the user's current location or on the confirm screen with a restored
 * request. Child screens report back through three inner callback classes. A confirmed route is
 * checked for availability before confirm is shown; a confirmed ride is kept in currentRequest and
 * leads to origin confirmation; a chosen origin completes currentRequest, which is then handed to
 * the parent Listener.
 */
package app.synovia.request.di

import app.alert.AlertDialogFactory
import app.alert.ResultAlertDialog
import app.cab.confirmorigin.di.ConfirmOriginPresenter
import app.di.session.RideAnalytics
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RemoteConfigHolder
import app.rider.api.RideContext
import app.rider.main.MainViewBuilder
import app.rider.main.Route
import app.route.editor.RouteEditorInitParams
import app.route.editor.RouteEditorInteractor
import app.rx.actions.subscribeOnErrorDefault
import app.rx.holders.InitialDataHolder
import app.screen.transition.anim.BottomSlideTransitions
import f.a.a.a.a.a.a.quatatix.QuataTixBuilder
import app.util.observeOnMainSingleUi
import app.util.untilInactiveMaybe
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.model.logging.UserRideAvailabilityIssuePayload
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.synovia.request.SynoviaRequestRouter
import rider.synovia.confirm.SynoviaConfirmInitParams
import rider.synovia.confirm.SynoviaConfirmPresenter
import unnamed.AvailabilityResultProvider
import unnamed.PositiveResultFilter
import unnamed.RideIssueUpdateApplier

class SynoviaRequestInteractor :
    RibInteractor<com.uber.rib.core.EmptyPresenter, SynoviaRequestRouter>() {

    /**
     * Parent callback that receives the finished request or the request to close the flow.
     */
    @Inject
    lateinit var listener: Listener

    /**
     * Read on activation to pick the first screen.
     */
    @Inject
    lateinit var initParams: InitParams

    /**
     * Only its current value is read, once, to seed a new request's origin; null leaves the origin
     * empty.
     */
    @Inject
    lateinit var addressedMyLocationStream: MainViewBuilder.AddressedLocationStream

    /**
     * Logs availability issues and origin confirmations.
     */
    @Inject
    lateinit var eventLogger: RideAnalytics

    /**
     * Source of the ride availability check for a confirmed route.
     */
    @Inject
    lateinit var apiController: RideContext

    /**
     * Builds the availability-issue alerts whose results decide whether the flow goes on.
     */
    @Inject
    lateinit var alertManager: AlertDialogFactory

    /**
     * Supplies the route editor's waypoint limit under the key rider_synovia_max_waypoint.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfigHolder

    /**
     * Passed to subscribeOnErrorDefault for the availability check.
     */
    @Inject
    lateinit var apiOnError: ApiErrorHandler

    /** Set by the generated component along with the values above. */
    lateinit var screenStackNavigator: app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator

    /** Set by the generated component along with the values above. */
    lateinit var permissionRequester: app.permission.request.PermissionRequester

    /**
     * The request being built. It is set on restore or when confirm reports a ride, updated with
     * the chosen origin, and read to rebuild the confirm screen. While it is null, going back from
     * origin confirmation closes the flow and OriginCallbacks does nothing.
     */
    var currentRequest: RideRequest? = null

    /**
     * Holds the chosen vehicle and starts empty; its id seeds the confirm screen after a route
     * passes the availability check.
     */
    private val selectedVehicle = SelectedVehicleStream()

    /** The same stream, for the generated component that hands it to the confirm screen. */
    @JvmField
    val selectedVehicleStream: SelectedVehicleStream = selectedVehicle

    /**
     * showTarget sets this on every switch; handleBackPress reads it to pick the back action.
     */
    var step: Step = Step.EDIT_ROUTE

    /**
     * A new request opens the route editor with the current location as origin (tagged CURRENT)
     * and no destination or waypoints. A restore copies the saved route, vehicle, coupon, payment
     * profile and biz reason into the confirm screen, and keeps the request in currentRequest so
     * later steps can extend it.
     */
    override fun didBecomeActive(owner: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(owner)

        when (val initParams = initParams) {
            is InitParams.NewRequest -> {
                val location = addressedMyLocationStream.get()
                showTarget(
                    Target.RouteEditor(
                        origin = location?.let { RouteLocation(it, UserRequestRideParams.LocationSource.CURRENT) },
                        destination = null,
                        waypoints = emptyList(),
                        updatingIndex = null
                    )
                )
            }
            is InitParams.Restore -> {
                currentRequest = initParams.rideRequest
                showTarget(
                    Target.Confirm(
                        SynoviaConfirmInitParams(
                            route = initParams.rideRequest.route,
                            vehicleId = initParams.rideRequest.vehicleId,
                            coupon = initParams.rideRequest.coupon,
                            paymentProfileId = initParams.rideRequest.paymentProfileId,
                            bizReason = initParams.rideRequest.bizReason
                        )
                    )
                )
            }
        }

    }

    /**
     * Children get the first chance at the press; otherwise the step decides. From edit route or
     * confirm, the parent is asked to close. From origin confirmation, confirm is rebuilt from
     * currentRequest, or the flow closes if there is none. Every path returns true.
     */
    override fun handleBackPress(): Boolean {
        if (super.handleBackPress()) return true

        when (step) {
            Step.EDIT_ROUTE -> {
                router.attachRouteEditor()
                listener.close()
            }
            Step.CONFIRM -> {
                router.attachConfirm()
                listener.close()
            }
            Step.CONFIRM_ORIGIN -> {
                val currentRequest = currentRequest
                if (currentRequest != null) {
                    showTarget(
                        Target.Confirm(
                            SynoviaConfirmInitParams(
                                route = currentRequest.route,
                                vehicleId = currentRequest.vehicleId,
                                coupon = currentRequest.coupon,
                                paymentProfileId = currentRequest.paymentProfileId,
                                bizReason = currentRequest.bizReason
                            )
                        )
                    )
                }
                else {
                    listener.close()
                }
            }
        }

        return true
    }

    /**
     * Before showing a screen, this calls attachRouteEditor and attachConfirm and detaches any
     * attached confirm-origin router, so no origin screen is left attached. It then sets step and
     * shows the screen that matches the target.
     */
    private fun showTarget(target: Target) {
        router.apply {
            attachRouteEditor()
            attachConfirm()
            confirmOriginAttachInfo.router?.let { detachChild(it) }
        }
        when (target) {
            is Target.RouteEditor -> {
                step = Step.EDIT_ROUTE
                // The remote Long is narrowed with toInt, so a value outside the Int range would
                // wrap.
                router.showRouteEditor(
                    RouteEditorInitParams(
                        target.origin,
                        target.destination,
                        target.waypoints,
                        remoteConfig.config.getLong("rider_synovia_max_waypoint").toInt(),
                        target.updatingIndex
                    )
                )
            }
            is Target.Confirm -> {
                step = Step.CONFIRM
                router.showConfirm(target.initParams)
            }
            is Target.ConfirmOrigin -> {
                step = Step.CONFIRM_ORIGIN
                router.showConfirmOrigin(target.route, target.rideType)
            }
        }
    }

    /**
     * The screen to show next and what it needs: editor fields, confirm init params, or the route
     * and ride type for origin confirmation.
     */
    sealed class Target {
        /**
         * updatingIndex carries the index that confirm passes with onEditRoute; it is null for a
         * fresh route.
         */
        data class RouteEditor(
            val origin: RouteLocation?,
            val destination: RouteLocation?,
            val waypoints: List<RouteLocation>,
            val updatingIndex: Int?
        ) : Target()
        data class Confirm(
            val initParams: SynoviaConfirmInitParams
        ) : Target()
        data class ConfirmOrigin(
            val route: Route,
            val rideType: String?
        ) : Target()
    }

    /**
     * Mirrors the last Target shown; EDIT_ROUTE is the value before activation.
     */
    enum class Step {
        EDIT_ROUTE,
        CONFIRM,
        CONFIRM_ORIGIN
    }

    /**
     * Starts holding an empty Optional, so get().value is null until a vehicle is set.
     */
    class SelectedVehicleStream : InitialDataHolder<Optional<UserVehicleDTO>>(Optional(null))

    /**
     * Implemented by the parent: onRideRequested receives the finished request, and close ends the
     * flow without one.
     */
    interface Listener {
        fun onRideRequested(rideRequest: RideRequest)
        fun close()
    }

    /**
     * Route editor's listener, which checks a confirmed route's availability before moving on to
     * confirm.
     */
    inner class RideAvailabilityCallbacks : RouteEditorInteractor.Listener {
        override fun onRouteConfirmed(route: Route) {
            // A result with no issue passes straight through. A result with an issue is logged and
            // shown as an alert. Only results passing PositiveResultFilter.FIRST (issue type
            // ordinals 1, 2, 3, 4 and 13) or SECOND (all others) go on, mapped by
            // AvailabilityResultProvider with the matching index.
            val observable = apiController.getRideAvailability(route, true)
                .observeOnMainSingleUi()
                .flatMapMaybe { result ->
                    if (result.issue == null) {
                        Maybe.just(result)
                    }
                    else {
                        // The issue is logged with the origin, destination and waypoint locations,
                        // with null in the fourth slot, before the alert is built.
                        eventLogger.logRideAvailabilityIssue(
                            UserRideAvailabilityIssuePayload(
                                result.issue!!,
                                route.origin.location,
                                route.destination.location,
                                null,
                                route.waypoints.map { it.location }
                            )
                        )

                        // A null issue type gives a null ordinal, which falls to the else branch.
                        val dialog =
                            when (result.issue?.type?.ordinal) {
                                1, 2, 3, 4, 13 ->
                                    (alertManager.buildDialog(RideIssueUpdateApplier(0, result)) as ResultAlertDialog).observeResult()
                                        .filter(PositiveResultFilter.FIRST)
                                        .map(AvailabilityResultProvider(0, result))
                                else ->
                                    (alertManager.buildDialog(RideIssueUpdateApplier(1, result)) as ResultAlertDialog).observeResult()
                                        .filter(PositiveResultFilter.SECOND)
                                        .map(AvailabilityResultProvider(1, result))
                            }

                        dialog
                    }
                }

            // The subscription ends when this interactor becomes inactive, and errors go to
            // apiOnError.
            observable
                .untilInactiveMaybe(this@SynoviaRequestInteractor)
                .subscribeOnErrorDefault(apiOnError) {
                    // An available result opens confirm with the selected vehicle id, or null, and
                    // with no coupon, payment profile or biz reason.
                    if (it.isAvailable) {
                        val vehicleId = selectedVehicle.get().value?.id
                        showTarget(
                            Target.Confirm(
                                SynoviaConfirmInitParams(
                                    route = route,
                                    vehicleId = vehicleId,
                                    coupon = null,
                                    paymentProfileId = null,
                                    bizReason = null
                                )
                            )
                        )
                    }
                    else if (it.issue?.type == RideAvailabilityIssue.Type2.HAS_UPDATED_TERMS) {
                        // For HAS_UPDATED_TERMS, the router built by requestPresenterBuilder with
                        // QuataTixBuilder.InitParams(true) is attached with a bottom slide
                        // transition. Other unavailable results do nothing here.
                        router.apply {
                            attachChild(
                                requestPresenterBuilder
                                    .buildRouter(
                                        viewGroupHolder.viewGroup,
                                        QuataTixBuilder.InitParams(true)
                                    ),
                                viewGroupHolder,
                                BottomSlideTransitions()
                            )
                        }
                    }
                }
        }

        /**
         * Closing the route editor asks the parent to end the flow.
         */
        override fun close() {
            router.attachRouteEditor()
            listener.close()
        }
    }

    /**
     * Origin confirmation's listener; both callbacks do nothing while currentRequest is null.
     */
    inner class OriginCallbacks : ConfirmOriginPresenter.Listener {

        /**
         * Returns to confirm, filled from the stored request.
         */
        override fun onClose() {
            // close to confirm
            currentRequest?.run {
                showTarget(
                    Target.Confirm(
                        SynoviaConfirmInitParams(
                            route = route,
                            vehicleId = vehicleId,
                            coupon = coupon,
                            paymentProfileId = paymentProfileId,
                            bizReason = bizReason
                        )
                    )
                )
            }
        }

        override fun onOriginSelected(origin: RouteLocation, boardingCode: String?) {
            // ride requested
            currentRequest?.run {
                // Logged before the request changes, with the ride type and the estimation uuid if
                // there is one.
                eventLogger.logConfirmOrigin(rideType, estimationInfo?.uuid)

                // Only the route origin and pickupPointToken change. For example, picking a new
                // origin with a boarding code keeps the destination, waypoints, vehicle and
                // coupon, and stores the code as the token.
                currentRequest = copy(
                    route = route.copy(origin = origin),
                    pickupPointToken = boardingCode
                )

                // currentRequest was assigned a copy on the line above, so the !! finds a value.
                listener.onRideRequested(currentRequest!!)
            }
        }

    }

    /**
     * Confirm screen's listener.
     */
    inner class ConfirmCallbacks :
        SynoviaConfirmPresenter.Listener {
        /**
         * Stores the confirmed request so that back press and OriginCallbacks can rebuild confirm
         * from it or complete it.
         */
        override fun onRequestConfirmed(data: RideRequest) {
            currentRequest = data
            showTarget(
                Target.ConfirmOrigin(
                    data.route,
                    data.rideType
                )
            )
        }

        /**
         * Back from confirm closes the whole flow rather than returning to the route editor.
         */
        override fun onBack() {
            listener.close()
        }

        /**
         * Reopens the route editor on the current route, passing i as updatingIndex.
         */
        override fun onEditRoute(
            route: Route,
            i: Int
        ) {
            showTarget(
                Target.RouteEditor(
                    origin = route.origin,
                    destination = route.destination,
                    waypoints = route.waypoints,
                    updatingIndex = i
                )
            )
        }

    }
}
