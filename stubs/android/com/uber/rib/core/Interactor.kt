// Stand-in for the RIBs library (com.uber.rib.core.Interactor), on RxJava 3. The business logic of a RIB: it becomes
// active when its router is attached and inactive when it is detached. Its injected `presenter` field is declared in
// InteractorPresenterField.
package com.uber.rib.core

import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException
import autodispose2.lifecycle.LifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A scope for AutoDispose (`autoDispose(interactor)`): a subscription made while ACTIVE ends at INACTIVE. */
abstract class Interactor<P, R> : InteractorPresenterField<P>(), LifecycleScopeProvider<InteractorEvent> {

    private val behaviorRelay: BehaviorSubject<InteractorEvent> = BehaviorSubject.create()
    private val lifecycleRelay = behaviorRelay.toSerialized()
    private var routerRef: Any? = null

    /** The router that owns this interactor; set when the router is created. */
    @Suppress("UNCHECKED_CAST")
    open val router: R
        get() = checkNotNull(routerRef) { "Router is not set on ${javaClass.simpleName}" } as R

    internal fun setRouter(router: Router<*, *>) {
        check(routerRef == null) { "Router is already set on ${javaClass.simpleName}" }
        routerRef = router
    }

    /** ACTIVE while attached, INACTIVE after detach; replays the latest event. */
    override fun lifecycle(): Observable<InteractorEvent> = lifecycleRelay.hide()

    /** The latest event, or null before the first attach. */
    override fun peekLifecycle(): InteractorEvent? = behaviorRelay.value

    override fun correspondingEvents(): CorrespondingEventsFunction<InteractorEvent> = CorrespondingEventsFunction {
        if (it == InteractorEvent.ACTIVE) InteractorEvent.INACTIVE else throw LifecycleEndedException()
    }

    fun isAttached(): Boolean = behaviorRelay.value == InteractorEvent.ACTIVE

    protected open fun didBecomeActive(savedInstanceState: Bundle?) {}

    protected open fun willResignActive() {}

    /** Called on the save path; put what didBecomeActive should read back. */
    protected open fun onSaveInstanceState(outState: Bundle) {}

    /** True when the back press was consumed. */
    open fun handleBackPress(): Boolean = false

    internal fun dispatchAttach(savedInstanceState: Bundle?) {
        lifecycleRelay.onNext(InteractorEvent.ACTIVE)
        didBecomeActive(savedInstanceState)
    }

    internal fun dispatchDetach() {
        willResignActive()
        lifecycleRelay.onNext(InteractorEvent.INACTIVE)
    }

    internal fun dispatchSaveInstanceState(outState: Bundle) {
        onSaveInstanceState(outState)
    }
}
