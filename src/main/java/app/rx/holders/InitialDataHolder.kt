/*
 * Keeps a value in a BehaviorSubject seeded with the initial value, so new observers get the
 * current value first. set pushes a replacement and get reads it synchronously.
 */
package app.rx.holders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class InitialDataHolder<T : Any>(private val initialValue: T) : DataHolder<T> {

    private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initialValue)

    override fun observe(): Observable<T> {
        return subject.hide()
    }

    override fun set(value: T) {
        subject.onNext(value)
    }

    override fun get(): T {
        // The subject is seeded and private, so it always holds a value here.
        return subject.value!!
    }
}
