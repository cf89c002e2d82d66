package app.ride.cancel

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.grpc.GrpcException

import io.reactivex.rxjava3.core.Single

/**
 * [GrpcException]은 오류로 그대로 내보내고, 그 외 오류는 [Unit]으로 바꾼다.
 */
object GrpcErrorFallback : Function<Throwable, Single<Unit>> {
    /**
     * The is check also matches subclasses of GrpcException.
     */
    override fun apply(e: Throwable): Single<Unit> =
        if (e is GrpcException) Single.error(e) else Single.just(Unit)
}
