package kr.co.talvatix.libs.android.rib

import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableItem
import app.rib.actionable.ActionableItemCache
import app.rib.actionable.ActionableRouter
import app.screen.transition.Screen
import app.screen.transition.anim.TransitionPair
import app.view.detach.DetachEvent
import com.uber.rib.core.Interactor
import com.uber.rib.core.Router
import com.uber.rib.core.ViewRouter
import kr.co.talvatix.libs.kotlin.Optional
import lib.ribs.router.holder.RouterHolder

/**
 * The app's base router. Attaching a child activates its interactor and, for a child with a view,
 * adds that view to the given container; detaching deactivates it and takes the view out again.
 * keepAlive: the screen below stays visible while this one is on top.
 */
open class VCNCRouter<I : Interactor<*, *>, C>(interactor: I, component: C, val keepAlive: Boolean) :
    Router<I, C>(interactor, component) {

    /**
     * Values that actionable items resolved for this router. A value set here is passed up: each
     * router's aggregated value for an item is what the item resolves over its attached children.
     */
    val itemCache: ActionableItemCache = ActionableItemCache({ reaggregate(it) }, { reaggregate(it) })

    /** The aggregated view of [itemCache]: observe gives what the item resolves for this subtree. */
    val ribKVAggregator: ActionableItemCache get() = itemCache

    /** Recomputes [key] for this router and each ancestor from their children, newest child first. */
    private fun reaggregate(key: ActionableItem<*>) {
        var router: VCNCRouter<*, *>? = this
        while (router != null) {
            val value = key.resolve(router.children.filterIsInstance<VCNCRouter<*, *>>(), router)
            @Suppress("UNCHECKED_CAST")
            router.itemCache.ensureAggregatedSubject(key as ActionableItem<Any?>).onNext(Optional(value))
            router = router.parent
        }
    }

    /** WILL_DETACH while this router is being detached, DID_DETACH after; null while attached. */
    var lifecycleEvent: DetachEvent? = null
        private set

    /** The router this one was attached to through its attach methods; null once detached. */
    var parent: VCNCRouter<*, *>? = null
        private set

    /** Detaches this router from its parent. */
    open fun close() {
        parent?.detachChild(this)
    }

    private fun adopt(child: Router<*, *>) {
        // The parent is set first, so the child's interactor can already reach its ancestors in didBecomeActive.
        (child as? VCNCRouter<*, *>)?.parent = this
        attachChild(child, child.javaClass.name)
        (child as? VCNCRouter<*, *>)?.let {
            it.itemCache.keys().forEach(::reaggregate)
        }
    }

    fun <R : Router<*, *>> attachChild(child: R): RouterHolder<R> {
        adopt(child)
        return RouterHolder(child)
    }

    /** Attaches [child] and adds its view, if it has one, to [container]. */
    fun <R : Router<*, *>> attachChild(child: R, container: ViewGroup): RouterHolder<R> =
        attachChildAt(child, container, -1)

    /** Like attachChild(child, container), with the child's view put at [index] of [container] (-1: last). */
    fun <R : Router<*, *>> attachChildAt(child: R, container: ViewGroup, index: Int): RouterHolder<R> {
        adopt(child)
        // A child that closed while becoming active is already detached: its view stays out.
        if (child is ViewRouter<*, *, *> && child in children) {
            val view = child.view
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view, index)
        }
        return RouterHolder(child)
    }

    open fun <R : Router<*, *>> attachChild(child: R, container: ViewGroupHolder): RouterHolder<R> =
        attachChild(child, container.viewGroup)

    /**
     * Like attachChild(child, container), then plays the enter transition on the child's view. A screen
     * router is pushed on the screen stack of this router's component instead, which adds its view.
     */
    fun <R : Router<*, *>> attachChild(child: R, container: ViewGroupHolder, transitions: TransitionPair): RouterHolder<R> {
        val screenStack = (component as? ActionableRouter)?.stateHolder
        if (child is VCNCScreenRouter<*, *, *> && screenStack != null) {
            adopt(child)
            if (child in children) screenStack.pushScreen(Screen(child, transitions, child.keepAlive)).subscribe()
            return RouterHolder(child)
        }
        val holder = attachChild(child, container.viewGroup)
        if (child is ViewRouter<*, *, *>) {
            transitions.getEnterTransition().createAnimation(container.viewGroup, child.view).subscribe()
        }
        return holder
    }

    fun <R : Router<*, *>> attachChildView(child: R, container: ViewGroup): RouterHolder<R> =
        attachChild(child, container)

    /** Detaches [child] and takes its view out of its container. */
    override fun detachChild(childRouter: Router<*, *>) {
        super.detachChild(childRouter)
        (childRouter as? VCNCRouter<*, *>)?.takeIf { it.parent === this }?.let {
            it.parent = null
            it.itemCache.keys().forEach(::reaggregate)
        }
        val screen = (childRouter as? VCNCScreenRouter<*, *, *>)?.screen
        val screenStack = (component as? ActionableRouter)?.stateHolder
        if (screen != null && screenStack != null) {
            // A screen leaves the screen stack with its exit transition; its view goes after that.
            val view: View = screen.router.view
            screenStack.popScreen(screen).subscribe { (view.parent as? ViewGroup)?.removeView(view) }
        } else if (childRouter is ViewRouter<*, *, *>) {
            val view: View = childRouter.view
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    companion object {
        /**
         * Attaches [child] to [parent] in [container] with [transitions] (see attachChild). [screenOnly] is not
         * read: a screen router is pushed on the screen stack in any case.
         */
        @Suppress("UNUSED_PARAMETER")
        fun <R : Router<*, *>> s(
            parent: VCNCRouter<*, *>,
            child: R,
            container: ViewGroupHolder,
            transitions: TransitionPair,
            screenOnly: Boolean
        ): RouterHolder<R> = parent.attachChild(child, container, transitions)
    }

    /** Called when this router is detached from its parent. */
    open fun onDetach() {}

    /** Completes once this router's interactor has become inactive, i.e. the router was detached. */
    fun waitForDetach(): io.reactivex.rxjava3.core.Completable =
        interactor.lifecycle().filter { it == com.uber.rib.core.InteractorEvent.INACTIVE }.firstElement().ignoreElement()

    override fun dispatchDetach() {
        lifecycleEvent = DetachEvent.WILL_DETACH
        super.dispatchDetach()
        lifecycleEvent = DetachEvent.DID_DETACH
    }

    override fun willDetach() {
        onDetach()
    }
}
