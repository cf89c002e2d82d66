/*
 * Creates a PaymentOptionListener as an inner instance of the interactor from its provider, so the
 * listener is bound to that interactor; UnpaidComponent caches one per component.
 */
package f.a.a.a.a.a.a.payment;


import dagger.internal.Factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class UnpaidInteractorBuilderProvider implements Factory {
    public final Provider<UnpaidInteractor> interactorProvider;

    public UnpaidInteractorBuilderProvider(Provider<UnpaidInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        UnpaidInteractor unpaidInteractor = this.interactorProvider.get();
        if (unpaidInteractor != null) {
            UnpaidInteractor.PaymentOptionListener listener = unpaidInteractor.new PaymentOptionListener();
            Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
        // A null interactor reaches this check, which throws; throw null only ends the branch.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
