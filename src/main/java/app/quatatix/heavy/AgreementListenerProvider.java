/*
 * Supplies the agreement listener for injection: get pulls the interactor from the wrapped
 * provider, creates a listener as an inner instance bound to that interactor, and returns it. A
 * null interactor stops the call with a NullPointerException before any listener is made.
 */
package app.quatatix.heavy;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class AgreementListenerProvider implements Factory {
    public final Provider<QuataTixHeavyInteractor> interactorProvider;

    public AgreementListenerProvider(Provider<QuataTixHeavyInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        QuataTixHeavyInteractor quataTixHeavyInteractor = this.interactorProvider.get();
        if (quataTixHeavyInteractor == null) {
            // Intrinsics.checkNotNullParameter throws a NullPointerException naming interactor, so
            // the throw below is not reached.
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        QuataTixHeavyInteractor.AgreementListener agreementListener = quataTixHeavyInteractor.new AgreementListener();
        Preconditions.checkNotNull(agreementListener, "Cannot return null from a non-@Nullable @Provides method");
        return agreementListener;
    }
}
