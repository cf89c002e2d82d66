/*
 * Factory for the selector interactor's SelectionEventHandler, the object the selector component
 * serves as the option list's listener after caching it through DoubleCheck.
 */
package app.payment.option.selector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class SelectorListenerProvider implements Factory {
    public final Provider<PaymentOptionSelectorInteractor> interactorProvider;

    public SelectorListenerProvider(Provider<PaymentOptionSelectorInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        PaymentOptionSelectorInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            // Created with interactor.new so the handler belongs to this interactor; a null from
            // the provider skips this and fails in checkNotNullParameter under the name
            // interactor.
            PaymentOptionSelectorInteractor.SelectionEventHandler handler = interactor.new SelectionEventHandler();
            Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
            return handler;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
