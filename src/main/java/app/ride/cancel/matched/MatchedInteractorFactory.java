package app.ride.cancel.matched;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class MatchedInteractorFactory implements Factory {
    public final Provider<MatchedInteractor> interactorProvider;

    public MatchedInteractorFactory(final Provider<MatchedInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Builds a MatchedDriverInfo as an inner instance of the interactor, so it stays bound to that
     * interactor. On a null interactor it never returns: if i.i does not throw, throw null raises
     * a NullPointerException.
     */
    @Override
    public Object get() {
        final MatchedInteractor interactor = this.interactorProvider.get();
        if (interactor != null) {
            final MatchedInteractor.MatchedDriverInfo locationCallback = interactor.new MatchedDriverInfo();
            Preconditions.checkNotNull(locationCallback, "Cannot return null from a non-@Nullable @Provides method");
            return locationCallback;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
