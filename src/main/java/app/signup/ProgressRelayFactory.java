package app.signup;

/**
 * Supplies the sign-up progress relay.
 */
public final class ProgressRelayFactory implements a1.b.b {

    @Override // a1.b.b
    public Object get() {
        // Each call returns a new ProgressRelay. The factory holds no state, so one shared
        // instance serves every component.
        SignUpBuilder.ProgressRelay relay = new SignUpBuilder.ProgressRelay();
        z0.c.a.t.j.J(relay, "Cannot return null from a non-@Nullable @Provides method");
        return relay;
    }

    public static final class InstanceHolder {
        public static final ProgressRelayFactory instance = new ProgressRelayFactory();
    }
}
