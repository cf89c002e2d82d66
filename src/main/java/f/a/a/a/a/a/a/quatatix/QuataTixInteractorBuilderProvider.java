package f.a.a.a.a.a.a.quatatix;


import dagger.internal.Factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Builds the HeavyTermsListener as an inner instance of the interactor, so the listener is bound
 * to that interactor. It is cached once per component by QuataTixComponent.
 */
public final class QuataTixInteractorBuilderProvider implements Factory {
    public final Provider<QuataTixInteractor> interactorProvider;

    public QuataTixInteractorBuilderProvider(Provider<QuataTixInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        QuataTixInteractor quataTixInteractor = this.interactorProvider.get();
        if (quataTixInteractor != null) {
            QuataTixInteractor.HeavyTermsListener listener = quataTixInteractor.new HeavyTermsListener();
            Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            return listener;
        }
        // When there is no interactor, "interactor" is passed to i.i. If that call returns, throw
        // null raises a NullPointerException.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
