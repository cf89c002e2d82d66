package app.rider.api;

import a1.b.b;

import android.content.Context;

import c1.a.a;

public final class RideEventRepositoryFactory implements b {
    public final a<z0.j.a.y> dataProvider;
    public final a<Context> contextProvider;
    public final a<RiderCrypto> repoProvider;

    public RideEventRepositoryFactory(a<z0.j.a.y> dataProvider, a<Context> contextProvider, a<RiderCrypto> repoProvider) {
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        // All three providers are resolved on every get(). Argument order is parser, context,
        // crypto.
        return new RideEventRepository((z0.j.a.y) this.dataProvider.get(), (Context) this.contextProvider.get(),
                (RiderCrypto) this.repoProvider.get());
    }
}
