package app.rx.actions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/*
 * The app's subscribe helpers. Each takes the handlers in the order of RxKotlin's subscribeBy
 * (error first, the item or completion last, so a trailing lambda gets the items) and subscribes
 * with them. An error with no handler goes to RxJavaPlugins, except for the "safe" helpers, which
 * drop it.
 */

private val unhandledError: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
private val ignoredError: (Throwable) -> Unit = {}

fun <T : Any> Observable<T>.subscribeKt(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeKt(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeKt(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeKt(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeEx(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeEx(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeEx(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeEx(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeSimple(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeSimple(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeSimple(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeSimple(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeNext(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeOnNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeOnNext(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeOnNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeOnNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithLog(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithLog(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithLog(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithLog(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeToilet(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeToilet(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeToilet(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeToilet(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeToiletSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeToiletSingle(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeToiletSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeToiletSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeAll(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeAll(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeAll(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeAll(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeMaybe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeMaybe(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeMaybe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeMaybe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeMain(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeMainUi(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeMainUi(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeMainUi(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeMainUi(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeObservable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeObservable(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeObservable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeObservable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeObservableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeObservableBy(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeObservableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeObservableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeSingleBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeSingleBy(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeSingleBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeSingleBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeCompletableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeCompletableBy(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeCompletableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeCompletableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeCompletable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeCompletable(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeCompletable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeCompletable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeSingle(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscriber(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscriber(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscriber(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscriber(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeDefault(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.defaultSubscribe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.defaultSubscribe(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.defaultSubscribe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.defaultSubscribe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeOnMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeOnMain(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeOnMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeOnMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribe2(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribe2(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribe2(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribe2(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.either(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.either(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.either(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.either(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithHandler(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWeakly(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWeakly(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWeakly(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWeakly(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithError(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithComposite(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithComposite(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithComposite(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithComposite(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithCompositeWithApiErrorHandle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithCompositeWithApiErrorHandle(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithCompositeWithApiErrorHandle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithCompositeWithApiErrorHandle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeCompletableWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeCompletableWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeCompletableWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeCompletableWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeHandlingError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeHandlingError(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeHandlingError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeHandlingError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeOnErrorDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeOnErrorDefault(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeOnErrorDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeOnErrorDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribe2WithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribe2WithError(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribe2WithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribe2WithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithApiError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithApiError(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithApiError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithApiError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeHandlingErrors(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeHandlingErrors(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeHandlingErrors(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeHandlingErrors(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithHandlers(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithHandlers(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithHandlers(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithHandlers(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeAutoDispose(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeAutoDispose(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeAutoDispose(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeAutoDispose(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeSafely(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeSafely(onError: (Throwable) -> Unit = ignoredError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeSafely(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeSafely(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithIgnoredErrors(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithIgnoredErrors(onError: (Throwable) -> Unit = ignoredError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithIgnoredErrors(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithIgnoredErrors(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribeWithoutOnError(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribeWithoutOnError(onError: (Throwable) -> Unit = ignoredError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithoutOnError(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribeWithoutOnError(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.safeSubscribeBy(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.safeSubscribeBy(onError: (Throwable) -> Unit = ignoredError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.safeSubscribeBy(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.safeSubscribeBy(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Observable<T>.subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Single<T>.subscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
fun Completable.subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/** Subscribes for the success value alone; an error goes to RxJava's error handler, as with subscribeBy. */
fun <T : Any> Maybe<T>.subscribe(onSuccess: (T) -> Unit): Disposable = subscribeBy(onSuccess = onSuccess)

/** Subscribes to a request, its result to onSuccess and its failure to onError. */
fun <T : Any> processSingleResult(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    source.subscribeBy(onError, onSuccess)

/** The same for a call that may end without a result (e.g. cut off when its interactor becomes inactive). */
fun <T : Any> processSingleResult(source: Maybe<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    source.subscribeBy(onError, {}, onSuccess)
