/*
 * Gives Observable, Maybe, Single and Completable a family of subscribe extensions that differ
 * only in name. Every one passes its handlers unchanged to RxKotlin's subscribeBy and returns the
 * Disposable, which the caller owns and must dispose. The only difference in behavior is the
 * default onError, taken from the two private lambdas. Names that suggest threading, logging, weak
 * references, composite or auto disposal, or API-error handling add none of these. Overloads that
 * share a name are picked by receiver type.
 */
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
/**
 * Drops the error without a trace; it is the default only for subscribeSafely (both receivers),
 * subscribeWithIgnoredErrors and safeSubscribeBy.
 */
private val ignoredError: (Throwable) -> Unit = {}

/**
 * Observable form: onNext runs per item, then either onComplete or onError runs once; a source
 * emitting 1 and 2 and then completing calls onNext(1), onNext(2), onComplete().
 */
fun <T : Any> Observable<T>.subscribeKt(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
/**
 * Maybe form: exactly one handler runs: onSuccess with the value, onComplete when the source ends
 * empty, or onError.
 */
fun <T : Any> Maybe<T>.subscribeKt(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
/**
 * A Completable carries no item, so only the two terminal handlers exist.
 */
fun Completable.subscribeKt(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * The Observable helpers from here down to subscribeAll behave the same as Observable.subscribeKt;
 * choosing one over another changes nothing at runtime.
 */
fun <T : Any> Observable<T>.subscribeEx(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

fun <T : Any> Observable<T>.subscribeSimple(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

fun <T : Any> Observable<T>.subscribeNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

fun <T : Any> Observable<T>.subscribeOnNext(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Nothing is logged here; an error is reported only by the handler passed in or, by default,
 * through RxJavaPlugins.
 */
fun <T : Any> Observable<T>.subscribeWithLog(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

fun <T : Any> Observable<T>.subscribeToilet(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Maybe counterpart of subscribeToilet, with the same handling as Maybe.subscribeKt.
 */
fun <T : Any> Maybe<T>.subscribeToiletSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

fun <T : Any> Observable<T>.subscribeAll(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Behaves the same as Maybe.subscribeKt.
 */
fun <T : Any> Maybe<T>.subscribeMaybe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * No scheduler is applied: onSuccess runs on whatever thread the source signals on, so a caller
 * that touches views must add observeOn itself.
 */
fun <T : Any> Maybe<T>.subscribeMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Same as subscribeMain; there is no thread switch here either.
 */
fun <T : Any> Maybe<T>.subscribeMainUi(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Both Observable helpers here behave the same as Observable.subscribeKt.
 */
fun <T : Any> Observable<T>.subscribeObservable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

fun <T : Any> Observable<T>.subscribeObservableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Despite the name, the receiver is a Maybe: ending empty calls onComplete and does not raise an
 * error.
 */
fun <T : Any> Maybe<T>.subscribeSingleBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Both Completable helpers here keep the unhandledError default; with no arguments, completion is
 * ignored.
 */
fun Completable.subscribeCompletableBy(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun Completable.subscribeCompletable(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * Same Maybe handling as subscribeSingleBy: an empty result goes to onComplete.
 */
fun <T : Any> Maybe<T>.subscribeSingle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Behaves the same as Maybe.subscribeKt.
 */
fun <T : Any> Maybe<T>.subscriber(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Every Completable helper in this file defaults onError to unhandledError, except
 * Completable.subscribe, which has no default.
 */
fun Completable.subscribeDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun Completable.defaultSubscribe(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * No scheduler is applied: handlers run on the thread the source signals on.
 */
fun <T : Any> Observable<T>.subscribeOnMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
/**
 * Passing any handler selects this overload. A call with no arguments resolves instead to the
 * parameterless Completable.subscribeOnMain() in this package, which returns a Completable
 * subscribed on the main thread rather than a Disposable. Kotlin prefers the candidate that needs
 * no default values.
 */
fun Completable.subscribeOnMain(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * Behaves the same as Observable.subscribeKt.
 */
fun <T : Any> Observable<T>.subscribe2(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Maybe form: exactly one of the three handlers runs.
 */
fun <T : Any> Maybe<T>.either(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * A Single either succeeds or fails and never ends empty, so it has no onComplete; this is the
 * file's only Single helper.
 */
fun <T : Any> Single<T>.subscribeWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onSuccess)
fun <T : Any> Maybe<T>.subscribeWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
/**
 * Same as Completable.subscribeKt.
 */
fun Completable.subscribeWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

fun <T : Any> Maybe<T>.subscribeWithHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
/**
 * Same as Completable.subscribeKt; no extra error handling is added.
 */
fun Completable.subscribeWithHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * No weak reference is taken: the observer keeps the handlers, and whatever they capture, until
 * the source ends or the Disposable is disposed.
 */
fun <T : Any> Observable<T>.subscribeWeakly(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Maybe<T>.subscribeWeakly(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Behaves the same as Maybe.subscribeKt.
 */
fun <T : Any> Maybe<T>.subscribeWithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * The Disposable is not added to any CompositeDisposable; the caller must add it if it should be
 * cleared with others.
 */
fun <T : Any> Maybe<T>.subscribeWithComposite(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * No API-specific handling: without an onError argument, a failure goes to RxJavaPlugins.
 */
fun Completable.subscribeWithCompositeWithApiErrorHandle(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * Same as Completable.subscribeKt.
 */
fun Completable.subscribeCompletableWithErrorHandler(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * Errors are handled only if onError is passed; otherwise they go to RxJavaPlugins.
 */
fun Completable.subscribeHandlingError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * The default onError is unhandledError, not an ignoring one.
 */
fun <T : Any> Maybe<T>.subscribeOnErrorDefault(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Behaves the same as Maybe.subscribeKt.
 */
fun <T : Any> Maybe<T>.subscribe2WithError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * No API-error handling: without an onError argument, a failure goes to RxJavaPlugins.
 */
fun <T : Any> Maybe<T>.subscribeWithApiError(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Same as subscribeHandlingError.
 */
fun Completable.subscribeHandlingErrors(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/**
 * Behaves the same as Observable.subscribeKt.
 */
fun <T : Any> Observable<T>.subscribeWithHandlers(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Nothing disposes this subscription automatically; it lasts until the source ends or the returned
 * Disposable is disposed.
 */
fun <T : Any> Observable<T>.subscribeAutoDispose(onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * After a dropped error the stream has ended, so onComplete is not called and no later items
 * arrive.
 */
fun <T : Any> Observable<T>.subscribeSafely(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)
fun <T : Any> Maybe<T>.subscribeSafely(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)

/**
 * Same silent-error default as subscribeSafely.
 */
fun <T : Any> Observable<T>.subscribeWithIgnoredErrors(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * Same silent-error default as subscribeSafely.
 */
fun <T : Any> Observable<T>.safeSubscribeBy(onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onNext)

/**
 * onError has no default, so every call must pass it; a trailing lambda still binds to onSuccess.
 */
fun <T : Any> Maybe<T>.subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = subscribeBy(onError, onComplete, onSuccess)
/**
 * onError is required here too; onComplete may be left out.
 */
fun Completable.subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit = {}): Disposable = subscribeBy(onError, onComplete)

/** Subscribes for the success value alone; an error goes to RxJava's error handler, as with subscribeBy. */
fun <T : Any> Maybe<T>.subscribe(onSuccess: (T) -> Unit): Disposable = subscribeBy(onSuccess = onSuccess)

/** Subscribes to a call that may end without a result (e.g. cut off when its interactor becomes inactive): its result
 * to onSuccess and its failure to onError. */
fun <T : Any> processSingleResult(source: Maybe<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    source.subscribeBy(onError, {}, onSuccess)
