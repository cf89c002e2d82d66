// Stand-in for the RIBs library (com.uber.rib.core.WorkerScopeProvider): the scope of a started worker; it ends when
// the worker's interactor becomes inactive.
package com.uber.rib.core

import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.CompletableSource

class WorkerScopeProvider internal constructor(private val interactor: Interactor<*, *>) : ScopeProvider {
    override fun requestScope(): CompletableSource =
        interactor.lifecycle().filter { it == InteractorEvent.INACTIVE }.take(1).ignoreElements()
}
