/*
 * A Dagger factory that returns the component's Application, typed as Context, on each get. A null
 * from getApplication throws a NullPointerException instead of reaching the class it is injected
 * into.
 */
package app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the application from ApplicationComponent as the app-wide Context.
 */
public final class ContextProvider implements Factory {
    public final ApplicationComponent module;

    public ContextProvider(ApplicationComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context context = this.module.getApplication();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
