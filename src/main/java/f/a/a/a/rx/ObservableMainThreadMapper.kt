/*
 * Maps each item to a one-item Observable delivered on the main thread; only the very first item,
 * if already on the main thread, skips the thread switch.
 */
package f.a.a.a.rx

import app.util.observeOnMain
import app.ads.MainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicBoolean

class ObservableMainThreadMapper : Function<Any, Observable<*>> {

  private val firstCall = AtomicBoolean(true)

  override fun apply(item: Any): Observable<*> =
    if (firstCall.getAndSet(false) && MainThread.isMainThread()) { // Short-Cut
      Observable.just(item)
    } else {
      // switches the emission to the main thread
      Observable.just(item).observeOnMain()
    }
}
