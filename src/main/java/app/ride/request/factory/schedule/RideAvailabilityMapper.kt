/*
 * Folds a request-available flag and an optional ride estimation into one Boolean, in the shape
 * RxJava expects for a map step.
 */
package app.ride.request.factory.schedule

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

object RideAvailabilityMapper :
    Function<Pair<Boolean, Optional<UserListRideEstimationsResult.Estimation>>, Boolean> {
    override fun apply(
        t: Pair<Boolean, Optional<UserListRideEstimationsResult.Estimation>>
    ): Boolean {
        val (isRequestAvailable, rideAvailability) = t
        // This is false when the flag is false or when the issue type is UNAVAILABLE_TIME. An
        // empty Optional, or a null anywhere along the chain, leaves only the flag to decide.
        return isRequestAvailable &&
            rideAvailability.value?.rideAvailability?.issue?.type != RideAvailabilityIssue.Type2.UNAVAILABLE_TIME
    }
}
