/*
 * Factory that makes a MethodListener inner object for the list interactor;
 * PaymentOptionListComponent caches its result with DoubleCheck and serves it from getListener.
 */
package payment.option.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class InteractorActionProvider implements Factory {
    public final Provider<PaymentOptionListInteractor> interactorProvider;

    public InteractorActionProvider(Provider<PaymentOptionListInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        PaymentOptionListInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            // Bound through interactor.new to the interactor the provider returns; a null
            // interactor ends in checkNotNullParameter, which throws naming interactor.
            PaymentOptionListInteractor.MethodListener listener = interactor.new MethodListener();
            Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
