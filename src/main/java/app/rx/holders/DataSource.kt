/*
 * Declares a read side that exposes values as an RxJava Observable stream.
 */
package app.rx.holders

import io.reactivex.rxjava3.core.Observable

interface DataSource<T : Any> {
    fun observe(): Observable<T>
}
