package app.ride.canceled.animation;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledRouter;
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView;

import z0.c.a.t.j;

public final class CanceledRouterProvider implements a1.b.b {
    public final c1.a.a<CanceledViewBuilder.CanceledViewParent> componentProvider;
    public final c1.a.a<CanceledView> viewProvider;
    public final c1.a.a<CanceledInteractor> interactorProvider;

    public CanceledRouterProvider(c1.a.a<CanceledViewBuilder.CanceledViewParent> componentProvider, c1.a.a<CanceledView> viewProvider, c1.a.a<CanceledInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * All three providers are read before any check. The first null, in the order component, view,
     * interactor, ends in throw null.
     */
    @Override public Object get()   {
        CanceledViewBuilder.CanceledViewParent component = componentProvider.get();
        CanceledView view = viewProvider.get();
        CanceledInteractor interactor = interactorProvider.get();
        CanceledRouter canceledRouter;

        if (component == null) {
            i.i("component");
            throw null;
        }
        if (view == null) {
            i.i("view");
            throw null;
        }
        if (interactor == null) {
            i.i("interactor");
            throw null;
        }

        // CanceledRouter takes view, interactor, component, a different order from this provider's
        // constructor. Keep each argument matched to its type.
        canceledRouter = new CanceledRouter(view, interactor, component);

        j.J(canceledRouter, "Cannot return null from a non-@Nullable @Provides method");

        return canceledRouter;
    }
}
