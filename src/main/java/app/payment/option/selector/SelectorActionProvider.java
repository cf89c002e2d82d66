/*
 * Factory that makes a PaymentProfileListener bound to the interactor from its provider; the
 * selector component wraps it in DoubleCheck, so get runs at most once there.
 */
package app.payment.option.selector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class SelectorActionProvider implements Factory {
    public final Provider<PaymentOptionSelectorInteractor> interactorProvider;

    public SelectorActionProvider(Provider<PaymentOptionSelectorInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        PaymentOptionSelectorInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            // interactor.new makes an inner-class instance tied to that interactor; a null
            // interactor skips this and reaches checkNotNullParameter, which throws naming
            // interactor.
            PaymentOptionSelectorInteractor.PaymentProfileListener listener = interactor.new PaymentProfileListener();
            Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
