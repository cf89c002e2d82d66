/*
 * Builds a FavoritePlaceListRouter by reading the view, interactor and component providers, in
 * that order, and passing the three values to the router's constructor. Each get() makes a new
 * router; the list component wraps this factory in DoubleCheck so only the first is kept there.
 */
package app.favoriteplace.list.di;

import app.favoriteplace.list.di.FavoritePlaceListBuilder.ListDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListView;
import dagger.internal.Preconditions;


public final class FavoritePlaceListRouterFactory implements Factory {
    public FavoritePlaceListRouterFactory(Provider<ListDependencies> componentProvider, Provider<FavoritePlaceListView> viewProvider, Provider<FavoritePlaceListInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        FavoritePlaceListRouter router = new FavoritePlaceListRouter(
            viewProvider.get(), interactorProvider.get(), componentProvider.get());
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

    public final Provider<ListDependencies> componentProvider;

    public final Provider<FavoritePlaceListView> viewProvider;

    public final Provider<FavoritePlaceListInteractor> interactorProvider;
}
