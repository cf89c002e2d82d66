package app.terms.light;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightView;

import z0.c.a.t.j;

/**
 * Builds the light terms router from the component, view and interactor providers.
 */
public final class QuataTixLightRouterProvider implements a1.b.b {
    public final c1.a.a<QuataTixLightBuilder.LightDependencies> componentProvider;
    public final c1.a.a<QuataTixLightView> viewProvider;
    public final c1.a.a<QuataTixLightInteractor> interactorProvider;

    @Override
    public Object get() {
        // All three providers are read before any check, so each get() runs even if an earlier one
        // returns null.
        QuataTixLightBuilder.LightDependencies component = this.componentProvider.get();
        QuataTixLightView view = this.viewProvider.get();
        QuataTixLightInteractor interactor = this.interactorProvider.get();
        // The first null, in the order component, view, interactor, is named to i.i, then a
        // NullPointerException ends the call without building a router.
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
            // Arguments go as view, interactor, component.
            QuataTixLightRouter router = new QuataTixLightRouter(view, interactor, component);
            j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    public QuataTixLightRouterProvider(c1.a.a<QuataTixLightBuilder.LightDependencies> componentProvider, c1.a.a<QuataTixLightView> viewProvider, c1.a.a<QuataTixLightInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
