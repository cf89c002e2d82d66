/*
 * Creates an EmptyPresenter on each request; InstanceHolder keeps one shared factory, and the
 * component's caching wrapper turns that into one presenter per component.
 */
package app.ride.bizreason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

// Supplies the instance behind the component's state holder provider.
public final class EmptyProvider implements Factory {

    @Override public Object get()   {
        return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final EmptyProvider INSTANCE = new EmptyProvider();
    }
}
