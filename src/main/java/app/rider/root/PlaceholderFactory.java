package app.rider.root;

/**
 * It has no fields, so one shared instance from InstanceHolder serves every component.
 */
public final class PlaceholderFactory implements a1.b.b {
    @Override
    public Object get() {
        return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
    }

    // Holds the single shared factory instance.
    public static final class InstanceHolder {
        public static final PlaceholderFactory INSTANCE = new PlaceholderFactory();
    }
}
