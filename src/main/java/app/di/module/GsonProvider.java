/*
 * A Dagger factory that returns MoshiProvider's Moshi on every get. A null Moshi throws a
 * NullPointerException with the @Provides message instead of reaching the class it is injected
 * into.
 */
package app.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Moshi instance MoshiProvider builds (the app's JSON parser).
 */
public final class GsonProvider implements Factory {
    public final MoshiProvider module;

    public GsonProvider(MoshiProvider module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Moshi moshi = this.module.getMoshi();
        Preconditions.checkNotNull(moshi, "Cannot return null from a non-@Nullable @Provides method");
        return moshi;
    }
}
