/*
 * Supplies a new EmptyPresenter on every get(); InstanceHolder keeps one shared factory, and
 * callers wrap it in DoubleCheck when they want one presenter kept.
 */
package ride.couponupdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class NullFactory implements Factory<com.uber.rib.core.EmptyPresenter> {
  @Override
  public com.uber.rib.core.EmptyPresenter get() {
    return (com.uber.rib.core.EmptyPresenter) Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final NullFactory INSTANCE = new NullFactory();
  }
}
