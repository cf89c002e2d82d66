package app.ride.request;

import a1.b.b;

import c1.a.a;

public final class RequestEventProvider implements b {
    public final a<RequestInteractor> interactorProvider;

    public RequestEventProvider(a<RequestInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // Each call builds a new RideAvailabilityListener bound to this interactor, which keeps
        // the interactor reachable.
        RequestInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            // If this call returns, throw null raises a NullPointerException, so a null interactor
            // never yields a listener.
            d1.m.c.i.i("interactor");
            throw null;
        }
        RequestInteractor.RideAvailabilityListener listener = interactor.new RideAvailabilityListener();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
