package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PaymentOptionSheetListener bound to the supplied presenter. The component serves it as
 * the PaymentOptionSelectorListener.
 */
public final class PaymentOptionSheetListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public PaymentOptionSheetListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            SynoviaConfirmPresenter.PaymentOptionSheetListener paymentOptionSheetListener = synoviaConfirmPresenter.new PaymentOptionSheetListener();
            z0.c.a.t.j.J(paymentOptionSheetListener, "Cannot return null from a non-@Nullable @Provides method");
            return paymentOptionSheetListener;
        }
        // A null presenter never yields a listener. throw null raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
