/*
 * Builds a retryWhen-style handler that numbers each upstream error from 1 and lets
 * RetryDelayMapper delay or fail it.
 */
package app.rib.retry

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class RetryWithDelay(
    val delay: Long,
    val unit: TimeUnit,
    val retryCount: Int,
    val throwableFilter: (Throwable) -> Boolean = RetryAllFilter
) : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(throwableFlowable: Flowable<Throwable>): Publisher<*> {
        // With retryCount 2, errors 1 and 2 wait the delay before a retry and error 3 is
        // re-thrown; zip ends after retryCount plus one errors.
        return Flowable.zip(throwableFlowable, Flowable.range(1, retryCount + 1), { t, i -> Pair(t, i) })
            .flatMap(RetryDelayMapper(this))
    }
}
