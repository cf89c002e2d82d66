/*
 * Fills an alert builder with the expired-wait alert for the current ride. The alert cannot be
 * cancelled, its message shows the no-show cancellation fee formatted in Korean style, and its
 * icon depends on the ride tier.
 */
package app.ride.cancel.matched

import app.util.getRideType
import app.alert.AlertDialogBuilder
import app.util.formatToKorean
import app.util.rideType
import app.util.okButton
import app.ride.fee.RideTier
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideCancellationFeeType

internal class ExpiredAlertBuilder(private val owner: PickupPresenter) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.titleResId = R.string.matched_expired_alert_title
        val ride = owner.rideStream.getRide()
        // If no policy has the no-show fee type, the format argument passed to getString is null.
        builder.message = builder.context.getString(R.string.matched_expired_alert_message, ride.cancellationFeePolicies.find { it.cancellationFeeType?.value == RideCancellationFeeType.Kind.NO_SHOW_CANCELLATION_FEE }?.cancellationFeeKrw?.formatToKorean())
        // Only PREMIUM gets the plus background; every other tier gets the lite one.
        builder.iconResId = when(ride.getRideType()) {
            RideTier.PREMIUM -> R.drawable.bg_waittime_expired_plus
            else -> R.drawable.bg_waittime_expired_lite
        }
        builder.cancelable = false
        builder.okButton(UnitLambda())
    }
}
