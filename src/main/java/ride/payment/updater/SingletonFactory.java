package ride.payment.updater;

public final class SingletonFactory implements a1.b.b {

  @Override
  public Object get() {
    return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class delays creating INSTANCE until the class is first used.
   */
  public static final class InstanceHolder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
