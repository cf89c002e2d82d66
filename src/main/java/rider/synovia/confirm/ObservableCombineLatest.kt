package rider.synovia.confirm

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

/** Pairs the latest values of this stream and [other], once both have emitted. */
fun <T : Any, R : Any> Observable<T>.combineLatest(other: Observable<R>): Observable<Pair<T, R>> =
    Observables.combineLatest(this, other)
