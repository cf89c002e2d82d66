package app.ride.cancel;

import dagger.internal.Factory;

/**
 * Backs presenterProvider in RideComponent through its one shared instance.
 */
public final class EmptyFactory implements Factory {
    // Holds the shared factory instance.
    public static final class Holder {
        public static final EmptyFactory INSTANCE = new EmptyFactory();
    }

    @Override
    public Object get() {
        return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
    }
}
