/*
 * Supplies the vehicle-selector listener by creating a VehicleSelectorHandler inner object tied to
 * the presenter from the provider; a null presenter makes get throw, naming interactor.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleSelectorListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public VehicleSelectorListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here; each call yields a new handler, and reuse comes only from the
        // DoubleCheck wrapper the component puts around this factory.
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            SynoviaConfirmPresenter.VehicleSelectorHandler vehicleSelectorListener = synoviaConfirmPresenter.new VehicleSelectorHandler();
            Preconditions.checkNotNull(vehicleSelectorListener, "Cannot return null from a non-@Nullable @Provides method");
            return vehicleSelectorListener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
