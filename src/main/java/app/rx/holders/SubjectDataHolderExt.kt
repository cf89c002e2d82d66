package app.rx.holders

import io.reactivex.rxjava3.core.Observable

/** Sets a new value; observers get it at once. */
fun <T : Any> SubjectDataHolder<T>.update(value: T) = set(value)

/** The latest value (once set), then each new one. */
fun <T : Any> SubjectDataHolder<T>.asObservable(): Observable<T> = observe()
