/*
 * Pairs a fixed ride type with each emitted value, cast to an estimations list, and casts the pair
 * to R.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class RideTypeEstimationMapper<T, R>(
    val rideType: UserListRideEstimationsResult.Estimation.RideType,
) : Function<T, R> {

    /**
     * The list cast checks only List and the R cast is erased, so a mismatched type fails later,
     * wherever the pair is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(estimationStateResult: T): R =
        (rideType to (estimationStateResult as List<UserListRideEstimationsResult.Estimation>)) as R
}
