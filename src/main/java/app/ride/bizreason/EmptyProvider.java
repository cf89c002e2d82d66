package app.ride.bizreason;

// Supplies the instance behind the component's state holder provider.
public final class EmptyProvider implements a1.b.b {

    @Override public Object get()   {
        return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A single shared instance. The provider has no fields, so one copy can serve every component.
     */
    public static final class InstanceHolder {
        public static final EmptyProvider INSTANCE = new EmptyProvider();
    }
}
