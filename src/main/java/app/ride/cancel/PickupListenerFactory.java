package app.ride.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import z0.c.a.t.j;

/**
 * Each get makes a new MatchedListener bound to the provided interactor. A null interactor throws
 * before anything is made.
 */
public final class PickupListenerFactory implements Factory {
    public final Provider<RideInteractor> interactorProvider;

    public PickupListenerFactory(Provider<RideInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        RideInteractor interactor = this.interactorProvider.get();
        if (interactor == null) {
            Intrinsics.i("rideInteractor");
            throw null;
        }
        RideInteractor.MatchedListener listener = interactor.new MatchedListener();
        j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
