// Stand-in for the RIBs library (com.uber.rib.core.WorkerBinder): starts a worker each time an interactor becomes
// active and stops it when the interactor becomes inactive.
package com.uber.rib.core

import io.reactivex.rxjava3.disposables.Disposable

object WorkerBinder {

    /** Dispose the result to unbind; a started worker is then stopped. */
    @JvmStatic
    fun bind(interactor: Interactor<*, *>, worker: Worker): Disposable {
        var started = false
        val subscription = interactor.lifecycle().subscribe { event ->
            if (event == InteractorEvent.ACTIVE && !started) {
                started = true
                worker.onStart(WorkerScopeProvider(interactor))
            } else if (event == InteractorEvent.INACTIVE && started) {
                started = false
                worker.onStop()
            }
        }
        return Disposable.fromAction {
            subscription.dispose()
            if (started) {
                started = false
                worker.onStop()
            }
        }
    }
}
