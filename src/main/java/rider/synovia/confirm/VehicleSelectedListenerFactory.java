/*
 * Supplies the vehicle-created listener. Each get call creates a VehicleRegisterHandler bound to
 * the provided presenter, which the component exposes as its VehicleCreatedListener.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleSelectedListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public VehicleSelectedListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            // Because the factory implements raw Factory, the type is not checked here. A class
            // that did not implement VehicleCreatedListener would fail only when the component's
            // vehicleCreatedListener accessor reads it.
            SynoviaConfirmPresenter.VehicleRegisterHandler vehicleSelectedListener = synoviaConfirmPresenter.new VehicleRegisterHandler();
            Preconditions.checkNotNull(vehicleSelectedListener, "Cannot return null from a non-@Nullable @Provides method");
            return vehicleSelectedListener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
