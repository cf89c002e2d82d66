/*
 * Factory that creates a fresh EmptyPresenter on every get(), with the factory itself shared
 * through SingletonHolder.INSTANCE.
 */
package app.rider.cab.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class DefaultProvider implements Factory {

    public static final class SingletonHolder {
        /**
         * Sharing this factory does not share presenters; RequestComponentImpl caches one per
         * component through DoubleCheck.
         */
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
