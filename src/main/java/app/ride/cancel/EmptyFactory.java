/*
 * Supplies a new EmptyPresenter on each get() call, through one shared factory instance.
 * RideComponent memoizes it, so a component keeps a single presenter.
 */
package app.ride.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class EmptyFactory implements Factory {
    // Holds the shared factory instance.
    public static final class Holder {
        public static final EmptyFactory INSTANCE = new EmptyFactory();
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
