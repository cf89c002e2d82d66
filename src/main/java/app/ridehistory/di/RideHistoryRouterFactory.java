/*
 * Builds the RideHistoryRouter from the component acting as ViewListener, the RideHistoryView and
 * the RideHistoryInteractor. RideHistoryComponent supplies instance providers for all three and
 * memoizes the result, so later router requests reuse the first router built here.
 */
package app.ridehistory.di;


import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class RideHistoryRouterFactory implements Factory {

    public final Provider<RideHistoryViewInflater.ViewListener> componentProvider;
    public final Provider<RideHistoryView> viewProvider;
    public final Provider<RideHistoryInteractor> interactorProvider;

    public RideHistoryRouterFactory(Provider<RideHistoryViewInflater.ViewListener> componentProvider, Provider<RideHistoryView> viewProvider, Provider<RideHistoryInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any of the null checks run.
        RideHistoryViewInflater.ViewListener viewListener = componentProvider.get();
        RideHistoryView rideHistoryView = viewProvider.get();
        RideHistoryInteractor rideHistoryInteractor = interactorProvider.get();
        // The null message for the listener calls it "component", because RideHistoryComponent
        // passes itself in this role.
        if (viewListener == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (rideHistoryView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (rideHistoryInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // The router constructor takes the view, then the interactor, then the listener, which
        // differs from this factory's constructor order.
        RideHistoryRouter rideHistoryRouter = new RideHistoryRouter(rideHistoryView, rideHistoryInteractor, viewListener);
        Preconditions.checkNotNull(rideHistoryRouter, "Cannot return null from a non-@Nullable @Provides method");
        return rideHistoryRouter;
    }
}
