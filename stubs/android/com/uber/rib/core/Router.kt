// Stand-in for the RIBs library (com.uber.rib.core.Router), on RxJava 3. Holds a RIB's interactor and component and
// its child routers; attaching a child activates the child's interactor, detaching it deactivates it.
package com.uber.rib.core

open class Router<I : Interactor<*, *>, C>(val interactor: I, val component: C) {

    private val childRouters = mutableListOf<Router<*, *>>()
    private var savedState: Bundle? = null
    var tag: String? = null
        private set

    val children: List<Router<*, *>> get() = childRouters.toList()

    init {
        interactor.setRouter(this)
        if (component is InteractorBaseComponent<*>) {
            @Suppress("UNCHECKED_CAST")
            (component as InteractorBaseComponent<I>).inject(interactor)
        }
    }

    /** Attaches [childRouter]: it gets back the state saved under [tag], and its interactor becomes active. */
    open fun attachChild(childRouter: Router<*, *>, tag: String) {
        childRouters.add(childRouter)
        val childState = savedState?.getBundleExtra(KEY_CHILD_ROUTERS)?.getBundleExtra(tag)
        childRouter.dispatchAttach(childState, tag)
    }

    /** Detaches [childRouter] and its own children; its interactor becomes inactive. */
    open fun detachChild(childRouter: Router<*, *>) {
        if (!childRouters.remove(childRouter)) return
        childRouter.dispatchDetach()
    }

    /** Called once when this router is attached, before its interactor becomes active. */
    protected open fun didLoad() {}

    /** Called when this router is being detached, after its interactor resigned. */
    protected open fun willDetach() {}

    open fun handleBackPress(): Boolean = interactor.handleBackPress()

    fun dispatchAttach(savedInstanceState: Bundle?) {
        dispatchAttach(savedInstanceState, javaClass.name)
    }

    open fun dispatchAttach(savedInstanceState: Bundle?, tag: String) {
        this.savedState = savedInstanceState
        this.tag = tag
        didLoad()
        interactor.dispatchAttach(savedInstanceState?.getBundleExtra(KEY_INTERACTOR))
    }

    open fun dispatchDetach() {
        interactor.dispatchDetach()
        willDetach()
        for (child in childRouters.toList()) {
            detachChild(child)
        }
    }

    /** Saves the interactor's state and, under each child's tag, the children's. */
    open fun saveInstanceState(outState: Bundle) {
        val interactorState = Bundle()
        interactor.dispatchSaveInstanceState(interactorState)
        outState.putBundleExtra(KEY_INTERACTOR, interactorState)
        val childrenState = Bundle()
        for (child in childRouters) {
            val childState = Bundle()
            child.saveInstanceState(childState)
            childrenState.putBundleExtra(child.tag ?: child.javaClass.name, childState)
        }
        outState.putBundleExtra(KEY_CHILD_ROUTERS, childrenState)
    }

    companion object {
        private const val KEY_CHILD_ROUTERS = "Router.childRouters"
        private const val KEY_INTERACTOR = "Router.interactor"
    }
}
