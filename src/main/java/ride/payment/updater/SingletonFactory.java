/*
 * Supplies a new EmptyPresenter on every get(). One shared factory instance lives in
 * InstanceHolder.
 */
package ride.payment.updater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class SingletonFactory implements Factory {

  @Override
  public Object get() {
    return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The nested holder means INSTANCE is created when InstanceHolder is first used, under the JVM's
   * class-initialization locking.
   */
  public static final class InstanceHolder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
