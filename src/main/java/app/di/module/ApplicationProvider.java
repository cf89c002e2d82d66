/*
 * A Dagger factory that returns the Application held by the given ApplicationComponent on each
 * get. A null from the component throws a NullPointerException instead of being injected.
 */
package app.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Application that ApplicationComponent wraps.
 */
public final class ApplicationProvider implements Factory {
    public final ApplicationComponent module;

    public ApplicationProvider(ApplicationComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Application application = this.module.getApplication();
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
