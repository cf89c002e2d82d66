package app.rider.main;

/**
 * Builds a new AddressedLocationStream on each get. Holder.INSTANCE is the module object the
 * component uses.
 */
public final class MainActivityModule implements a1.b.b {

  @Override
  public MainViewBuilder.AddressedLocationStream get() {
    MainViewBuilder.AddressedLocationStream provided = new MainViewBuilder.AddressedLocationStream();
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static final class Holder {
    public static final MainActivityModule INSTANCE = new MainActivityModule();
  }
}
