/*
 * Ignores the tested item and passes only when the captured estimation's availability is present
 * and marked available.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Predicate
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class RideAvailablePredicate(private val estimation: UserListRideEstimationsResult.Estimation) : Predicate<Any> {
    override fun test(t: Any): Boolean = estimation.rideAvailability?.isAvailable == true
}
