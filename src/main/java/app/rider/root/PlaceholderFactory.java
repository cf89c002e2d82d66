/*
 * Dagger factory for an EmptyPresenter; each get builds a fresh presenter, so callers needing one
 * shared instance wrap it, as RootComponentImpl does with DoubleCheck.
 */
package app.rider.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class PlaceholderFactory implements Factory {
    @Override
    public Object get() {
        return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    // Holds the single shared factory instance.
    public static final class InstanceHolder {
        public static final PlaceholderFactory INSTANCE = new PlaceholderFactory();
    }
}
