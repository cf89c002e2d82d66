package app.rider.cab.flow;

import android.view.ViewGroup;

import c1.a.a;

import kr.co.talvatix.tada.rider.root.main.cab.CabRouter;

public final class CabRouterProvider implements a1.b.b {
    public final a<CabBuilder.CabComponent> componentProvider;
    public final a<CabInteractor> interactorProvider;
    public final a<ViewGroup> parentViewGroupProvider;

    public CabRouterProvider(a<CabBuilder.CabComponent> componentProvider2, a<CabInteractor> interactorProvider2, a<ViewGroup> parentViewGroupProvider2) {
        this.componentProvider = componentProvider2;
        this.interactorProvider = interactorProvider2;
        this.parentViewGroupProvider = parentViewGroupProvider2;
    }

    @Override
    public Object get() {
        // All three providers are asked before any check, so a null from one does not stop the
        // others from being asked.
        CabBuilder.CabComponent cabComponent = this.componentProvider.get();
        CabInteractor interactor = this.interactorProvider.get();
        ViewGroup viewGroup = this.parentViewGroupProvider.get();
        // Checks run component, then interactor, then parent view group. The first null is the
        // name passed on, and throw null then raises a NullPointerException.
        if (cabComponent == null) {
            d1.m.c.i.i("component");
            throw null;
        } else if (interactor == null) {
            d1.m.c.i.i("interactor");
            throw null;
        } else if (viewGroup != null) {
            // The router takes the interactor first, then the component, then the parent view
            // group.
            CabRouter value = new CabRouter(interactor, cabComponent, viewGroup);
            z0.c.a.t.j.J(value, "Cannot return null from a non-@Nullable @Provides method");
            return value;
        } else {
            d1.m.c.i.i("parentViewGroup");
            throw null;
        }
    }
}
