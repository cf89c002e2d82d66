package rider.synovia.confirm

import io.reactivex.rxjava3.core.o
import io.reactivex.rxjava3.core.q
import io.reactivex.rxjava3.core.r
import io.reactivex.rxjava3.kotlin.e
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class EstimationFetcher(private val source: o<Optional<UserListRideEstimationsResult.Estimation>>) :
    r<UserListRideEstimationsResult.Estimation> {
    override fun a(emitter: q<UserListRideEstimationsResult.Estimation>) {
        // An empty Optional makes no call on the emitter, so absent estimations are dropped rather
        // than passed on.
        val subscription = source.e(
            { emitter.a(it) },
            { emitter.onComplete() },
            { element: Optional<UserListRideEstimationsResult.Estimation> -> element.value?.let { emitter.e(it) } },
        )
        emitter.f(subscription)
    }
}
