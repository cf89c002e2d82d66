/*
 * Dagger factory producing a RideContext from a Context, a UserApi, a PreferencesStore and
 * RideAnalytics. Each get() makes a new RideContext; AppComponentImpl wraps the factory in
 * SingleCheck and shares the result as riderRepository().
 */
package app.rider.api;


import android.content.Context;

import app.di.session.RideAnalytics;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

public final class StateFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<UserApi> sessionProvider;
    public final Provider<PreferencesStore> userProvider;
    public final Provider<RideAnalytics> storeProvider;

    public StateFactory(Provider<Context> contextProvider, Provider<UserApi> sessionProvider,
                        Provider<PreferencesStore> userProvider, Provider<RideAnalytics> storeProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Each call builds a new Lazy around the same provider, so each RideContext resolves the
     * UserApi at most once, when it first asks for it.
     */
    @Override
    public Object get() {
        // The UserApi provider is passed on wrapped by DoubleCheck.lazy without calling get(). The
        // context, rider state and analytics are resolved immediately on each get().
        return new RideContext((Context) this.contextProvider.get(),
                DoubleCheck.lazy(sessionProvider),
                (PreferencesStore) this.userProvider
                        .get(), (RideAnalytics) this.storeProvider.get());
    }
}
