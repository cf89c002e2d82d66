package app.ride.cancel;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import z0.c.a.t.j;

import app.lifecycle.LifecycleEventSource;
import app.di.RideRepository;
import app.rider.api.RideEventRepository;
import app.rider.api.RideSession;
import app.rider.api.RiderCrypto;
import app.rider.api.RiderState;

/**
 * Builds the RideSession for the ride id in the holder. Every get also makes a new
 * RideEventRepository from moshi, context and crypto.
 */
public final class GrpcControllerFactory implements Factory {
    public final RideIdHolder module;
    public final Provider<Context> contextProvider;
    public final Provider<RiderState> riderStateProvider;
    public final Provider<RiderCrypto> riderCryptoProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<LifecycleEventSource> lifecycleEventSourceProvider;
    public final Provider<RideRepository.RideState> rideStateProvider;

    public GrpcControllerFactory(RideIdHolder rideIdHolder, Provider<Context> contextProvider, Provider<RiderState> riderStateProvider, Provider<RiderCrypto> riderCryptoProvider, Provider<Moshi> moshiProvider, Provider<LifecycleEventSource> lifecycleEventSourceProvider, Provider<RideRepository.RideState> rideStateProvider) {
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
        // Every provider is read before the checks. Getting the ride state therefore already
        // subscribes it to ride updates, even if a later check throws.
        RideIdHolder rideIdHolder = this.module;
        Context context = contextProvider.get();
        RiderState riderState = riderStateProvider.get();
        RiderCrypto riderCrypto = riderCryptoProvider.get();
        Moshi moshi = moshiProvider.get();
        LifecycleEventSource lifecycleEventSource = lifecycleEventSourceProvider.get();
        RideRepository.RideState rideState = rideStateProvider.get();
        // A null holder throws without naming the value, unlike the provider values checked below.
        if (rideIdHolder == null) {
            throw null;
        } else if (context == null) {
            Intrinsics.i("context");
            throw null;
        } else if (riderState == null) {
            Intrinsics.i("prefs");
            throw null;
        } else if (riderCrypto == null) {
            Intrinsics.i("cryptoPrefs");
            throw null;
        } else if (moshi == null) {
            Intrinsics.i("moshi");
            throw null;
        } else if (lifecycleEventSource == null) {
            Intrinsics.i("activityLifecycleProvider");
            throw null;
        } else if (rideState != null) {
            // rideId is read from the holder at build time, so assigning a new id to the holder
            // later does not reach this session.
            RideSession rideSession = new RideSession(rideIdHolder.rideId, new RideEventRepository(moshi, context, riderCrypto), riderState, lifecycleEventSource, rideState);
            j.J(rideSession, "Cannot return null from a non-@Nullable @Provides method");
            return rideSession;
        } else {
            Intrinsics.i("currentRideStream");
            throw null;
        }
    }
}
