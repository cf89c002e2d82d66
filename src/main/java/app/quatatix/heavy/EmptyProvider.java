/*
 * A factory that returns a new EmptyPresenter on each get. Holder keeps one shared factory, so
 * callers that need a single presenter must wrap it in a caching provider.
 */
package app.quatatix.heavy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class EmptyProvider implements Factory {
    @Override
    public Object get() {
        return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class Holder {
        public static final EmptyProvider INSTANCE = new EmptyProvider();
    }
}
