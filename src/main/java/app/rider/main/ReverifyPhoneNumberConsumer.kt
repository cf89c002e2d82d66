/*
 * Builds and attaches the reverify phone number screen when ReverifyFlowMapper's Completable is
 * subscribed. The view is created in the router's view group holder and wired to a new interactor
 * and presenter. A component built from the application component and the builder's dependency
 * then supplies the router. The resulting holder is stored on the main router, and that stored
 * holder is what later subscriptions check before attaching again.
 */
package app.rider.main

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.screen.transition.anim.InstantTransitions
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.RiderComponent
import app.reverify.phone.ReverifyPhoneNumberComponent as DaggerReverifyPhoneNumberComponent
import app.reverify.phone.ReverifyPhoneNumberBuilder
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberInteractableDelegate
import app.reverify.phone.ReverifyPhoneNumberInteractor
import app.reverify.phone.ReverifyPhoneNumberPresenter
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberRouter
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView

import dagger.internal.Preconditions
import kr.co.talvatix.tada.rider.getComponent

internal class ReverifyPhoneNumberConsumer(
    private val parent: ReverifyFlowMapper
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        val router = parent.interactor.router
        // Attaches the reverify screen only when it is not attached yet.
        if (!router.reverifyPhoneNumberRouterHolder.isAttached()) {
            val builder = router.reverifyPhoneNumberBuilder
            // The view is created in the group held by viewGroupHolder, the same holder the router
            // is later attached into.
            val view = builder.createView(router.viewGroupHolder.viewGroup()) as ReverifyPhoneNumberView
            val reverifyInteractor = ReverifyPhoneNumberInteractor()
            val presenter = ReverifyPhoneNumberPresenter(reverifyInteractor.presenting)
            // The presenter wraps the new interactor's presenting, and the view's delegate is
            // built around that same interactor.
            view.setPresenter(presenter)
            view.setInteractableDelegate(ReverifyPhoneNumberInteractableDelegate(reverifyInteractor))
            val component = RiderApplication.getComponent()
            val dependency = builder.dependency
            // Each check throws if its value is null, so a missing requirement fails here, before
            // the component is constructed.
            Preconditions.checkBuilderRequirement(component, RiderComponent::class.java)
            Preconditions.checkBuilderRequirement(dependency, ReverifyPhoneNumberBuilder.Dependencies::class.java)
            Preconditions.checkBuilderRequirement(reverifyInteractor, ReverifyPhoneNumberInteractor::class.java)
            Preconditions.checkBuilderRequirement(presenter, ReverifyPhoneNumberPresenter::class.java)
            Preconditions.checkBuilderRequirement(view, ReverifyPhoneNumberView::class.java)
            // Storing the returned holder makes later subscriptions see the screen as attached and
            // skip this block.
            router.reverifyPhoneNumberRouterHolder = router.attachChild(
                DaggerReverifyPhoneNumberComponent(component, dependency, reverifyInteractor, presenter, view)
                    .routerProvider.get() as ReverifyPhoneNumberRouter,
                router.viewGroupHolder,
                InstantTransitions()
            )
        }
    }
}
