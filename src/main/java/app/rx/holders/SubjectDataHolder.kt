/*
 * Wraps a BehaviorSubject that starts empty, or seeded by the second constructor. Observers
 * receive the latest value and then later ones, while get returns null until something is set.
 */
package app.rx.holders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class SubjectDataHolder<T : Any> : DataSource<T>, DataSink<T> {

    private val dataSubject = BehaviorSubject.create<T>()

    constructor()

    constructor(value: T) {
        dataSubject.onNext(value)
    }

    override fun observe(): Observable<T> {
        // hide stops callers from casting the stream back to the subject.
        return dataSubject.hide()
    }

    override fun set(data: T) {
        dataSubject.onNext(data)
    }

    open fun get(): T? {
        return dataSubject.value
    }
}
