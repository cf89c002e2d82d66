package kr.co.talvatix.libs.android.rib

import android.view.View
import androidx.core.view.doOnAttach
import app.rib.actionable.Detachable
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.uber.rib.core.ViewRouter

/**
 * A router with a view. Its children's views go into [viewGroupHolder], the group this router's own
 * view was added to, or into the view itself when it has not been added yet.
 */
open class VCNCViewRouter<V : View, I : Interactor<*, *>, C>(
    override val view: V,
    interactor: I,
    component: C,
    keepAlive: Boolean
) : VCNCRouter<I, C>(interactor, component, keepAlive), ViewRouter<V, I, C> {

    val viewGroupHolder: ViewGroupHolder
        get() = ViewGroupHolder((view.parent as? android.view.ViewGroup) ?: view as android.view.ViewGroup)

    /**
     * A view that sets itself up in [Detachable.detach] does so once its router is attached and its interactor
     * active, so it reads the state the interactor set up in didBecomeActive, and once the view is in the window
     * (the router is attached before its view is added), so it can read its display.
     */
    override fun dispatchAttach(savedInstanceState: Bundle?, tag: String) {
        super.dispatchAttach(savedInstanceState, tag)
        (view as? Detachable)?.let { detachable -> view.doOnAttach { detachable.detach() } }
    }
}
