/*
 * Drives the ride screen from the ride's status stream. On activation it attaches a
 * connection-status child, subscribes the session and maps each status update to one of three
 * exclusive base screens (pending, matched, dropped-off) or to the canceled overlay. switchState
 * keeps those base screens exclusive by detaching the other two before attaching the chosen one.
 * The payment, coupon and biz-reason updaters are side children: listener callbacks attach them on
 * demand, and their closer classes or later status changes detach them. Cancelling takes two
 * calls: prepareCancelRide fetches data for a confirmation dialog, and cancelRide posts a chosen
 * reason.
 */
package app.ride.cancel

import app.alert.AlertDialogFactory
import app.rib.interactor.RibInteractor
import app.lifecycle.ActiveState
import io.reactivex.rxjava3.core.Observable
import app.ride.bizreason.BizReasonInitParams
import app.ride.bizreason.BizReasonUpdaterBuilder
import app.ride.bizreason.BizReasonUpdaterInteractor
import app.ride.bizreason.CloseListener
import app.ride.bizreason.DaggerBizReasonUpdaterBuilder_Component
import app.ride.cancel.matched.DaggerMatchedViewBuilder_Component
import app.ride.cancel.matched.MatchedInteractableDelegate
import app.ride.cancel.matched.PickupPresenter as MatchedInteractor
import app.ride.cancel.matched.MatchedPresenter
import app.ride.cancel.matched.MatchedViewInflater as MatchedViewBuilder
import app.ride.canceled.animation.CanceledInteractableDelegate
import app.ride.canceled.animation.CanceledInteractor
import app.ride.canceled.animation.CanceledPresenter
import app.ride.canceled.animation.CanceledViewBuilder
import app.ride.canceled.animation.DaggerCanceledViewBuilder_Component
import app.ride.connectionstatus.ConnectionStatusInteractableDelegate
import ride.connectionstatus.ConnectionStatusInteractor
import app.ride.connectionstatus.ConnectionStatusPresenter
import ride.connectionstatus.ConnectionStatusViewBuilder
import app.ride.connectionstatus.DaggerConnectionStatusViewBuilder_Component
import app.ride.couponupdater.DaggerRideCouponUpdaterBuilder_Component
import ride.couponupdater.RideCouponUpdaterBuilder
import ride.couponupdater.RideCouponUpdaterCallbacks
import ride.couponupdater.RideCouponUpdaterInitParams
import ride.couponupdater.RideCouponUpdaterInteractor
import app.ride.payment.updater.DaggerRidePaymentUpdaterBuilder_Component
import ride.payment.updater.RidePaymentUpdaterBuilder
import ride.payment.updater.RidePaymentUpdaterInitParams
import ride.payment.updater.RidePaymentUpdaterInteractor
import ride.payment.updater.RidePaymentUpdaterListener
import app.ride.pending.DaggerPendingViewBuilder_Component
import app.ride.pending.PendingInteractableDelegate
import ride.pending.PendingPresenter as PendingInteractor
import ride.pending.PendingPresenterHolder as PendingPresenter
import ride.pending.PendingViewBuilder
import app.ride.reviewtip.DaggerTipReviewBuilder_Component
import app.ride.reviewtip.RideReviewInteractor
import app.ride.reviewtip.TipReviewBuilder
import app.rider.api.AlternativeRideConsumer
import app.rider.api.RideCancelConsumer
import app.rider.api.RideSession
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.ridestream.RideStream
import app.rx.actions.subscribeCompletableBy
import app.rx.actions.subscribeObservableBy
import app.rx.actions.subscribeSingleBy
import app.util.mapBufferedObservable
import app.util.observeOnMain
import app.util.observeOnMainSingleUi
import app.util.showAndSubscribe
import app.util.subscribeOnIoSingle
import app.util.toStringValue
import app.util.untilInactiveCompletable
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserCancelRideParams
import kr.co.talvatix.tada.model.server.UserRequestAlternativeRideParams
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.ride.RideRouter
import rib.core.RibBundle
import rib.core.RibPresenter
import app.di.ride
import app.ride.cancel.CancelPrepareUpdater as PendingCancelAlert
import app.ride.cancel.CancelPrepareUpdaterWithDependency as MatchedCancelAlert
import app.ride.cancel.CancelErrorHandler as CancelRideErrorHandler
import app.ride.cancel.CancelResultHandler as CancelRideSuccessHandler
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView

/**
 * Whether a child is attached is recorded in the router's attach-info fields, not here. Each
 * attach helper except attachConnectionStatus checks that field first, so repeated status events
 * do not stack duplicate children.
 */
class RideInteractor : RibInteractor<RibPresenter, RideRouter>() {

    /**
     * All collaborators below are lateinit and must be set before onDidBecomeActive; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: RiderState
    /**
     * Receives the current ride whenever this flow hands control back to the parent.
     */
    lateinit var listener: RideListener
    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ThrowableCallback
    lateinit var alertManager: AlertDialogFactory
    /**
     * Subscribed on activation and reset on resign, and also reset for the duration of an
     * alternative-ride request.
     */
    lateinit var grpcController: RideSession

    /**
     * Supplies both the status updates and the current ride snapshot that every attach helper
     * reads.
     */
    lateinit var rideStream: RideStream

    /**
     * The three base screens switchState chooses between; only Pending carries data, the request
     * its screen is built with.
     */
    sealed class RideState {

        data class Pending(val initParams: PendingViewBuilder.InitParams) : RideState()

        object MatchedState : RideState()

        object DroppedOffState : RideState()

    }

    /**
     * This interactor's active/inactive states, under the name the ride stream factory
     * (CurrentRideStreamFactory) reads them by.
     */
    fun rideUpdates(): Observable<ActiveState> = valueStream()

    /**
     * Prefers the stored request and rebuilds one from the current ride DTO only when the stored
     * value is null.
     */
    val rideRequest: RideRequest
        get() = prefs.currentRideRequest.get()
            ?: RideRequest.fromRideDto(rideStream.ride)

    /**
     * Callbacks through which this interactor returns control, always passing the ride as
     * rideStream holds it at that moment.
     */
    interface RideListener {

        fun onRideDetailsOpened(ride: RideDTO)

        fun onRideReasonRequested(ride: RideDTO)

        fun onRideStateRefreshed(ride: RideDTO)

        // feedback is always null when called from this class.
        fun onAlternativeRideRequested(token: String, feedback: String?)

    }

    /**
     * Runs once per activation, so the connection-status child and the status subscription are set
     * up again after each resign.
     */
    override fun onDidBecomeActive(event: RibBundle?) {
        super.onDidBecomeActive(event)

        router.attachConnectionStatus()
        // Paired with reset in onWillResignActive.
        grpcController.subscribe()

        // The subscription is tied to this interactor through untilInactiveObservable, the same
        // helper family every request in this class uses.
        val rideStatus = rideStream.observeStatus()
            .mapBufferedObservable()
            .untilInactiveObservable(this)


        rideStatus.subscribeObservableBy(onNext = { status ->
            // Ordinals follow the declaration order of the ride status enum; unlisted ones are ignored.
            when (status.ordinal) {
                0 -> listener.onRideStateRefreshed(rideStream.ride)
                1 -> switchState(RideState.Pending(PendingViewBuilder.InitParams(rideRequest)))
                // Three ordinals share one screen. Since switchState skips rebuilding an attached
                // matched child, moving from 3 to 4 leaves the matched screen as it is.
                3, 4, 5 -> switchState(RideState.MatchedState)
                6 -> {
                    // If riderReviewExpiresAt is null, the let yields null, the comparison with
                    // true fails, and the review screen is shown. With an expiry value of 1000 and
                    // a clock of 1500, the parent is refreshed instead.
                    if (rideStream.ride.riderReviewExpiresAt?.let { System.currentTimeMillis() > it.value } == true) {
                        listener.onRideStateRefreshed(rideStream.ride)
                    } else {
                        switchState(RideState.DroppedOffState)
                    }
                    // Runs in both branches, so reaching this status always removes the payment
                    // and coupon updaters.
                    router.detachPaymentUpdater()
                    router.detachCouponUpdater()
                }

                7 -> {
                    showCanceled()
                }
            }
        })

    }

    /**
     * Resets the session before resigning; onDidBecomeActive subscribes it again on the next
     * activation.
     */
    override fun onWillResignActive() {
        super.onWillResignActive()
        grpcController.reset()
    }

    /**
     * Closing the review screen hands the ride back to the parent.
     */
    inner class DroppedOffListener : RideReviewInteractor.Listener {
        override fun onDismiss() {
            listener.onRideStateRefreshed(rideStream.ride)
        }
    }

    /**
     * Maps the canceled screen's three exits onto three different parent callbacks.
     */
    inner class CanceledListener : CanceledInteractor.CanceledListener {
        override fun onClose() {
            listener.onRideStateRefreshed(rideStream.ride)
        }

        override fun onBack() {
            listener.onRideReasonRequested(rideStream.ride)
        }

        override fun onRideCanceled() {
            listener.onRideDetailsOpened(rideStream.ride)
        }
    }

    inner class PendingListener : PendingInteractor.Listener {

        /**
         * Closing from the pending screen opens the biz-reason updater instead of leaving
         * directly.
         */
        override fun onCloseRequested() {
            router.attachBizReasonUpdater()
        }

        /**
         * First of the two cancel steps: the preparation result is passed into the confirmation
         * dialog, and request errors go to apiOnError without showing a dialog.
         */
        override fun onCancelRequested() {
            apiController.prepareCancelRide(rideStream.ride.id)
                .observeOnMainSingleUi()
                .withProgressSingle(true)
                .untilInactiveSingle(this@RideInteractor)
                .subscribeSingleBy(
                    onError = { apiOnError(it) },
                    onSuccess = {
                        alertManager.buildDialog(
                            PendingCancelAlert(
                                this@RideInteractor,
                                it
                            )
                        ).showAndSubscribe(this@RideInteractor)
                    },
                )
        }

        override fun onSuggestionAccepted(token: String) {
            // The session is reset while the request runs and is subscribed again only in onError;
            // on success the parent takes over through onAlternativeRideRequested.
            grpcController.reset()
            apiController.api.requestAlternativeRide(UserRequestAlternativeRideParams(token))
                .subscribeOnIoSingle()
                .doOnSuccess(AlternativeRideConsumer(apiController))
                .ignoreElement()
                .onErrorResumeNext {
                    // A failed request is replaced by a fetch of the current ride, retried under
                    // CancelTimeoutMapper. If that fetch succeeds, the chain completes and
                    // onComplete fires even though the request itself failed; the original error
                    // is never reported.
                    apiController.fetchCurrentRide().toObservable()
                        .retryWhen(CancelTimeoutMapper)
                        .ignoreElements()
                }
                .observeOnMain()
                .withProgressCompletable(true)
                .untilInactiveCompletable(this@RideInteractor)
                .subscribeCompletableBy(
                    onError = {
                        grpcController.subscribe()
                        apiOnError(it)
                    },
                    onComplete = { listener.onAlternativeRideRequested(token, null) }
                )
        }

        /**
         * Attaches the payment updater only if none is attached yet.
         */
        override fun onRideDispatched() {
            router.attachPaymentUpdater()
        }

        override fun onRideCompleted() {
            router.attachCouponUpdater()
        }

    }


    /**
     * Same cancel flow as PendingListener, differing only in the dialog type built from the
     * preparation result.
     */
    inner class MatchedListener : MatchedInteractor.PickupListener {

        /**
         * Dismissing the matched screen opens the biz-reason updater, as closing does on the
         * pending screen.
         */
        override fun onDismissed() {
            router.attachBizReasonUpdater()

        }

        override fun onShowDetails() {
            router.attachPaymentUpdater()
        }

        override fun onHide() {
            router.attachCouponUpdater()
        }

        override fun onCancelRequested() {
            apiController.prepareCancelRide(rideStream.ride.id)
                .observeOnMainSingleUi()
                .withProgressSingle(true)
                .untilInactiveSingle(this@RideInteractor)
                .subscribeSingleBy(
                    onError = { apiOnError(it) },
                    onSuccess = {
                        alertManager.buildDialog(
                            MatchedCancelAlert(
                                this@RideInteractor,
                                it
                            )
                        ).showAndSubscribe(this@RideInteractor)
                    },
                )

        }
    }

    /**
     * Each branch detaches the other two base screens before attaching its own. Because the attach
     * code is guarded, a repeated Pending with different initParams leaves the existing pending
     * child and its original params in place.
     */
    private fun switchState(newState: RideState) = when (newState) {

        is RideState.Pending -> {
            router.run {
                detachMatched()
                detachDroppedOff()
                attachPending(newState.initParams)
            }
        }

        is RideState.MatchedState -> {
            router.run {
                detachPending()
                detachDroppedOff()
                // The matched child is built inline here rather than in a helper, and is skipped
                // when one is already attached.
                if (!matchedAttachInfo.isAttached()) {
                    val view = matchedBuilder.createView(container) as MatchedView
                    val interactor = MatchedInteractor()
                    // The presenter receives the interactor's presenterListener, which is how view
                    // events reach the new interactor.
                    val presenter = MatchedPresenter(interactor.presenterListener, container.context)
                    view.setPresenter(presenter)
                    view.setInteractableDelegate(MatchedInteractableDelegate(interactor))
                    view.setResourceProvider(RiderApplication.appComponent().rideTypeIconMapper())
                    val matchedRouter = DaggerMatchedViewBuilder_Component.builder()
                        .appComponent(RiderApplication.appComponent())
                        .parentComponent(matchedBuilder.dependency)
                        .interactor(interactor)
                        .presenter(presenter)
                        .view(view)
                        .viewModule(MatchedViewBuilder.ViewModule)
                        .build()
                        .routerProvider
                        .get()
                    // Storing the result is what lets the isAttached guard and detachMatched find
                    // this child later.
                    matchedAttachInfo = attachChildAt(
                        matchedRouter,
                        container,
                        0
                    )
                }
            }
        }

        is RideState.DroppedOffState -> {
            // The review screen gets the ride snapshot and the unmasked driver name from prefs at
            // attach time.
            router.run {
                detachPending()
                detachMatched()
                attachDroppedOff(
                    TipReviewBuilder.InitParams(
                        rideStream.ride,
                        prefs.rideHandler.unmaskedDriverName.get()
                    )
                )
            }
        }
    }

    /**
     * A non-null cancellation fee warning puts the matched screen behind the overlay; otherwise
     * the pending screen is used, built from rideRequest.
     */
    internal fun showCanceled() {
        if (rideStream.ride.cancellationFeeWarning != null) {
            switchState(RideState.MatchedState)
        } else {
            switchState(RideState.Pending(PendingViewBuilder.InitParams(rideRequest)))
        }
        // Attached after the base screen is chosen; the side updaters are then removed, so only
        // the base screen and the overlay remain.
        router.attachCanceled()
        router.detachPaymentUpdater()
        router.detachCouponUpdater()
        router.detachBizReasonUpdater()
    }


    /**
     * The three closers let each side child detach itself through this router.
     */
    inner class PaymentUpdaterCloser : RidePaymentUpdaterListener {
        override fun close() {
            router.detachPaymentUpdater()
        }
    }

    inner class CouponUpdaterCloser : RideCouponUpdaterCallbacks {
        override fun close() {
            router.detachCouponUpdater()
        }
    }

    inner class BizReasonUpdaterCloser : CloseListener {
        override fun close() {
            router.detachBizReasonUpdater()
        }
    }

    /**
     * Each detach helper returns early when no router is recorded, so detaching a child that was
     * never attached does nothing.
     */
    private fun RideRouter.detachPending() {
        val child = pendingAttachInfo.router ?: return
        detachChild(child)
    }

    private fun RideRouter.detachMatched() {
        val child = matchedAttachInfo.router ?: return
        detachChild(child)
    }

    private fun RideRouter.detachBizReasonUpdater() {
        val child = bizReasonUpdaterAttachInfo.router ?: return
        detachChild(child)
    }

    /**
     * initParams are read only on the first attach; later calls while attached ignore them.
     */
    private fun RideRouter.attachDroppedOff(initParams: TipReviewBuilder.InitParams) {
        if (!droppedOffAttachInfo.isAttached()) {
            val interactor = RideReviewInteractor()
            droppedOffAttachInfo = attachChild(
                DaggerTipReviewBuilder_Component.builder()
                    .appComponent(RiderApplication.appComponent())
                    .parentComponent(tipReviewBuilder.dependency as TipReviewBuilder.ParentComponent)
                    .interactor(interactor)
                    .parentViewGroup(container)
                    .initParams(initParams)
                    .build()
                    .routerProvider
                    .get()
            )
        }
    }

    /**
     * Only when not yet attached are a view, interactor and presenter built and wired together,
     * ahead of the component that receives them.
     */
    private fun RideRouter.attachPending(initParams: PendingViewBuilder.InitParams) {
        if (!pendingAttachInfo.isAttached()) {
            val view = pendingBuilder.createView(container) as PendingView
            val interactor = PendingInteractor()
            val presenter = PendingPresenter(interactor.presenterListener, container.context)
            view.setPresenter(presenter)
            view.setInteractableDelegate(PendingInteractableDelegate(interactor))
            val component = DaggerPendingViewBuilder_Component.builder()
                .appComponent(RiderApplication.appComponent())
                .parentComponent(pendingBuilder.dependency)
                .initParams(initParams)
                .interactor(interactor)
                .presenter(presenter)
                .view(view)
                .build()
            // The presenter exists before the component, so its members are injected afterwards.
            component.inject(presenter)
            // Recorded so that detachPending and the guard above can find this child.
            pendingAttachInfo = attachChildAt(
                component
                    .routerProvider
                    .get(),
                container,
                0
            )
        }
    }


    /**
     * Unlike the other attach helpers, this one neither checks nor stores an attach-info field,
     * and onDidBecomeActive calls it on every activation.
     */
    private fun RideRouter.attachConnectionStatus() {
        val view = connectionStatusBuilder.createView(container) as ConnectionStatusView
        val interactor = ConnectionStatusInteractor()
        val presenter = ConnectionStatusPresenter(interactor.presenterListener)
        view.setPresenter(presenter)
        view.setInteractableDelegate(ConnectionStatusInteractableDelegate(interactor))
        DaggerConnectionStatusViewBuilder_Component.builder()
            .appComponent(RiderApplication.appComponent())
            .parentComponent(connectionStatusBuilder.dependency)
            .interactor(interactor)
            .presenter(presenter)
            .view(view)
            .viewModule(ConnectionStatusViewBuilder.ViewModule)
            .build()
            .routerProvider
            .get()
            .let {
                attachChild(it, container)
            }
    }

    private fun RideRouter.attachPaymentUpdater() {
        // The ride is read before the guard, but it is used only when a new updater is built.
        val ride = rideStream.ride
        if (!paymentUpdaterAttachInfo.isAttached()) {
            // The dependency is cast to the builder's Dependency type; a dependency of another
            // type throws ClassCastException here.
            paymentUpdaterAttachInfo = attachChild(
                DaggerRidePaymentUpdaterBuilder_Component.builder()
                    .appComponent(RiderApplication.appComponent())
                    .parentComponent(ridePaymentUpdaterBuilder.dependency as RidePaymentUpdaterBuilder.Dependency)
                    .interactor(RidePaymentUpdaterInteractor())
                    .initParams(RidePaymentUpdaterInitParams(ride))
                    .build()
                    .routerProvider
                    .get()
            )
        }
    }

    /**
     * Same pattern as attachPaymentUpdater, with the ride captured into the coupon updater's init
     * params.
     */
    private fun RideRouter.attachCouponUpdater() {
        val ride = rideStream.ride
        if (!couponUpdaterAttachInfo.isAttached()) {
            couponUpdaterAttachInfo = attachChild(
                DaggerRideCouponUpdaterBuilder_Component.builder()
                    .appComponent(RiderApplication.appComponent())
                    .parentComponent(couponUpdaterBuilder.dependency as RideCouponUpdaterBuilder.Dependency)
                    .interactor(RideCouponUpdaterInteractor())
                    .initParams(RideCouponUpdaterInitParams(ride))
                    .build()
                    .routerProvider
                    .get()
            )
        }
    }

    /**
     * Same pattern again; the biz-reason updater is the child that showCanceled also detaches.
     */
    private fun RideRouter.attachBizReasonUpdater() {
        val ride = rideStream.ride
        if (!bizReasonUpdaterAttachInfo.isAttached()) {
            bizReasonUpdaterAttachInfo = attachChild(
                DaggerBizReasonUpdaterBuilder_Component.builder()
                    .appComponent(RiderApplication.appComponent())
                    .parentComponent(bizReasonUpdaterBuilder.dependency as BizReasonUpdaterBuilder.ParentComponent)
                    .interactor(BizReasonUpdaterInteractor())
                    .initParams(BizReasonInitParams(ride))
                    .build()
                    .routerProvider
                    .get()
            )

        }
    }

    private fun RideRouter.attachCanceled() {
        if (!canceledAttachInfo.isAttached()) {
            val view = canceledBuilder.createView(container)
            val interactor = CanceledInteractor()
            // Unlike the other presenters built here, this one takes the interactor's component
            // rather than a presenterListener.
            val presenter = CanceledPresenter(interactor.component)
            view.setPresenter(presenter)
            view.setInteractableDelegate(CanceledInteractableDelegate(interactor))
            // The index is container.childCount - 1, counted before the new child is added: with
            // three children, 2 is passed.
            canceledAttachInfo = attachChildAt(
                DaggerCanceledViewBuilder_Component.builder()
                    .appComponent(RiderApplication.appComponent())
                    .parentComponent(canceledBuilder.dependency)
                    .interactor(interactor)
                    .presenter(presenter)
                    .view(view)
                    .viewModule(CanceledViewBuilder.ViewModule)
                    .build()
                    .routerProvider
                    .get(),
                container,
                container.childCount - 1
            )

        }
    }

    /**
     * A null reason makes this a no-op: no request is sent and neither handler runs.
     */
    internal fun cancelRide(reason: String?) {
        reason?.run {
            // Inside run, this is the reason string, so toStringValue is applied to it.
            // RideCancelConsumer runs on the io thread before results move to the main thread for
            // the handlers.
            apiController.api.cancelRide(UserCancelRideParams(rideStream.rideId, toStringValue()))
                .subscribeOnIoSingle()
                .doOnSuccess(RideCancelConsumer(apiController))
                .observeOnMainSingleUi()
                .withProgressSingle(true)
                .untilInactiveSingle(this@RideInteractor)
                .subscribeSingleBy(
                    onError = CancelRideErrorHandler(this@RideInteractor),
                    onSuccess = CancelRideSuccessHandler(this@RideInteractor)
                )
        }
    }

}
