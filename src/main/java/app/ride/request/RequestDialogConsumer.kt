/*
 * Shows a ScheduledRideConfirmDialog on accept, which is the Consumer<Disposable> shape that
 * doOnSubscribe takes; the Disposable itself is ignored.
 */
package app.ride.request

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RequestDialogConsumer(private val router: ScheduledRideConfirmDialog) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        router.show()
    }
}
