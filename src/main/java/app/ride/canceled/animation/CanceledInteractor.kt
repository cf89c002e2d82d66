/*
 * Handles a ride that has just been canceled. On activation it reads the current ride from
 * rideStream, stores it in component and branches on the cancellation cause. Depending on the
 * cause it closes at once, fetches alternative ride types for the view, shows a non-cancelable
 * alert whose OK button closes, or attaches a cancel-reason child. Every exit goes through
 * listener: close() calls onClose, onAccept calls onRideCanceled and onRetry calls onBack. All
 * lateinit fields must be set before didBecomeActive, because they are read without checks.
 */
package app.ride.canceled.animation

import app.alert.AlertDialogFactory
import app.rib.actionable.ActionableEvent
import app.rib.interactor.RibInteractor
import app.ride.canceled.cancelreason.CancelReasonBuilder
import app.ride.canceled.cancelreason.CancelReasonInteractor
import app.ride.fee.RideTier
import app.ride.model.RiderCancelReason
import app.di.RideRepository.RideState
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.screen.transition.ScreenInfo
import app.util.formatNumberKorean
import app.util.getRideType
import app.util.isCanceledByAccident
import app.util.isPremium
import app.util.normalized
import app.util.okButton
import app.util.subscribeOnIoSingle
import app.util.toGenericRide
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.CompletableSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationCause
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesParams
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesResult.AlternativeRideType
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledRouter

class CanceledInteractor : RibInteractor<PresentingState, CanceledRouter>(), CanceledPresenterCallbacks {

    /**
     * Receives every exit of this screen, including those from alert buttons and the cancel-reason
     * child.
     */
    lateinit var listener: CanceledListener
    lateinit var alertManager: AlertDialogFactory
    lateinit var prefs: RiderState
    lateinit var apiController: RiderRepository
    lateinit var rideStream: RideState

    /**
     * Created on first access and reused afterwards; didBecomeActive sets its ride before any
     * branch runs.
     */
    val component by lazy { CanceledState() }

    override fun onAccept() {
        listener.onRideCanceled()
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // The ride is read once here for the branching; the report at the end reads
        // rideStream.ride again.
        val ride = rideStream.ride
        component.ride = ride
        val cancellationCause = ride.cancellationCause
        // A missing cause closes the screen the same way as UNSPECIFIED; causes
        // not listed show nothing and leave the screen open.
        when (cancellationCause?.value) {
            null, RideCancellationCause.Reason.UNSPECIFIED -> {
                close()
            }
            RideCancellationCause.Reason.DISPATCH_TIMEOUT -> {
                // The view is signalled before the request starts, so the timeout screen shows
                // even if the request fails.
                component.cancelSubject.onComplete()

                // The empty error handler drops failures, which leaves alternativeTypes at its
                // empty default; untilInactiveSingle ties the request to this interactor's
                // lifetime.
                apiController.api.listAlternativeRideTypes(UserListAlternativeRideTypesParams(rideStream.rideId))
                        .map { it.alternativeTypes }
                        .subscribeOnIoSingle()
                        .untilInactiveSingle(this)
                        .subscribeBy({ }) {
                            // A BehaviorSubject keeps the latest list, so a view that subscribes
                            // after the response still gets it.
                            component.alternativeTypes.onNext(it)
                        }
            }
            RideCancellationCause.Reason.DRIVER_CANCELLED -> {
                // Checks run in order: a ride with a receipt shows the fee alert even if it would
                // also match the accident or wrong-rider case.
                val receipt = ride.receipt
                if (receipt != null) {
                    alertManager.buildDialog {
                        titleResId = R.string.matched_driver_canceled_no_show_fee_alert_title
                        // The receipt total is formatted with formatNumberKorean and placed into
                        // the message.
                        message = context.getString(R.string.matched_driver_canceled_no_show_fee_alert_message, receipt.totalPriceKRW.formatNumberKorean())
                        okButton { this@CanceledInteractor.close() }
                        // With cancelable false, the dialog can only be left through OK, which
                        // closes the screen.
                        cancelable = false
                    }.show()
                } else if (ride.toGenericRide().isCanceledByAccident()) {
                    alertManager.buildDialog {
                        titleResId = R.string.matched_driver_canceled_accident_alert_title
                        // Only the message differs for premium rides; the title stays the same.
                        messageResId = if (ride.isPremium()) {
                            R.string.matched_driver_canceled_accident_premium_alert_message
                        } else {
                            R.string.matched_driver_canceled_accident_alert_message
                        }
                        okButton { this@CanceledInteractor.close() }
                        cancelable = false
                    }.show()
                } else if (ride.cancellationReasonType?.driver == RiderCancelReason.WRONG_RIDER) {
                    alertManager.buildDialog {
                        titleResId = R.string.matched_driver_canceled_cab_alert_title
                        messageResId = R.string.matched_driver_canceled_wrong_rider_alert_message
                        okButton { this@CanceledInteractor.close() }
                        cancelable = false
                    }.show()
                } else {
                    val isDarei = ride.isSynovia?.value == true
                    alertManager.buildDialog {
                        if (isDarei) {
                            titleResId = R.string.matched_driver_canceled_cab_alert_title
                            messageResId = R.string.matched_driver_canceled_cab_alert_message
                        } else {
                            titleResId = R.string.matched_driver_canceled_synovia_alert_title
                            messageResId = R.string.matched_driver_canceled_synovia_alert_message
                        }
                        // A synovia ride always gets the synovia icon whatever its tier; otherwise
                        // PREMIUM gets the plus icon and every other tier the lite one.
                        iconResId = when {
                            ride.isSynovia?.value == true -> R.drawable.bg_driver_canceled_synovia
                            ride.getRideType() == RideTier.PREMIUM -> R.drawable.bg_driver_canceled_plus
                            else -> R.drawable.bg_driver_canceled_lite
                        }
                        cancelable = false
                        okButton { this@CanceledInteractor.close() }
                    }.show()
                }
            }
            RideCancellationCause.Reason.RIDER_CANCELLED -> {
                // An unaccepted ride closes at once. An accepted ride opens the reason screen only
                // if the stored flag says no reason was given before; otherwise it closes.
                if (ride.acceptedAt != null) {
                    if (!prefs.hasCanceledRideWithReason.get()) {
                        // The reason screen's outcome comes back through CancelReasonListener,
                        // which detaches it and then closes.
                        router.buildReason(CancelReasonBuilder.InitParams(ride.id))
                    } else {
                        close()
                    }
                } else {
                    close()
                }
            }
            else -> {
            }
        }
        // Reports whether the canceled screen was shown for a matched or a pending ride
        if (rideStream.ride.acceptedAt != null) {
            router.actionableItem.report(ActionableEvent.SHOWN.normalized(), ScreenInfo("CanceledRouter_Matched", router.javaClass.simpleName))
        } else {
            router.actionableItem.report(ActionableEvent.SHOWN.normalized(), ScreenInfo("CanceledRouter_Pending", router.javaClass.simpleName))
        }
    }

    override fun onClose() {
        close()
    }

    /**
     * Only notifies the listener; no children are detached here.
     */
    private fun close() {
        listener.onClose()
    }

    override fun onRetry() {
        listener.onBack()
    }

    /**
     * Shared by the interactor and the view. cancelSubject can complete once, and later
     * completions have no effect.
     */
    class CanceledState {
        lateinit var ride: RideDTO
        val cancelSubject: CompletableSubject = CompletableSubject.create()
        /**
         * Subscribers see an empty list until the request for alternatives succeeds.
         */
        val alternativeTypes = BehaviorSubject.createDefault<List<AlternativeRideType>>(emptyList())

        /** Completes when the timeout screen shows: the cancelSubject, as the view names it. */
        val showTimeoutSignal: CompletableSubject get() = cancelSubject

        /** The alternative ride types, as the view names them. */
        val alternativeRideStream: BehaviorSubject<List<AlternativeRideType>> get() = alternativeTypes
    }

    interface CanceledListener {
        fun onRideCanceled()
        fun onClose()
        fun onBack()
    }

    /**
     * An inner class, so it can reach the interactor's router and close().
     */
    inner class CancelReasonListener : CancelReasonInteractor.Listener {

        override fun onSubmitted() {
            detachAndClose()
        }

        override fun onDismissed() {
            detachAndClose()
        }

        fun detachAndClose() {
            // doFinally calls close after the detach completes, fails or is disposed, so the
            // parent is notified in each case.
            router.detachCancelReason()
                    .doFinally { this@CanceledInteractor.close() }
                    .untilInactiveCompletable(this@CanceledInteractor)
                    .subscribe()
        }
    }
}
