package app.terms.cover;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverView;

import z0.c.a.t.j;

/**
 * Builds the cover router from the component, view and interactor providers.
 */
public final class QuataTixCoverRouterProvider implements a1.b.b {
    public final c1.a.a<QuataTixCoverBuilder.CoverDependencies> componentProvider;
    public final c1.a.a<QuataTixCoverView> viewProvider;
    public final c1.a.a<QuataTixCoverInteractor> interactorProvider;

    @Override
    public Object get() {
        // All three providers are read before any check, so each get() runs even when an earlier
        // one returns null.
        QuataTixCoverBuilder.CoverDependencies component = this.componentProvider.get();
        QuataTixCoverView view = this.viewProvider.get();
        QuataTixCoverInteractor interactor = this.interactorProvider.get();
        // Checked in the order component, view, interactor; the first null is named to i.i and a
        // NullPointerException ends the call, so no router is built.
        if (component == null) {
            i.i("component");
            throw null;
        } else if (view == null) {
            i.i("view");
            throw null;
        } else if (interactor == null) {
            i.i("interactor");
            throw null;
        } else {
            // Arguments go as view, interactor, component, not in read order.
            QuataTixCoverRouter router = new QuataTixCoverRouter(view, interactor, component);
            j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    public QuataTixCoverRouterProvider(c1.a.a<QuataTixCoverBuilder.CoverDependencies> componentProvider, c1.a.a<QuataTixCoverView> viewProvider, c1.a.a<QuataTixCoverInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
