package app.client.android.common.rx.extensions

import app.rx.actions.safeSubscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes a stream that is already bounded by its scope (a view's or interactor's life), so
 * the subscription is not kept; errors are ignored as safeSubscribeBy does.
 */
fun <T : Any> Observable<T>.subscribeScoped(onNext: (T) -> Unit): Disposable = safeSubscribeBy(onNext = onNext)
