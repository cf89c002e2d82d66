package app.cab.confirm.di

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

object ConfirmPresenter {

    /**
     * What the confirm screen reports to the request flow: close, edit one location of the route,
     * or the confirmed request with the scheduled-ride info of the chosen estimation.
     */
    interface Listener {
        fun onClose()

        fun onRouteEditRequested(type: RouteLocationType, route: Route)

        fun onConfirmed(rideRequest: RideRequest, scheduledRideInfo: Estimation.ScheduledRideInfo?)
    }

    internal class Presenting

    internal object StateSupplier : () -> Presenting {

        override fun invoke(): Presenting = Presenting()
    }

    internal object TrueMapper : Function<Unit, Boolean> {

        /**
         * Turns each Unit signal into true so it can be combined or filtered as a Boolean.
         */
        override fun apply(t: Unit): Boolean = true
    }

    internal object TrueValueFilter : Predicate<Boolean> {

        override fun test(t: Boolean): Boolean = t
    }

    internal object PresentOptionalFilter : Predicate<Optional<*>> {

        override fun test(t: Optional<*>): Boolean = t.isPresent()
    }

    internal class NonEmptyListFilter private constructor() : Function<List<*>, Boolean> {

        override fun apply(t: List<*>): Boolean {
            return !t.hasOnlyPersonalProfile()
        }

        companion object {

            val INSTANCE = NonEmptyListFilter()
        }
    }

    internal object EvenTenthsFilter : Predicate<Double> {

        /**
         * Passes values whose tenths, truncated toward zero, are a multiple of five. For example,
         * 2.5 gives 25 and passes, 2.7 gives 27 and fails, and 3.04 gives 30 and passes.
         */
        override fun test(t: Double): Boolean = (10.0 * t).toInt() % 5 == 0
    }

    internal object IgnoreErrorHandler : (Throwable) -> Unit {

        /**
         * Errors reaching this handler are discarded without any action.
         */
        override fun invoke(e: Throwable) {
        }
    }

    internal class RideAvailabilityFilter(
        private val estimation: Estimation
    ) : Predicate<Any> {

        override fun test(t: Any): Boolean {
            // The tested item is ignored, and a missing availability counts as unavailable.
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
            // Inclusive range that relies on the ordering of LifecycleEvent values.
            return LifecycleEvent.START <= t && t <= LifecycleEvent.PAUSE
        }
    }

    internal class RideNoticeSource internal constructor(
        private val source: Observable<Optional<Estimation?>>
    ) : ObservableOnSubscribe<Notice> {

        override fun subscribe(emitter: ObservableEmitter<Notice>) {
            // Disposing the created observable also disposes the upstream subscription. Empty
            // notices are skipped, while errors and completion pass through.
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

        override fun subscribe(emitter: ObservableEmitter<Estimation>) {
            // Empty optionals are dropped, so only present estimations reach subscribers.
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

        override fun subscribe(emitter: ObservableEmitter<Pair<String, String?>>) {
            emitter.setDisposable(
                source.subscribeBy(
                    emitter::onError,
                    emitter::onComplete,
                    { optional: Optional<Estimation?> ->
                        optional.value?.rideType?.value?.let {
                            // Emitted only when a ride type is present. The estimation UUID in the
                            // pair may be null.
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
            // Empty optionals are dropped. Errors and completion are forwarded unchanged.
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
            // Only kinds 0 and 1 configure a dialog. Any other kind throws NullPointerException.
            when (kind) {
                0 -> {
                    c1.titleResId = R.string.payment_method_unknown_error_title
                    c1.messageResId = R.string.payment_method_unknown_error_message
                    c1.setOkButton(
                        R.string.payment_method_unknown_error_btn_update,
                        listener = UpdateButtonListener(c1)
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

        /**
         * Kind picks the combination. Only 0, 1 and 2 are handled, and any other kind throws
         * NullPointerException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun apply(t1: T1, t2: T2): R = when (kind) {
            0 -> {
                val index = (t1 as Optional<Int?>).value
                val info = (t2 as Optional<EstimationsInfo?>).value
                // A missing index becomes -1. Like an out-of-range index or missing info, it
                // yields an empty Optional instead of throwing.
                Optional(info?.estimations?.elementAtOrNull(index ?: -1))
            }
            1 -> {
                val estimation = (t2 as Optional<Estimation?>).value
                // A missing estimation counts as disabled. The first value is passed through even
                // when empty.
                Pair((t1 as Optional<*>).value, estimation?.isEnabled == true)
            }
            // Keeps the first input and ignores the second.
            2 -> t1
            else -> throw NullPointerException()
        } as R
    }
}
