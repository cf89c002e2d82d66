@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.os.Looper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.talvatix.libs.kotlin.Optional

// Thread hops

fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.observeOnMain(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMain2(): Observable<T> = observeOnMain()

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> = observeOnMain()

fun <T : Any> Single<T>.observeOnMainSingleUi(): Single<T> = observeOnMain()

fun <T : Any> Maybe<T>.observeOnMainMaybe(): Maybe<T> = observeOnMain()

fun Completable.observeOnMainCompletable(): Completable = observeOnMain()

fun Completable.observeOnMainCompletableUi(): Completable = observeOnMain()

fun <T : Any> Single<T>.observeOnMainUi(): Single<T> = observeOnMain()

fun Completable.observeOnMainUi(): Completable = observeOnMain()

/** Items already emitted on the main thread pass straight through; others are moved onto it. */
fun <T : Any> Observable<T>.observeOnMainEager(): Observable<T> =
    concatMap { item ->
        if (Looper.myLooper() == Looper.getMainLooper()) Observable.just(item)
        else Observable.just(item).observeOn(AndroidSchedulers.mainThread())
    }

/** The first item is delivered at once when it comes on the main thread, every other item on the main thread. */
fun <T : Any> Observable<T>.observeOnMainEagerFirst(): Observable<T> =
    publish { shared -> Observable.merge(shared.take(1).observeOnMainEager(), shared.skip(1).observeOn(AndroidSchedulers.mainThread())) }

fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeOnIoSingle(): Single<T> = subscribeOnIo()

// Operators

fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    concatMapMaybe { item -> mapper(item)?.let { Maybe.just(it) } ?: Maybe.empty() }

fun <T : Any> Observable<Optional<T>>.filterNotNull(): Observable<T> = mapNotNull { it.value }

/** Maps the value inside each Optional; an empty Optional stays empty. */
fun <T, R> Single<Optional<T>>.mapOptional(mapper: (T) -> R?): Single<Optional<R>> =
    map { optional -> Optional(optional.value?.let(mapper)) }

/** Emits each item together with the one before it. */
fun <T : Any> Observable<T>.pairwise(): Observable<Pair<T, T>> =
    buffer(2, 1).filter { it.size == 2 }.map { it[0] to it[1] }

fun <R : Any> List<Observable<Boolean>>.combineLatest(combiner: (List<Boolean>) -> R): Observable<R> =
    Observable.combineLatest(this) { values -> combiner(values.map { it as Boolean }) }

/** The supplier runs only after this completes; it must give a CompletableSource. */
fun Completable.andThenDefer(supplier: () -> Any): Completable =
    andThen(Completable.defer { supplier() as CompletableSource })
