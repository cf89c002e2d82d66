package app.ride.cancel

import io.reactivex.rxjava3.core.w
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.grpc.GrpcException

/**
 * [GrpcException]은 오류로 그대로 내보내고, 그 외 오류는 [Unit]으로 바꾼다.
 */
object GrpcErrorFallback : Function<Throwable, w<Unit>> {
    /**
     * The is check also matches subclasses of GrpcException.
     */
    override fun apply(e: Throwable): w<Unit> =
        if (e is GrpcException) w.o(e) else w.u(Unit)
}
