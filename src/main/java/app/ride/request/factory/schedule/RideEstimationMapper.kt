/*
 * Rx mapping function that unwraps the RideEstimation carried by an optional server estimation. An
 * empty input yields an Optional holding null.
 */
package app.ride.request.factory.schedule

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

object RideEstimationMapper : Function<Optional<UserListRideEstimationsResult.Estimation>, Optional<RideEstimation>> {
    override fun apply(t: Optional<UserListRideEstimationsResult.Estimation>): Optional<RideEstimation> {
        return Optional(t.value?.estimation)
    }
}
