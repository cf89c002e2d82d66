/*
 * Builds a FavoritePlaceManagementRouter by reading the view, interactor and component providers,
 * in that order, and passing the three values to the router's constructor. A new router is made on
 * every get(); the management component wraps this factory in DoubleCheck so it keeps only the
 * first.
 */
package app.favoriteplace.management.di;

import app.favoriteplace.management.di.FavoritePlaceManagementBuilder.ManagementComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementView;
import dagger.internal.Preconditions;


public final class FavoritePlaceManagementRouterFactory implements Factory {
    public FavoritePlaceManagementRouterFactory(Provider<ManagementComponent> componentProvider, Provider<FavoritePlaceManagementView> viewProvider, Provider<FavoritePlaceManagementInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        FavoritePlaceManagementRouter router = new FavoritePlaceManagementRouter(viewProvider.get(), interactorProvider.get(), componentProvider.get());
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    public final Provider<ManagementComponent> componentProvider;

    public final Provider<FavoritePlaceManagementView> viewProvider;

    public final Provider<FavoritePlaceManagementInteractor> interactorProvider;
}
