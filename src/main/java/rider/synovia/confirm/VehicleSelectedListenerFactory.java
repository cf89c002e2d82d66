package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a VehicleSelectedListener bound to the supplied presenter. The component serves it as the
 * VehicleCreatedListener.
 */
public final class VehicleSelectedListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public VehicleSelectedListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            SynoviaConfirmPresenter.VehicleSelectedListener vehicleSelectedListener = synoviaConfirmPresenter.new VehicleSelectedListener();
            z0.c.a.t.j.J(vehicleSelectedListener, "Cannot return null from a non-@Nullable @Provides method");
            return vehicleSelectedListener;
        }
        // A null presenter never yields a listener. throw null raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
