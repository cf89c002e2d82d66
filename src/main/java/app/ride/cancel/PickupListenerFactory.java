/*
 * Supplies the pickup listener by creating the ride interactor's inner MatchedListener, with the
 * interactor read from the provider on each get() call. A null interactor stops the call with an
 * exception naming it.
 */
package app.ride.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class PickupListenerFactory implements Factory {
    public final Provider<RideInteractor> interactorProvider;

    public PickupListenerFactory(Provider<RideInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        RideInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "rideInteractor");
            throw null;
        }
        // The listener is bound to this interactor instance. RideComponent memoizes the factory,
        // so one listener serves each component.
        RideInteractor.MatchedListener listener = interactor.new MatchedListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
