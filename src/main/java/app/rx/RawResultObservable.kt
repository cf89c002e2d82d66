/*
 * Like BodyObservable, maps each response to downstream signals, but emits RawResult pairs of body
 * and headers. An unsuccessful response becomes an HttpException; terminated then drops the
 * upstream completion and sends any later upstream error to RxJavaPlugins.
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

class RawResultObservable<T>(val source: Observable<Response<T>>) : Observable<RawResult<T>>() {
  override fun subscribeActual(observer: Observer<in RawResult<T>>) {
    source.subscribe(RawResultObserver(observer))
  }

  class RawResultObserver<R>(val downstream: Observer<in RawResult<R>>) : Observer<Response<R>> {
    var terminated = false

    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onNext(response: Response<R>) {
      if (response.isSuccessful) {
        downstream.onNext(RawResult(response.body()!!, response.headers()))
      } else {
        // Flagging first keeps the upstream's following onComplete from completing a stream that
        // has already failed.
        terminated = true

        val t = HttpException(response)
        try {
          downstream.onError(t)
        } catch (inner: Throwable) {
          Exceptions.throwIfFatal(inner)

          // Neither error can reach the downstream any more, so both go to the global handler
          // together.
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
