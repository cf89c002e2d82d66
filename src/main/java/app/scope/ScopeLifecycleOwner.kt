package app.scope

import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import v0.a.b.b.e
import w0.s.f_2
import w0.s.l
import w0.s.m

class ScopeLifecycleOwner(
    private val scopeProvider: ScopeProvider
) : l {

    /**
     * Each call builds a new registry, RESUMED at once, moved to DESTROYED when the subscribed
     * Completable completes; errors leave it RESUMED.
     */
    override fun getLifecycle(): f_2 {
        // Keeps a reference to the owner until the scope completes.
        var owner: ScopeLifecycleOwner? = this
        val registry = m(this)
        registry.f(f_2.b.RESUMED)

        Completable.l { e.s0(scopeProvider) }
            .subscribeBy(
                onComplete = {
                    registry.f(f_2.b.DESTROYED)
                    owner = null
                }
            )

        return registry
    }
}
