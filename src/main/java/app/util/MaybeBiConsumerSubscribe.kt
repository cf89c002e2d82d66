package app.util

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiConsumer

/**
 * Subscribes a (value, error) consumer to a Maybe as Single.subscribe(BiConsumer) does: it gets
 * the value or the error, the other side null. A Maybe that completes empty (e.g. cut off by
 * untilInactiveSingle) never calls it.
 */
fun <T : Any> Maybe<T>.subscribe(consumer: BiConsumer<in T, in Throwable>): Disposable =
    switchIfEmpty(Single.never()).subscribe(consumer)
