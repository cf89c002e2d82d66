/*
 * Dagger factory creating a RideTypeIconMapper from a Context and a PrefsHolder on each get();
 * AppComponentImpl wraps it in DoubleCheck, so there one mapper is built and reused.
 */
package app.rider.api;


import android.content.Context;

import app.session.PrefsHolder;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RideTypeIconMapperFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PrefsHolder> analyticsProvider;

    public RideTypeIconMapperFactory(Provider<Context> contextProvider, Provider<PrefsHolder> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return new RideTypeIconMapper((Context) this.contextProvider.get(),
                (PrefsHolder) this.analyticsProvider.get());
    }
}
