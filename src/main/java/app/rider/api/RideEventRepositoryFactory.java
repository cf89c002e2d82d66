/*
 * Dagger factory that resolves the Moshi parser, the Context and the RiderCrypto from their
 * providers on every get() and passes them, in that order, to a new RideEventRepository. It caches
 * nothing, so each get() returns a separate repository unless the caller wraps the factory.
 */
package app.rider.api;


import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.squareup.moshi.Moshi;

public final class RideEventRepositoryFactory implements Factory {
    public final Provider<Moshi> dataProvider;
    public final Provider<Context> contextProvider;
    public final Provider<RiderCrypto> repoProvider;

    public RideEventRepositoryFactory(Provider<Moshi> dataProvider, Provider<Context> contextProvider, Provider<RiderCrypto> repoProvider) {
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        return new RideEventRepository((Moshi) this.dataProvider.get(), (Context) this.contextProvider.get(),
                (RiderCrypto) this.repoProvider.get());
    }
}
