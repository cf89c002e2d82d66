package app.ride.cancel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * 오류 스트림의 각 오류를 [GrpcErrorFallback]으로 처리하고 2000ms 설정을 적용한다.
 */
object CancelTimeoutMapper : Function<Observable<Throwable>, Observable<*>> {
    /**
     * 2000L is read in milliseconds per the TimeUnit argument, i.e. two seconds.
     */
    override fun apply(errors: Observable<Throwable>): Observable<*> = errors.flatMapSingle(GrpcErrorFallback).delay(2000L, TimeUnit.MILLISECONDS)
}
