/*
 * Shows a ScheduledRideSuccessDialog on accept, which is the Consumer<Disposable> shape that
 * doOnSubscribe takes; the Disposable itself is ignored.
 */
package app.rider.cab.flow

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowDialogConsumer(private val dialog: ScheduledRideSuccessDialog) : Consumer<Disposable> {
    override fun accept(subs: Disposable) {
        dialog.show()
    }
}
