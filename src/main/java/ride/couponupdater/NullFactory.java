package ride.couponupdater;

import dagger.internal.Factory;

public final class NullFactory implements Factory<z0.k.a.a.f_2> {
  @Override
  public z0.k.a.a.f_2 get() {
    return (z0.k.a.a.f_2) z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory has no state, so one shared instance serves every component.
   */
  public static final class InstanceHolder {
    public static final NullFactory INSTANCE = new NullFactory();
  }
}
