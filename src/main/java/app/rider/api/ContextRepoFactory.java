/*
 * Dagger factory that creates a WebLinkFactory from the current Context and RiderCrypto each time
 * get() runs; AppComponentImpl wraps it in SingleCheck, which keeps the first result.
 */
package app.rider.api;


import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextRepoFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<RiderCrypto> repoProvider;

    public ContextRepoFactory(Provider<Context> contextProvider, Provider<RiderCrypto> repoProvider) {
        this.contextProvider = contextProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        return new WebLinkFactory((Context) this.contextProvider.get(), (RiderCrypto) this.repoProvider.get());
    }
}
