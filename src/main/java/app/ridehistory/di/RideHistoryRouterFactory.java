package app.ridehistory.di;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryView;

import z0.c.a.t.j;

/**
 * Builds the RideHistoryRouter from the component, view and interactor providers.
 */
public final class RideHistoryRouterFactory implements a1.b.b {

    public final c1.a.a<RideHistoryViewInflater.ViewListener> componentProvider;
    public final c1.a.a<RideHistoryView> viewProvider;
    public final c1.a.a<RideHistoryInteractor> interactorProvider;

    public RideHistoryRouterFactory(c1.a.a<RideHistoryViewInflater.ViewListener> componentProvider, c1.a.a<RideHistoryView> viewProvider, c1.a.a<RideHistoryInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are resolved before any null test, so each get() runs even when an
        // earlier one yields null.
        RideHistoryViewInflater.ViewListener viewListener = componentProvider.get();
        RideHistoryView rideHistoryView = viewProvider.get();
        RideHistoryInteractor rideHistoryInteractor = interactorProvider.get();
        // The null message names "component", the router parameter this listener fills.
        if (viewListener == null) {
            i.i("component");
            throw null;
        }
        if (rideHistoryView == null) {
            i.i("view");
            throw null;
        }
        if (rideHistoryInteractor == null) {
            i.i("interactor");
            throw null;
        }
        // The router takes the view, the interactor, then the listener, which differs from this
        // factory's provider order.
        RideHistoryRouter rideHistoryRouter = new RideHistoryRouter(rideHistoryView, rideHistoryInteractor, viewListener);
        j.J(rideHistoryRouter, "Cannot return null from a non-@Nullable @Provides method");
        return rideHistoryRouter;
    }
}
