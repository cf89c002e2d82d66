/*
 * Builds the RideSession for one ride from a RideIdHolder plus six providers. It reads every
 * provider first, then checks each value for null in field order. It then constructs a
 * RideEventRepository from the Moshi, context and crypto values, and passes that repository into
 * the session with the ride id, preferences, lifecycle source and ride state. Because the ride
 * state comes from a provider, the session shares one state object with anything else that reads a
 * memoized version of that provider.
 */
package app.ride.cancel;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;


import app.lifecycle.LifecycleEventSource;
import app.di.RideRepository;
import app.rider.api.RideEventRepository;
import app.rider.api.RideSession;
import app.rider.api.RiderCrypto;
import app.rider.api.PreferencesStore;
import dagger.internal.Preconditions;

public final class GrpcControllerFactory implements Factory {
    /**
     * Held as a plain object rather than a provider, and its ride id is read anew on each get()
     * call.
     */
    public final RideIdHolder module;
    public final Provider<Context> contextProvider;
    public final Provider<PreferencesStore> riderStateProvider;
    public final Provider<RiderCrypto> riderCryptoProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<LifecycleEventSource> lifecycleEventSourceProvider;
    public final Provider<RideRepository.RideState> rideStateProvider;

    public GrpcControllerFactory(RideIdHolder rideIdHolder, Provider<Context> contextProvider, Provider<PreferencesStore> riderStateProvider, Provider<RiderCrypto> riderCryptoProvider, Provider<Moshi> moshiProvider, Provider<LifecycleEventSource> lifecycleEventSourceProvider, Provider<RideRepository.RideState> rideStateProvider) {
        this.module = rideIdHolder;
        this.contextProvider = contextProvider;
        this.riderStateProvider = riderStateProvider;
        this.riderCryptoProvider = riderCryptoProvider;
        this.moshiProvider = moshiProvider;
        this.lifecycleEventSourceProvider = lifecycleEventSourceProvider;
        this.rideStateProvider = rideStateProvider;
    }

    @Override
    public Object get() {
        RideIdHolder rideIdHolder = this.module;
        Context context = contextProvider.get();
        PreferencesStore riderState = riderStateProvider.get();
        RiderCrypto riderCrypto = riderCryptoProvider.get();
        Moshi moshi = moshiProvider.get();
        LifecycleEventSource lifecycleEventSource = lifecycleEventSourceProvider.get();
        RideRepository.RideState rideState = rideStateProvider.get();
        // A null holder throws a NullPointerException with no parameter name. Each of the other
        // values fails through a check that names its parameter.
        if (rideIdHolder == null) {
            throw null;
        } else if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (riderState == null) {
            Intrinsics.checkNotNullParameter(null, "prefs");
            throw null;
        } else if (riderCrypto == null) {
            Intrinsics.checkNotNullParameter(null, "cryptoPrefs");
            throw null;
        } else if (moshi == null) {
            Intrinsics.checkNotNullParameter(null, "moshi");
            throw null;
        } else if (lifecycleEventSource == null) {
            Intrinsics.checkNotNullParameter(null, "activityLifecycleProvider");
            throw null;
        } else if (rideState != null) {
            // The repository is created inside this call, so each session gets its own
            // RideEventRepository. RideComponent memoizes this factory, which gives one session
            // and one repository per component.
            RideSession rideSession = new RideSession(rideIdHolder.getRideId(), new RideEventRepository(moshi, context, riderCrypto), riderState, lifecycleEventSource, rideState);
            Preconditions.checkNotNull(rideSession, "Cannot return null from a non-@Nullable @Provides method");
            return rideSession;
        } else {
            Intrinsics.checkNotNullParameter(null, "currentRideStream");
            throw null;
        }
    }
}
