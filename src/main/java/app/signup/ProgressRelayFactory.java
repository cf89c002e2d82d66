/*
 * Supplies a new SignUpBuilder.ProgressRelay on every get(); the factory holds no state, so a
 * single shared instance can serve every component.
 */
package app.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressRelayFactory implements Factory {

    @Override // Factory
    public Object get() {
        SignUpBuilder.ProgressRelay relay = new SignUpBuilder.ProgressRelay();
        Preconditions.checkNotNull(relay, "Cannot return null from a non-@Nullable @Provides method");
        return relay;
    }

    /**
     * The JVM creates the shared instance only when this nested holder class is first loaded.
     */
    public static final class InstanceHolder {
        public static final ProgressRelayFactory instance = new ProgressRelayFactory();
    }
}
