package app.rider.cab.flow;

import c1.a.a;

public final class CabStateProvider implements a1.b.b {
    public final a<CabInteractor> interactorProvider;

    public CabStateProvider(a<CabInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // Each call builds a new CabState bound to this interactor, which keeps the interactor
        // reachable.
        CabInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            // If this call returns, throw null raises a NullPointerException, so a null interactor
            // never yields a CabState.
            d1.m.c.i.i("interactor");
            throw null;
        }
        CabInteractor.CabState cabState = interactor.new CabState();
        z0.c.a.t.j.J(cabState, "Cannot return null from a non-@Nullable @Provides method");
        return cabState;
    }
}
