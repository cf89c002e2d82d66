/*
 * Turns each numbered error into a one-shot timer of the configured delay, or into the same error
 * once retries are spent or the filter rejects it.
 */
package app.rib.retry

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

class RetryDelayMapper(val config: RetryWithDelay) : Function<Pair<Throwable, Int>, Flowable<*>> {

    override fun apply(pair: Pair<Throwable, Int>): Flowable<*> {
        val (throwable, attempt) = pair

        return when {
            attempt > config.retryCount || !config.throwableFilter(throwable) -> Flowable.error<Any>(throwable)
            else -> Flowable.timer(config.delay, config.unit)
        }
    }
}
