package app.oldpassword.di;

public final class NullCheckFactory implements a1.b.b {

    @Override
    public Object get() {
        return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {

        /**
         * One shared instance, created when InstanceHolder is first initialized.
         */
        public static final NullCheckFactory INSTANCE = new NullCheckFactory();

    }
}
