/*
 * Supplies a seats selection handler tied to the interactor taken from interactorProvider. Each
 * get() call builds a new handler. VehicleCreatorComponent wraps this factory in DoubleCheck, so
 * one handler is shared per component.
 */
package app.menu.vehiclecreator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class SeatsSelectionListenerProvider implements Factory {
    public final Provider<VehicleCreatorInteractor> interactorProvider;

    public SeatsSelectionListenerProvider(Provider<VehicleCreatorInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        VehicleCreatorInteractor vehicleCreatorInteractor = this.interactorProvider.get();
        // A null interactor fails here with an exception naming "interactor", before any handler
        // is built.
        if (vehicleCreatorInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // As an inner-class instance, the handler keeps a reference to this interactor.
        VehicleCreatorInteractor.SeatsSelectionHandler seatsSelectionHandler = vehicleCreatorInteractor.new SeatsSelectionHandler();
        Preconditions.checkNotNull(seatsSelectionHandler, "Cannot return null from a non-@Nullable @Provides method");
        return seatsSelectionHandler;
    }
}
