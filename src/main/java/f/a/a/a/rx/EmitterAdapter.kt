/*
 * Bridges a gRPC client response stream into an RxJava ObservableEmitter. Items, completion and
 * errors pass on only while the emitter is undisposed, and beforeStart makes disposal cancel the
 * call.
 */
package f.a.a.a.rx

import io.grpc.stub.ClientCallStreamObserver
import io.grpc.stub.ClientResponseObserver
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

class EmitterAdapter<T : Any>(private val emitter: ObservableEmitter<T>) : ClientResponseObserver<Any, T> {

  /**
   * Runs when the emitter is disposed and cancels the call with a message and an exception; with a
   * null observer it does nothing.
   */
  class Disposer(private val cancellable: ClientCallStreamObserver<*>?) : Runnable {

    override fun run() {
      cancellable?.let {
        val exception = Exception("disposed stream")
        it.cancel("rxObservable is disposed", exception)
      }
    }
  }

  override fun onCompleted() {
    if (!emitter.isDisposed) {
      emitter.onComplete()
    }
  }

  override fun onError(error: Throwable) {
    if (!emitter.isDisposed) {
      emitter.onError(error)
    }
  }

  override fun onNext(item: T) {
    if (!emitter.isDisposed) {
      emitter.onNext(item)
    }
  }

  override fun beforeStart(cancellable: ClientCallStreamObserver<Any>?) {
    emitter.setDisposable(Disposable.fromRunnable(Disposer(cancellable)))
  }
}
