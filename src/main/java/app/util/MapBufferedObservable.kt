package app.util

import io.reactivex.rxjava3.core.Observable

/**
 * Hands the items over to the main thread; observeOn queues (buffers) them while the main thread
 * is busy, so none is lost and their order is kept.
 */
fun <T : Any> Observable<T>.mapBufferedObservable(): Observable<T> = observeOnMain()
