/*
 * Runs a Retrofit call synchronously on the subscribing thread, emits its Response once, and then
 * completes. Each subscription executes a clone, because a Call can be executed only once. The
 * CallDisposable cancels the HTTP call and is checked before every signal, so a disposed observer
 * receives nothing more.
 */
package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import retrofit2.Call
import retrofit2.Response

/**
 * An observable emitting a response of the call.
 */
class CallObservable<T>(val originalCall: Call<T>) : Observable<Response<T>>() {
  override fun subscribeActual(observer: Observer<in Response<T>>) {
    val callClone = originalCall.clone()
    val d = CallDisposable(callClone)
    observer.onSubscribe(d)
    if (d.disposed) {
      return
    }

    var terminated = false
    try {
      val result = callClone.execute()
      if (!d.disposed) {
        observer.onNext(result)
      }
      if (!d.disposed) {
        // Set before onComplete so that an exception thrown from onComplete goes to RxJavaPlugins
        // instead of being sent as a second terminal onError.
        terminated = true
        observer.onComplete()
      }
    } catch (t: Throwable) {
      Exceptions.throwIfFatal(t)

      if (terminated) {
        RxJavaPlugins.onError(t)
      } else if (!d.disposed) {
        try {
          observer.onError(t)
        } catch (inner: Throwable) {
          Exceptions.throwIfFatal(inner)
          RxJavaPlugins.onError(CompositeException(t, inner))
        }

      }
    }

  }

  class CallDisposable(val call: Call<*>) : Disposable {
    @Volatile
    var disposed: Boolean = false
    override fun isDisposed(): Boolean = disposed

    override fun dispose() {
      disposed = true
      call.cancel()
    }
  }
}
