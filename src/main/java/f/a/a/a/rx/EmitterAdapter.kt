package f.a.a.a.rx

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Forwards events to the emitter and drops any that arrive after the downstream has disposed.
 */
class EmitterAdapter(private val emitter: ObservableEmitter<Any>) : b1.c.f1.e {

  class Disposer(private val cancellable: b1.c.f1.c?) : Runnable {

    override fun run() {
      cancellable?.let {
        val exception = Exception("disposed stream")
        (it as b1.c.f1.d.b).a.a("rxObservable is disposed", exception)
      }
    }
  }

  override fun f() {
    if (!emitter.isDisposed) {
      emitter.onComplete()
    }
  }

  override fun a(error: Throwable) {
    if (!emitter.isDisposed) {
      emitter.onError(error)
    }
  }

  override fun e(item: Any) {
    if (!emitter.isDisposed) {
      emitter.onNext(item)
    }
  }

  override fun b(cancellable: b1.c.f1.c?) {
    // Disposal runs Disposer; with a null cancellable, disposing does nothing more.
    emitter.setDisposable(Disposable.fromRunnable(Disposer(cancellable)))
  }
}
