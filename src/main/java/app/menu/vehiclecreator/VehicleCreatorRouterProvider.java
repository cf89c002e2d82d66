/*
 * Builds the vehicle-creator router from a component, a view and an interactor, each pulled from
 * its own provider on every get() call. A new router is created per call. The component wraps this
 * factory in DoubleCheck, so only one router is made per component.
 */
package app.menu.vehiclecreator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView;
import dagger.internal.Preconditions;


public final class VehicleCreatorRouterProvider implements Factory {
    public final Provider<VehicleCreatorBuilder.VehicleCreatorComponent> componentProvider;
    public final Provider<VehicleCreatorInteractor> interactorProvider;
    public final Provider<VehicleCreatorView> viewProvider;

    public VehicleCreatorRouterProvider(Provider<VehicleCreatorBuilder.VehicleCreatorComponent> componentProvider, Provider<VehicleCreatorView> viewProvider, Provider<VehicleCreatorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are queried before any null check, so each provider's get() runs
        // even when an earlier value is null.
        VehicleCreatorBuilder.VehicleCreatorComponent vehicleCreatorComponent = this.componentProvider.get();
        VehicleCreatorView vehicleCreatorView = this.viewProvider.get();
        VehicleCreatorInteractor vehicleCreatorInteractor = this.interactorProvider.get();
        // Checks run in the order component, view, interactor. The first null found decides which
        // parameter name appears in the exception.
        if (vehicleCreatorComponent == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        }
        if (vehicleCreatorView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (vehicleCreatorInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // The router takes its arguments in the order view, interactor, component, unlike this
        // factory's constructor order of component, view, interactor.
        VehicleCreatorRouter vehicleCreatorRouter = new VehicleCreatorRouter(vehicleCreatorView, vehicleCreatorInteractor, vehicleCreatorComponent);
        Preconditions.checkNotNull(vehicleCreatorRouter, "Cannot return null from a non-@Nullable @Provides method");
        return vehicleCreatorRouter;
    }
}
