/*
 * Hands out the request interactor's selectedVehicleStream field, read at each get(); unlike the
 * other factories it builds nothing new.
 */
package app.synovia.request.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorStateFactory
        implements Factory {
    public final Provider<SynoviaRequestInteractor> interactorProvider;

    public InteractorStateFactory(
            Provider<SynoviaRequestInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaRequestInteractor interactor = interactorProvider.get();
        // Throws NullPointerException with this message if the field is still null when read.
        return Preconditions.checkNotNull(
                interactor.selectedVehicleStream,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
