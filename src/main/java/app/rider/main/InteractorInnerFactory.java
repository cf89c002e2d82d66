/*
 * Supplies a MainInteractor.FavoritesCallbacks to Dagger: get reads a MainInteractor from the
 * provider and creates an inner callbacks object bound to that interactor.
 */
package app.rider.main;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorInnerFactory implements Factory {
    public final Provider<MainInteractor> interactorProvider;

    public InteractorInnerFactory(Provider<MainInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        MainInteractor mainInteractor = this.interactorProvider.get();
        // A new callbacks object is made on every get; whether the interactor behind it is shared
        // depends on the provider passed in.
        MainInteractor.FavoritesCallbacks callbacks = mainInteractor.new FavoritesCallbacks();
        Preconditions.checkNotNull(callbacks, "Cannot return null from a non-@Nullable @Provides method");
        return callbacks;
    }
}
