/*
 * Combines two boolean inputs with AND: the left and right holders feed combineLatest, and each
 * result is pushed into a BehaviorSubject that callers read through data.
 */
package app.di

import app.rx.holders.SubjectDataHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy

import io.reactivex.rxjava3.subjects.BehaviorSubject

class BoolCombiner {
    val dataSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val leftSubject: SubjectDataHolder<Boolean> = SubjectDataHolder()
    val rightSubject: SubjectDataHolder<Boolean> = SubjectDataHolder()

    val data: Observable<Boolean> get() = dataSubject.hide()

    init {
        // Nothing is emitted until both sides have a value; then left true with right false gives
        // false, and a later right true gives true.
        Observables.combineLatest(leftSubject.observe(), rightSubject.observe()).subscribeBy(onNext = { (left, right) ->
            dataSubject.onNext(left && right)
        })
    }
}
