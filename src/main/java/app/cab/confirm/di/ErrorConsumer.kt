/*
 * Handles every Throwable it receives by calling invalidateEstimation on the given
 * ConfirmPresenter, ignoring the error itself.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T>(private val handler: ConfirmPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handler.invalidateEstimation()
    }
}
