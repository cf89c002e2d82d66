package app.rider.api;

import a1.b.b;

import android.content.Context;

import app.di.session.RideAnalytics;

import c1.a.a;

public final class StateFactory implements b {
    public final a<Context> contextProvider;
    public final a<UserApi> sessionProvider;
    public final a<RiderState> userProvider;
    public final a<RideAnalytics> storeProvider;

    public StateFactory(a<Context> contextProvider, a<UserApi> sessionProvider,
                        a<RiderState> userProvider, a<RideAnalytics> storeProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // The UserApi provider is passed on wrapped by a1.b.a.a without calling get(). The
        // context, rider state and analytics are resolved immediately on each get().
        return new RiderRepository((Context) this.contextProvider.get(),
                a1.b.a.a(sessionProvider),
                (RiderState) this.userProvider
                        .get(), (RideAnalytics) this.storeProvider.get());
    }
}
