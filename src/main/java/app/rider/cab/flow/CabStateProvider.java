package app.rider.cab.flow;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CabStateProvider implements Factory {
    public final Provider<CabInteractor> interactorProvider;

    public CabStateProvider(Provider<CabInteractor> interactorProvider2) {
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // Each call builds a new CabState bound to this interactor, which keeps the interactor
        // reachable.
        CabInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            // If this call returns, throw null raises a NullPointerException, so a null interactor
            // never yields a CabState.
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        CabInteractor.CabState cabState = interactor.new CabState();
        Preconditions.checkNotNull(cabState, "Cannot return null from a non-@Nullable @Provides method");
        return cabState;
    }
}
