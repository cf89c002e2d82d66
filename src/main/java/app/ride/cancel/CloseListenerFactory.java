/*
 * Builds the close listener as an inner BizReasonUpdaterCloser of the ride interactor, read from
 * the provider on every get() call. A null interactor ends the call with an exception that names
 * the parameter.
 */
package app.ride.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class CloseListenerFactory implements Factory {
    public final Provider<RideInteractor> interactorProvider;

    public CloseListenerFactory(Provider<RideInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        RideInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // The closer is tied to this interactor instance. RideComponent wraps the factory so
        // repeated requests reuse the first closer.
        RideInteractor.BizReasonUpdaterCloser closer = interactor.new BizReasonUpdaterCloser();
        Preconditions.checkNotNull(closer, "Cannot return null from a non-@Nullable @Provides method");
        return closer;
    }
}
