/*
 * Builds a DeleteListener bound to the interactor from interactorProvider;
 * VehicleManagementComponent wraps this factory in DoubleCheck, so its get() runs at most once per
 * component.
 */
package f.a.a.a.a.a.a.g2.vehiclemanagement;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VehicleManagementListenerFactory implements Factory {

    public final Provider<VehicleManagementInteractor> interactorProvider;

    public VehicleManagementListenerFactory(Provider<VehicleManagementInteractor> provider) {
        this.interactorProvider = provider;
    }

    // Each call creates a new inner-class listener holding a reference to the interactor it was
    // made from; a null interactor ends in an exception before any listener is created.
    @Override
    public Object get() {
        VehicleManagementInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        VehicleManagementInteractor.DeleteListener provided = interactor.new DeleteListener();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
