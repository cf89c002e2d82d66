/*
 * Makes a PaymentProfileListener bound to the presenter from the given provider;
 * ConfirmComponentImpl caches it as its BusinessVerificationListener.
 */
package app.cab.confirm.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class InteractorSecondFactory implements Factory {
    public final Provider<ConfirmPresenter> interactorProvider;

    public InteractorSecondFactory(Provider<ConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Builds a fresh listener each call; ConfirmComponentImpl's DoubleCheck wrapper is what keeps
     * it to one per component.
     */
    @Override
    public Object get() {
        ConfirmPresenter confirmPresenter = this.interactorProvider.get();
        if (confirmPresenter != null) {
            // Created as an inner-class instance, so it holds a reference to this particular
            // presenter.
            Object paymentProfileListener = confirmPresenter.new PaymentProfileListener();
            Preconditions.checkNotNull(paymentProfileListener, "Cannot return null from a non-@Nullable @Provides method");
            return paymentProfileListener;
        }
        // reports the null "interactor" argument; the call itself always throws
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
