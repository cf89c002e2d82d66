package payment.option.list;

import dagger.internal.Factory;

/**
 * One shared INSTANCE serves every component. The list component wraps it in DoubleCheck, so get()
 * runs at most once per component.
 */
public final class SingletonProvider implements Factory {

    public static final class InstanceHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public Object get() {
        return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
    }
}
