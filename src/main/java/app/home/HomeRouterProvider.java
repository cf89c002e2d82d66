/*
 * Builds a HomeRouter from the component, view and interactor supplied by three providers,
 * rejecting a null in any of them with a NullPointerException that names the missing argument.
 * HomeComponent wraps it in DoubleCheck, so one router results per component.
 */
package app.home;

import javax.inject.Provider;

import dagger.internal.Factory;
import kr.co.talvatix.tada.rider.root.main.home.HomeRouter;
import kr.co.talvatix.tada.rider.root.main.home.HomeView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class HomeRouterProvider implements Factory {

    public final Provider<HomeViewBuilder.HomeBuilderComponent> componentProvider;
    public final Provider<HomeView> viewProvider;
    public final Provider<HomeInteractor> interactorProvider;

    public HomeRouterProvider(Provider<HomeViewBuilder.HomeBuilderComponent> componentProvider, Provider<HomeView> viewProvider, Provider<HomeInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * All three providers are read before any check, then nulls are tested in the order component,
     * view, interactor. Example: component present and view null throws naming "view" without the
     * interactor being examined.
     */
    @Override
    public Object get() {
        HomeViewBuilder.HomeBuilderComponent homeBuilderComponent = this.componentProvider.get();
        HomeView homeView = this.viewProvider.get();
        HomeInteractor homeInteractor = this.interactorProvider.get();
        if (homeBuilderComponent == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (homeView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (homeInteractor != null) {
            // The constructor takes view, interactor, component, an order unlike that of the
            // providers.
            HomeRouter homeRouter = new HomeRouter(homeView, homeInteractor, homeBuilderComponent);
            Preconditions.checkNotNull(homeRouter, "Cannot return null from a non-@Nullable @Provides method");
            return homeRouter;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
