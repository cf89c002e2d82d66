package app.quatatix.heavy;

public final class EmptyProvider implements a1.b.b {
    @Override
    public Object get() {
        return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * One shared instance is enough because EmptyProvider holds no state.
     */
    public static final class Holder {
        public static final EmptyProvider INSTANCE = new EmptyProvider();
    }
}
