/*
 * Builds a new BoolCombiner on each get(). Its one shared INSTANCE holds no state and is wrapped
 * by the component to keep one.
 */
package app.rider.main;

import app.di.BoolCombiner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterModule implements Factory {

  @Override
  public BoolCombiner get() {
    BoolCombiner provided = new BoolCombiner();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static final class Holder {
    public static final MainPresenterModule INSTANCE = new MainPresenterModule();
  }
}
