package app.ride.cancel.matched;

import d1.m.c.i;
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedRouter;
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView;
import z0.c.a.t.j;

public final class MatchedRouterFactory implements a1.b.b {
    public final c1.a.a<MatchedViewInflater.MatchedComponent> componentProvider;
    public final c1.a.a<MatchedView> viewProvider;
    public final c1.a.a<MatchedInteractor> interactorProvider;

    public MatchedRouterFactory(final c1.a.a<MatchedViewInflater.MatchedComponent> componentProvider, final c1.a.a<MatchedView> viewProvider, final c1.a.a<MatchedInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * All three providers are read before any check, so a provider that throws fails first. Nulls
     * are then checked in the order component, view, interactor, and only the first null name
     * reaches i.i. In that case throw null keeps the method from returning.
     */
    @Override
    public Object get() {
        final MatchedViewInflater.MatchedComponent component = this.componentProvider.get();
        final MatchedView view = this.viewProvider.get();
        final MatchedInteractor interactor = this.interactorProvider.get();
        if (component == null) {
            i.i("component");
            throw null;
        }
        if (view == null) {
            i.i("view");
            throw null;
        }
        if (interactor != null) {
            // The router takes view, interactor, component, which is not the field order used
            // here.
            final MatchedRouter matchedRouter = new MatchedRouter(view, interactor, component);
            j.J(matchedRouter, "Cannot return null from a non-@Nullable @Provides method");
            return matchedRouter;
        }
        i.i("interactor");
        throw null;
    }
}
