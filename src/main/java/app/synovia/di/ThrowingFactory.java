/*
 * Produces the AlertManager by delegating get() to Providers.provideAlertManager, passing the
 * null-check message; InstanceHolder keeps one shared field-free instance.
 */
package app.synovia.di;

import app.util.Providers;

import dagger.internal.Factory;

public final class ThrowingFactory implements Factory {
    @Override
    public Object get() {
        return Providers.provideAlertManager("Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final ThrowingFactory INSTANCE = new ThrowingFactory();
    }
}
