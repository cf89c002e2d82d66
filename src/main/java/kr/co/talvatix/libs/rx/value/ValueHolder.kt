package kr.co.talvatix.libs.rx.value

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds the latest value and replays it to observers; empty until the first set.
 */
open class ValueHolder<T : Any> {

    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    open fun set(data: T) {
        subject.onNext(data)
    }

    /** The latest value, or null before the first set. */
    fun get(): T? = subject.value

    /** The latest value, then each new one. */
    fun observe(): Observable<T> = subject.hide()

    fun asObservable(): Observable<T> = observe()
}
