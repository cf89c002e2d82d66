package app.util

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/** Maps the value; a null result completes the Maybe empty. */
fun <T : Any, R : Any> Single<T>.mapNotNull(mapper: (T) -> R?): Maybe<R> =
    flatMapMaybe { item -> mapper(item)?.let { Maybe.just(it) } ?: Maybe.empty() }
