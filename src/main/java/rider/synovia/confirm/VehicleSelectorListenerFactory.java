package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a VehicleSelectorListener as an inner object of the supplied presenter, so selector
 * callbacks reach that presenter.
 */
public final class VehicleSelectorListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public VehicleSelectorListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            SynoviaConfirmPresenter.VehicleSelectorListener vehicleSelectorListener = synoviaConfirmPresenter.new VehicleSelectorListener();
            z0.c.a.t.j.J(vehicleSelectorListener, "Cannot return null from a non-@Nullable @Provides method");
            return vehicleSelectorListener;
        }
        // A null presenter ends in an exception, since throw null raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
