/*
 * Pairs an asynchronously resolved value with the actionable item it belongs to. Delivery is held
 * until that item reports ACTIVE, while an empty result is emitted at once. The factories adapt a
 * Single or Maybe into the Optional-wrapped source, and flatMapValue chains a holder built from
 * this one's value and item.
 */
package app.rib.actionable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional

open class ActionableValueHolder<T : Any, A: ActivityStateSource>(
    val source: Single<Optional<Data<T, A>>>
) {
    data class Data<T : Any, A: ActivityStateSource>(
        val value: T,
        val actionableItem: A
    )

    object Sentinel

    companion object {
        /** A holder for the data [single] resolves with. */
        fun <T : Any, A : ActivityStateSource> from(single: Single<Data<T, A>>): ActionableValueHolder<T, A> =
            ActionableValueHolder(single.map { Optional(it) })

        /** A holder for the data [maybe] resolves with, or for no value when it completes empty. */
        fun <T : Any, A : ActivityStateSource> fromMaybe(maybe: Maybe<Data<T, A>>): ActionableValueHolder<T, A> =
            ActionableValueHolder(maybe.map { Optional(it) }.defaultIfEmpty(Optional(null)))
    }

    // Emits the cached value once its actionable item reports ACTIVE.
    fun asObservable(): Observable<Optional<Data<T, A>>> {
        // cache() shares one subscription to source, so the inner zipWith replays the same result
        // rather than resubscribing.
        val cachedObservable = source
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .cache()
        return cachedObservable
            .flatMap {
                if (it.isPresent) {
                    // The cached stream emits one item, so zip pairs it with the first ACTIVE
                    // state only.
                    it.get().actionableItem.valueStream.filter(ActiveStatePredicate)
                        .zipWith(cachedObservable) { _, t2 ->
                            t2
                        }

                } else Observable.just(Optional<Data<T, A>>(null))
            }
    }

    fun <TNewValueType : Any, TNewActionableItem: ActivityStateSource> flatMapValue(p: (T, A) -> ActionableValueHolder<TNewValueType, TNewActionableItem>)
        : ActionableValueHolder<TNewValueType, TNewActionableItem> {

        return asObservable()
            .flatMap {
                if (it.isPresent) {
                    val data = it.get()
                    p(data.value, data.actionableItem).asObservable()
                } else Observable.just(Optional<Data<TNewValueType, TNewActionableItem>>(null))
            }.singleOrError().let {
                ActionableValueHolder(it)
            }
    }
}
