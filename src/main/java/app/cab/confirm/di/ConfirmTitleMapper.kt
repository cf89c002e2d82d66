/*
 * Turns an optional ride estimation into the confirm button's label. An inactive lite ride gets
 * the coming-soon text, and otherwise the ride type's name is placed into the request or schedule
 * format.
 */
package app.cab.confirm.di

import app.ride.model.RideTiming
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class ConfirmTitleMapper(
    private val activityProvider: ConfirmViewPresenter
) : Function<Optional<UserListRideEstimationsResult.Estimation>, String> {

    override fun apply(t: Optional<UserListRideEstimationsResult.Estimation>): String {
        // An empty optional gives an empty label.
        val estimation = t.toNullable() ?: return ""

        // This check comes before the name is read, so the coming-soon text appears even when the
        // estimation has no ride type name.
        if (
            estimation.rideAvailability?.issue?.type == RideAvailabilityIssue.Type2.LITE_INACTIVE
        ) {
            return activityProvider.context.getString(R.string.confirm_button_coming_soon)
        } else {
            // Without a ride type name the label is empty. For example, a named type with a null
            // request type falls to NOW and uses confirm_request_format.
            val name = estimation.rideType?.name ?: return ""

            // Without a request type the ride is requested right away.
            return when (estimation.rideRequestType ?: RideTiming.NOW) {
                RideTiming.NOW -> {
                    activityProvider.context.getString(R.string.confirm_request_format, name)
                }

                RideTiming.SCHEDULE -> {
                    activityProvider.context.getString(R.string.confirm_schedule_format, name)
                }
            }
        }
    }
}
