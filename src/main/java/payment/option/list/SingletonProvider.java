/*
 * Factory whose get makes a new EmptyPresenter on each call; InstanceHolder holds one shared
 * factory, and the single presenter per component comes from DoubleCheck in
 * PaymentOptionListComponent.
 */
package payment.option.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class SingletonProvider implements Factory {

    public static final class InstanceHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public Object get() {
        return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
