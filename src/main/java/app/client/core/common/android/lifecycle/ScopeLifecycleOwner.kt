package app.client.core.common.android.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.Completable

/**
 * A LifecycleOwner that is resumed from now until the scope ends, then destroyed; lets
 * lifecycle-bound APIs (such as a paging adapter's submitData) follow an AutoDispose scope.
 * Call on the main thread.
 */
fun ScopeProvider.toLifecycleOwner(): LifecycleOwner {
    val owner = ScopeLifecycleOwner()
    Completable.wrap(requestScope()).subscribe({ owner.end() }, { owner.end() })
    return owner
}

private class ScopeLifecycleOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

    fun end() {
        registry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle = registry
}
