/*
 * Produces a VehicleCreatedListener by taking the interactor from its provider and creating an
 * inner VehicleSelectedListener bound to that interactor instance. Each get() builds a new
 * listener; DaggerVehicleSelectorComponent wraps this factory in DoubleCheck so only one is made
 * per component.
 */
package app.vehicle.selector;

import app.menu.vehiclecreator.VehicleCreatorInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class VehicleSelectorInteractorFactory implements Factory<VehicleCreatorInteractor.VehicleCreatedListener> {

    public final Provider<VehicleSelectorInteractor> interactorProvider;

    public VehicleSelectorInteractorFactory(Provider<VehicleSelectorInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public VehicleCreatorInteractor.VehicleCreatedListener get() {
        VehicleSelectorInteractor interactor = interactorProvider.get();
        // interactor.new creates the inner class with interactor as its enclosing instance. A null
        // interactor would throw NullPointerException at this point, before the check below.
        VehicleCreatorInteractor.VehicleCreatedListener listener = interactor.new VehicleSelectedListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }


}
