package app.ride.request;

import a1.b.b;

import c1.a.a;

public final class RequestInteractorProvider implements b {
    public final a<RequestInteractor> interactorProvider;

    public RequestInteractorProvider(a<RequestInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // Each call builds a new ConfirmListener bound to this interactor, which keeps the
        // interactor reachable.
        RequestInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            // If this call returns, throw null raises a NullPointerException, so a null interactor
            // never yields a listener.
            d1.m.c.i.i("interactor");
            throw null;
        }
        RequestInteractor.ConfirmListener listener = interactor.new ConfirmListener();
        z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
