/*
 * Maps an item to a Single on the main thread, emitting directly when already there and otherwise
 * switching via observeOnMain.
 */
package f.a.a.a.rx

import app.util.observeOnMain
import app.ads.MainThread
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object SingleMainThreadMapper : Function<Any, Single<*>> {

  override fun apply(item: Any): Single<*> =
    if (MainThread.isMainThread()) { // Short-Cut
      Single.just(item)
    } else {
      // switches the emission to the main thread
      Single.just(item).observeOnMain()
    }
}
