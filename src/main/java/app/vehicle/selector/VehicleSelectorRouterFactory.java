/*
 * Builds a VehicleSelectorRouter by reading the component, view and interactor providers on each
 * get() and passing them to the router constructor. The component value is the
 * VehicleSelectorDependencies interface. Caching is left to the caller;
 * DaggerVehicleSelectorComponent wraps this factory in DoubleCheck so one router is shared per
 * component.
 */
package app.vehicle.selector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView;
import dagger.internal.Preconditions;

public final class VehicleSelectorRouterFactory implements Factory<VehicleSelectorRouter> {

    public final Provider<VehicleSelectorViewFactory.VehicleSelectorDependencies> componentProvider;
    public final Provider<VehicleSelectorView> viewProvider;
    public final Provider<VehicleSelectorInteractor> interactorProvider;

    public VehicleSelectorRouterFactory(
            Provider<VehicleSelectorViewFactory.VehicleSelectorDependencies> componentProvider,
            Provider<VehicleSelectorView> viewProvider,
            Provider<VehicleSelectorInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Each call reads all three providers in the order component, view, interactor and builds a
     * new router. With the fixed-instance providers set up by DaggerVehicleSelectorComponent,
     * repeated calls receive the same three objects. A constructor never returns null, so the
     * check passes whenever construction succeeds.
     */
    @Override
    public VehicleSelectorRouter get() {
        VehicleSelectorViewFactory.VehicleSelectorDependencies component = componentProvider.get();
        VehicleSelectorView view = viewProvider.get();
        VehicleSelectorInteractor interactor = interactorProvider.get();
        VehicleSelectorRouter router = new VehicleSelectorRouter(view, interactor, component);
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }

}
