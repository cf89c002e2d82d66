package app.rider.api;

import a1.b.b;

import android.content.Context;

import c1.a.a;

public final class ContextRepoFactory implements b {
    public final a<Context> contextProvider;
    public final a<RiderCrypto> repoProvider;

    public ContextRepoFactory(a<Context> contextProvider, a<RiderCrypto> repoProvider) {
        this.contextProvider = contextProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        // Each get() constructs a new WebLinkFactory from the current context and crypto values.
        return new WebLinkFactory((Context) this.contextProvider.get(), (RiderCrypto) this.repoProvider.get());
    }
}
