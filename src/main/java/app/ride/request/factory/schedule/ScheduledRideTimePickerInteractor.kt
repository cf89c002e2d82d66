/*
 * Drives the scheduled ride time picker. onTimeSelected checks each picked time against the
 * allowed range and pushes accepted times into selectedTime. While the interactor is active, each
 * new time triggers an estimation request whose first result goes to presenting.estimationResult.
 * checkAvailability takes the latest estimation and time, shows the coupon and issue alerts in
 * turn, and calls the listener only for an available ride. initParams and listener are lateinit
 * and must be set before activation or any presenter call.
 */
package app.ride.request.factory.schedule

import app.alert.AlertDialog
import app.alert.AlertDialogFactory
import app.alert.ResultAlertDialog
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.ride.model.RideTiming
import app.rib.interactor.RibInteractor
import app.rx.actions.subscribeAll
import app.util.cancelButtonDefault
import app.util.okButtonDefault
import app.util.untilInactiveMaybe
import app.util.untilInactiveObservable
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.Timestamp
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerRouter

class ScheduledRideTimePickerInteractor :
    RibInteractor<PickerPresenterHolder, ScheduledRideTimePickerRouter>(), TimePickerPresenter {

    lateinit var initParams: ScheduledRideTimePickerBuilder.InitParams

    @Inject internal lateinit var apiController: RiderRepository
    @Inject internal lateinit var alertManager: AlertDialogFactory
    @Inject internal lateinit var apiOnError: ThrowableCallback

    lateinit var listener: Listener

    /**
     * Holds the last accepted time; checkAvailability reads its current value.
     */
    val selectedTime = BehaviorSubject.create<Timestamp>()

    val presenting by lazy { Presenting() }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        val rideRequest = initParams.rideRequest

        // switchMap drops a pending request when a newer time arrives, so a stale estimation never
        // overwrites a fresher one.
        selectedTime.switchMap {
            apiController.listRideEstimations(
                rideRequest.route,
                rideRequest.coupon?.id,
                rideRequest.paymentMethodId,
                rideRequest.paymentProfileId,
                it.value,
                listOf(rideRequest.rideType),
                listOf(RideTiming.SCHEDULE),
                false,
                null
            ).toObservable()
                .doOnError(apiOnError)
                // Failed estimations are reported and dropped so the time stream keeps running
                .onErrorResumeWith(Observable.empty())
                // An empty estimation list is dropped like a failure, so the time stream keeps running
                .filter { it.rideEstimations.isNotEmpty() }
                .map { it.rideEstimations.first() }
        }
            .untilInactiveObservable(this).subscribeAll(onNext = { presenting.estimationResult.onNext(Optional(it)) })
    }

    override fun close() {
        listener.onClose()
    }

    override fun checkAvailability() {
        // Without both a current estimation and an accepted time, the call does nothing.
        val result = presenting.estimationResult.value?.value
        val time = selectedTime.value?.value
        if (result != null && time != null) {

            val rideAvailability = presenting.estimationResult.value?.value?.rideAvailability
            if (rideAvailability != null) {
                // Only applies when the request has a coupon the estimation did not apply. Any
                // answer but POSITIVE leaves the Maybe empty, so no later step runs.
                val couponAlert =
                    if (initParams.rideRequest.coupon != null && !result.isCouponApplied) {
                        alertManager.buildDialog {
                            okButtonDefault()
                            cancelButtonDefault()
                            message = context.getString(R.string.scheduled_ride_time_picker_coupon_alert_message)
                        }.observeResult().filter { it == AlertDialog.AlertAction.POSITIVE }.map { }
                    } else {
                        Maybe.just(Unit)
                    }

                // The issue dialog is shown only after the coupon step has passed.
                val issueAlert = couponAlert.flatMap {
                    // Check ride availability which available for the processed ride requesting
                    val issue = rideAvailability.issue
                    if (issue != null) {
                        alertManager.buildDialog {
                            okButtonDefault()
                            title = issue.title
                            message = issue.message
                        }.observeResult().filter { AlertDialog.AlertAction.POSITIVE == it }.map { }
                    } else {
                        Maybe.just(Unit)
                    }
                }

                issueAlert.untilInactiveMaybe(this).subscribe {
                    // Even after both dialogs are passed, the listener is called only when the
                    // ride is available. The time is passed as its raw Long value.
                    if (rideAvailability.isAvailable) {
                        listener.onEstimationSelected(result, time)
                    }
                }
            }
        }
    }

    override fun onTimeSelected(time: Timestamp) {
        // Both bounds are required; if either is missing, the time is ignored and timeInRange
        // keeps its value.
        val startAt = initParams.availableRange.startAt?.value
        val endAt = initParams.availableRange.endAt?.value

        if (startAt != null && endAt != null) {
            // Bounds are inclusive. With startAt 1000 and endAt 5000, a time of 5000 is accepted.
            // A time of 5001 only sets timeInRange to false, and selectedTime keeps its previous
            // time.
            if (startAt <= time.value && time.value <= endAt) {
                selectedTime.onNext(time)
                presenting.timeInRange.onNext(true)
            } else {
                presenting.timeInRange.onNext(false)
            }
        }
    }

    class Presenting {
        /**
         * Starts with Optional(null), so value is non-null even before the first estimation
         * arrives.
         */
        val estimationResult = BehaviorSubject.createDefault<Optional<UserListRideEstimationsResult.Estimation>>(Optional(null))
        val timeInRange = BehaviorSubject.createDefault(false)
    }

    interface Listener {
        fun onEstimationSelected(estimation: UserListRideEstimationsResult.Estimation, time: Long)
        fun onClose()
    }
}
