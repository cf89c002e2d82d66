package app.synovia.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a SynoviaRequestListener bound to the interactor from the provider. Each get() makes a new
 * one unless the caller caches it.
 */
public final class InteractorInnerCFactory implements Factory {
    public final Provider<SynoviaInteractor> interactorProvider;

    public InteractorInnerCFactory(Provider<SynoviaInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaInteractor interactor = interactorProvider.get();
        return Preconditions.checkNotNull(
                interactor.new RideRequestListener(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
