/*
 * Creates the interactor's inner RideListener, bound to whatever interactor the provider returns;
 * each get() builds a new object, and SynoviaComponentImpl memoizes it.
 */
package app.synovia.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorInnerDFactory implements Factory {
    public final Provider<SynoviaInteractor> interactorProvider;

    public InteractorInnerDFactory(Provider<SynoviaInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // The provider is read on each call, so the outer instance is whatever the provider
        // returns at that moment.
        SynoviaInteractor interactor = interactorProvider.get();
        return Preconditions.checkNotNull(
                interactor.new RideListener(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
