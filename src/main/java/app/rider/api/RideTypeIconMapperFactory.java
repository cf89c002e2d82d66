package app.rider.api;

import a1.b.b;

import android.content.Context;

import app.session.PrefsHolder;

import c1.a.a;

public final class RideTypeIconMapperFactory implements b {
    public final a<Context> contextProvider;
    /**
     * Despite its name, this field supplies a PrefsHolder. Each get() builds a new
     * RideTypeIconMapper from both values.
     */
    public final a<PrefsHolder> analyticsProvider;

    public RideTypeIconMapperFactory(a<Context> contextProvider, a<PrefsHolder> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return new RideTypeIconMapper((Context) this.contextProvider.get(),
                (PrefsHolder) this.analyticsProvider.get());
    }
}
