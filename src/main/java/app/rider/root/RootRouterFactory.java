/*
 * Dagger factory that builds a RootRouter from three providers, reading the component, view and
 * interactor on each get and passing them to the router constructor in view, interactor, component
 * order.
 */
package app.rider.root;


import kr.co.talvatix.tada.rider.root.RootRouter;
import kr.co.talvatix.tada.rider.root.RootView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootRouterFactory implements Factory {
    public final Provider<RootBuilder.Component> componentProvider;

    public final Provider<RootView> viewProvider;

    public final Provider<RootInteractor> interactorProvider;

    public RootRouterFactory(Provider<RootBuilder.Component> componentProvider, Provider<RootView> viewProvider, Provider<RootInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // The providers are read when get runs, not when the factory is constructed, so a
        // provider's value only has to be ready by the first get; under RootComponentImpl's
        // DoubleCheck wrapper this runs once.
        RootBuilder.Component component = this.componentProvider.get();
        RootView view = this.viewProvider.get();
        RootInteractor interactor = this.interactorProvider.get();
        // A new router is created on each call; any sharing is left to the caller's wrapping
        // provider.
        RootRouter provideRouter = new RootRouter(view, interactor, component);
        Preconditions.checkNotNull(provideRouter, "Cannot return null from a non-@Nullable @Provides method");
        return provideRouter;
    }
}
