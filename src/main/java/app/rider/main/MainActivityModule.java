/*
 * Builds a new AddressedLocationStream on every get(). The shared INSTANCE holds no state, so the
 * component wraps it in DoubleCheck to keep one stream.
 */
package app.rider.main;


import app.rider.main.MainViewBuilder.AddressedLocationStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule implements Factory {

  @Override
  public MainViewBuilder.AddressedLocationStream get() {
    MainViewBuilder.AddressedLocationStream provided = new MainViewBuilder.AddressedLocationStream();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static final class Holder {
    public static final MainActivityModule INSTANCE = new MainActivityModule();
  }
}
