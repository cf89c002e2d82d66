/*
 * Builds a VehicleManagementRouter from three providers: the component, the view and the
 * interactor. VehicleManagementComponent hands in its own providers and caches the router through
 * DoubleCheck, so it is built only when first requested.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_management.VehicleManagementView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VehicleManagementRouterFactory implements Factory {

    public final Provider<VehicleManagementBuilder.VehicleManagementComponent> componentProvider;
    public final Provider<VehicleManagementView> viewProvider;
    public final Provider<VehicleManagementInteractor> interactorProvider;

    public VehicleManagementRouterFactory(Provider<VehicleManagementBuilder.VehicleManagementComponent> componentProvider, Provider<VehicleManagementView> view, Provider<VehicleManagementInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = view;
        this.interactorProvider = interactorProvider;
    }

    // Reads all three providers before checking any, then tests component, view and interactor in
    // that order, so only the first null one is named in the exception. The router's constructor
    // takes them as view, interactor, component, which differs from this factory's constructor
    // order. Each call creates a new router.
    @Override
    public Object get() {
        VehicleManagementBuilder.VehicleManagementComponent component = this.componentProvider.get();
        VehicleManagementView view = this.viewProvider.get();
        VehicleManagementInteractor interactor = this.interactorProvider.get();
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else {
            VehicleManagementRouter provided = new VehicleManagementRouter(view, interactor, component);
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
            return provided;
        }
    }
}
