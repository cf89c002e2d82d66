/*
 * Exposes the RideStateHolder held in a RideSession's connectivityTracker field, reading the
 * session from its provider on each call. A null session ends the call with an exception, and a
 * null field fails the non-null check.
 */
package app.ride.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;


import app.rider.api.RideSession;
import app.rider.api.RideStateHolder;
import dagger.internal.Preconditions;

public final class ProvideGrpcServiceFactory implements Factory {
    public final Provider<RideSession> rideSessionProvider;

    public ProvideGrpcServiceFactory(Provider<RideSession> rideSessionProvider) {
        this.rideSessionProvider = rideSessionProvider;
    }

    @Override
    public Object get() {
        RideSession rideSession = rideSessionProvider.get();
        if (rideSession == null) {
            Intrinsics.checkNotNullParameter(null, "grpcController");
            throw null;
        }
        // The holder is read from the session rather than built here, so it is the same object the
        // session already carries.
        RideStateHolder rideStateHolder = rideSession.connectivityTracker;
        Preconditions.checkNotNull(rideStateHolder, "Cannot return null from a non-@Nullable @Provides method");
        return rideStateHolder;
    }
}
