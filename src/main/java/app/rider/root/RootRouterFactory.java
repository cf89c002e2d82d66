package app.rider.root;

import c1.a.a;

import kr.co.talvatix.tada.rider.root.RootRouter;
import kr.co.talvatix.tada.rider.root.RootView;

/**
 * Builds the root router from this component, its view and its interactor.
 */
public final class RootRouterFactory implements a1.b.b {
    public final a<RootBuilder.Component> componentProvider;

    public final a<RootView> viewProvider;

    public final a<RootInteractor> interactorProvider;

    public RootRouterFactory(a<RootBuilder.Component> componentProvider, a<RootView> viewProvider, a<RootInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        RootBuilder.Component component = this.componentProvider.get();
        RootView view = this.viewProvider.get();
        RootInteractor interactor = this.interactorProvider.get();
        RootRouter provideRouter = new RootRouter(view, interactor, component);
        z0.c.a.t.j.J(provideRouter, "Cannot return null from a non-@Nullable @Provides method");
        return provideRouter;
    }
}
