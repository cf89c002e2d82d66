package rider.synovia.confirm

import io.reactivex.rxjava3.core.o
import io.reactivex.rxjava3.core.q
import io.reactivex.rxjava3.core.r
import io.reactivex.rxjava3.kotlin.e
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class RideEstimationFetcher(private val source: o<UserListRideEstimationsResult.Estimation>) :
    r<RideEstimation> {
    override fun a(emitter: q<RideEstimation>) {
        // An estimation whose inner `estimation` is null makes no call on the emitter, so it is
        // dropped.
        val subscription = source.e(
            { emitter.a(it) },
            { emitter.onComplete() },
            { element: UserListRideEstimationsResult.Estimation ->
                element.estimation?.let { emitter.e(it) }
            },
        )
        emitter.f(subscription)
    }
}
