package app.rider.cab.flow;

import c1.a.a;

public final class CabActionProvider implements a1.b.b {
    public final a<CabInteractor> interactorProvider;

    public CabActionProvider(a<CabInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // Each call builds a new CabAction bound to this interactor, which keeps the interactor
        // reachable.
        CabInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            CabInteractor.CabAction cabAction = interactor.new CabAction();
            z0.c.a.t.j.J(cabAction, "Cannot return null from a non-@Nullable @Provides method");
            return cabAction;
        }
        // Only a null interactor reaches this point. If this call returns, throw null raises a
        // NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
