package app.scope

import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ScopeLifecycleOwner(
    private val scopeProvider: ScopeProvider
) : LifecycleOwner {

    /** Every call returns the one registry that the first call built. */
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    private val lifecycleRegistry: Lifecycle by lazy { newLifecycle() }

    /**
     * Each call builds a new registry, RESUMED at once, moved to DESTROYED when the subscribed
     * Completable completes; errors leave it RESUMED.
     */
    private fun newLifecycle(): Lifecycle {
        // Keeps a reference to the owner until the scope completes.
        var owner: ScopeLifecycleOwner? = this
        val registry = LifecycleRegistry(this)
        registry.currentState = Lifecycle.State.RESUMED

        Completable.defer { scopeProvider.requestScope() }
            .subscribeBy(
                onComplete = {
                    registry.currentState = Lifecycle.State.DESTROYED
                    owner = null
                }
            )

        return registry
    }
}
