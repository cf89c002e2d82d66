package app.locationeditor.di

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A BehaviorSubject whose [value] is read as non-null: the editor's state always holds one once
 * it is set (reading it before the first item throws).
 */
class ValueSubject<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Subject<T>() {

    val value: T get() = checkNotNull(subject.value) { "No value yet" }

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)
    override fun onNext(t: T) = subject.onNext(t)
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun hasObservers(): Boolean = subject.hasObservers()
    override fun hasThrowable(): Boolean = subject.hasThrowable()
    override fun hasComplete(): Boolean = subject.hasComplete()
    override fun getThrowable(): Throwable? = subject.throwable

    companion object {
        fun <T : Any> create(): ValueSubject<T> = ValueSubject(BehaviorSubject.create())
        fun <T : Any> createDefault(value: T): ValueSubject<T> = ValueSubject(BehaviorSubject.createDefault(value))
    }
}
