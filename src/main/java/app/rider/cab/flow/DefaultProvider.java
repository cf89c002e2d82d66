package app.rider.cab.flow;

public final class DefaultProvider implements a1.b.b {

    /**
     * INSTANCE is created when this holder is first used, and every caller shares that one object.
     */
    public static final class SingletonHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public Object get() {
        return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
    }
}
