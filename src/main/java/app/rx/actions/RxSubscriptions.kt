/*
 * Wraps RxKotlin's subscribeBy in an object whose functions take the source as their first
 * argument. Each function passes its handlers on unchanged and returns the Disposable, which the
 * caller must keep and dispose. The two private lambdas are the only onError defaults. The
 * Observable subscribeBy/subscribe pair behave identically, and so do the three Maybe functions.
 */
package app.rx.actions

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * The subscribe helpers in call-with-the-source form: the source comes first, then the handlers in
 * subscribeBy's order. subscribeSafely drops an unhandled error; the others pass it to RxJavaPlugins.
 */
object RxSubscriptions {

    /**
     * The OnErrorNotImplementedException wrapper marks the error as unhandled; with no
     * RxJavaPlugins error handler installed, RxJava passes it to the thread's uncaught-exception
     * handler.
     */
    private val unhandledError: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
    /**
     * Default only for subscribeSafely: a failure ends the stream with no report.
     */
    private val ignoredError: (Throwable) -> Unit = {}

    fun <T : Any> subscribeBy(source: Observable<T>, onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = source.subscribeBy(onError, onComplete, onNext)

    fun <T : Any> subscribe(source: Observable<T>, onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = source.subscribeBy(onError, onComplete, onNext)
    /**
     * Maybe form: exactly one handler runs, and onComplete runs only when the source ends with no
     * value.
     */
    fun <T : Any> subscribe(source: Maybe<T>, onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = source.subscribeBy(onError, onComplete, onSuccess)

    fun <T : Any> subscribeWithError(source: Maybe<T>, onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = source.subscribeBy(onError, onComplete, onSuccess)

    fun <T : Any> subscribeWithErrorHandler(source: Maybe<T>, onError: (Throwable) -> Unit = unhandledError, onComplete: () -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable = source.subscribeBy(onError, onComplete, onSuccess)

    fun <T : Any> subscribeSafely(source: Observable<T>, onError: (Throwable) -> Unit = ignoredError, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable = source.subscribeBy(onError, onComplete, onNext)
}
