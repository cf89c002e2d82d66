/*
 * Routes the ride history screen and attaches its ride detail child step by step instead of
 * through a single build call. The detail view is inflated first. A new interactor is then tied to
 * the view through a presenter holder and an interactable delegate, and only after that is the
 * detail component created to supply the router. The detail is attached with a right slide
 * transition, and navigateBackNow closes this screen.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history

import app.rider.api.AppComponent
import app.ridehistory.di.RideHistoryViewInflater as RideHistoryBuilder
import app.ridehistory.di.RideHistoryInteractor
import app.ride.history.detail.RideHistoryDetailBuilder
import app.ride.history.detail.RideHistoryDetailComponentImpl
import app.rider.client.core.root.screens.main.menu.ridehistory.detail.RideHistoryDetailInteractableDelegate
import app.rider.client.core.root.screens.main.menu.ridehistory.detail.RideHistoryDetailInteractor
import app.ride.history.detail.RideHistoryDetailPresenter
import app.ride.history.detail.PresentingHolder
import app.ride.history.detail.RideHistoryDetailModule
import app.screen.transition.anim.RightSlideTransitions
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailRouter
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView
import dagger.internal.Preconditions

class RideHistoryRouter(
    view: RideHistoryView, interactor: RideHistoryInteractor, dependency: RideHistoryBuilder.ViewListener
) : VCNCScreenRouter<RideHistoryView, RideHistoryInteractor, RideHistoryBuilder.ViewListener>(view, interactor, dependency, true) {
    /**
     * The builder takes this router's dependency, which attachDetail later reads back as the
     * detail component's parent dependency.
     */
    private val detailComponentBuilder = RideHistoryDetailBuilder(dependency)

    /**
     * Builds the detail view inside the screen container and wires the presenter and interactable
     * delegate to one new interactor. It then builds the component from the app component, parent
     * dependency, init params and those pieces, and attaches the resulting router to
     * viewGroupHolder before returning it.
     */
    internal fun attachDetail(initParams: RideHistoryDetailBuilder.InitParams): RideHistoryDetailRouter {
        // The detail view is inflated into the container this screen router manages, and the child
        // is later attached to that same holder.
        val parentViewGroup = viewGroupHolder.viewGroup()
        val view = detailComponentBuilder.createView(parentViewGroup) as RideHistoryDetailView
        // The presenter holder and the delegate both point at this one interactor, so the view and
        // the component share the same instance.
        val interactor = RideHistoryDetailInteractor()
        val presenter = PresentingHolder(interactor.presenting)
        view.presenter = presenter
        view.interactableDelegate = RideHistoryDetailInteractableDelegate(interactor)
        val appComponent = RiderApplication.appComponent()
        val dependency = detailComponentBuilder.dependency
        // Each check throws an IllegalStateException naming the type when its value is null,
        // before the component is created.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Preconditions.checkBuilderRequirement(dependency, RideHistoryDetailBuilder.ParentComponent::class.java)
        Preconditions.checkBuilderRequirement(interactor, RideHistoryDetailInteractor::class.java)
        Preconditions.checkBuilderRequirement(presenter, PresentingHolder::class.java)
        Preconditions.checkBuilderRequirement(view, RideHistoryDetailView::class.java)
        Preconditions.checkBuilderRequirement(initParams, RideHistoryDetailBuilder.InitParams::class.java)
        // The component receives every piece created above, and its routerProvider yields the
        // detail router that is attached and returned.
        val router: RideHistoryDetailRouter = RideHistoryDetailComponentImpl(
            appComponent, dependency, interactor, presenter, view, initParams, RideHistoryDetailModule
        ).routerProvider.get()
        attachChild(router, viewGroupHolder, RightSlideTransitions())
        return router;
    }

    /**
     * Closes the ride history screen at once.
     */
    fun navigateBackNow() = close()
}
