/*
 * Turns a stream of Retrofit responses into a stream of their bodies. A successful response
 * forwards its non-null body, and an unsuccessful one becomes an HttpException sent downstream.
 * The terminated flag records that an error was already delivered, so a later upstream completion
 * is dropped and a later upstream error goes to RxJavaPlugins instead of reaching the observer a
 * second time.
 */
package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import retrofit2.HttpException
import retrofit2.Response

/**
 * A body emitting observable.
 */
class BodyObservable<T>(val source: Observable<Response<T>>) : Observable<T>() {
  override fun subscribeActual(observer: Observer<in T>) {
    source.subscribe(BodyObserver(observer))
  }

  class BodyObserver<R>(val downstream: Observer<in R>) : Observer<Response<R>> {
    var terminated = false

    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onNext(response: Response<R>) {
      if (response.isSuccessful) {
        // A Completable's Void body and an empty 204 reply are null: nothing is emitted, and the
        // upstream's onComplete completes a Completable (a Single still fails for want of an item).
        if (response.body() == null) return
        downstream.onNext(response.body()!!)
      } else {
        // Set before onError so that the upstream's onComplete or onError, which still follow, are
        // suppressed.
        terminated = true

        val t = HttpException(response)
        try {
          downstream.onError(t)
        } catch (inner: Throwable) {
          Exceptions.throwIfFatal(inner)

          // A downstream whose onError throws cannot be told again, so both errors go to the
          // global handler.
          RxJavaPlugins.onError(CompositeException(t, inner))
        }
      }
    }

    override fun onComplete() {
      if (!terminated) {
        downstream.onComplete()
      }
    }

    override fun onError(throwable: Throwable) {
      if (!terminated) {
        downstream.onError(throwable)
      } else {
        val broken = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
        broken.initCause(throwable)
        RxJavaPlugins.onError(broken)
      }
    }
  }
}
