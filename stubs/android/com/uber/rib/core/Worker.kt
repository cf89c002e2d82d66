// Stand-in for the RIBs library (com.uber.rib.core.Worker): work that runs while the interactor it is bound to is active.
package com.uber.rib.core

interface Worker {
    fun onStart(lifecycle: WorkerScopeProvider)

    fun onStop()
}
