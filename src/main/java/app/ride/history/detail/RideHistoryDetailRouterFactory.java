/*
 * Dagger factory that builds a RideHistoryDetailRouter from three providers: the detail component,
 * its view and its presenter. Each get() reads all three providers before any null check, then
 * constructs a new router. The component wraps this factory in DoubleCheck, so it runs once per
 * component.
 */
package app.ride.history.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailRouter;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RideHistoryDetailRouterFactory implements Factory {

    /**
     * Supplies the component itself, which the router receives as its third constructor argument.
     */
    public final Provider<RideHistoryDetailBuilder.RideHistoryDetailDependencies> componentProvider;

    public final Provider<RideHistoryDetailView> viewProvider;

    public final Provider<RideHistoryDetailPresenter> interactorProvider;


    public RideHistoryDetailRouterFactory(
            Provider<RideHistoryDetailBuilder.RideHistoryDetailDependencies> componentProvider,
            Provider<RideHistoryDetailView> viewProvider,
            Provider<RideHistoryDetailPresenter> interactorProvider
    ) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // In the component these are instance providers, so each read returns the object handed to
        // the component constructor.
        RideHistoryDetailBuilder.RideHistoryDetailDependencies component = componentProvider.get();
        RideHistoryDetailView view = viewProvider.get();
        RideHistoryDetailPresenter interactor = interactorProvider.get();
        // The first null is reported by name, checked in the order component, view, interactor. If
        // checkNotNullParameter returns, throw null raises a NullPointerException.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // Argument order is view, interactor, component, not the order in which the providers are
        // held.
        RideHistoryDetailRouter rideHistoryDetailRouter = new RideHistoryDetailRouter(view, interactor, component);
        Preconditions.checkNotNull(rideHistoryDetailRouter, "Cannot return null from a non-@Nullable @Provides method");
        return rideHistoryDetailRouter;
    }
}
