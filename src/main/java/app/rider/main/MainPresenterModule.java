package app.rider.main;

import app.di.BoolCombiner;

/**
 * Builds a new BoolCombiner on each get. Holder.INSTANCE is the module object the component uses.
 */
public final class MainPresenterModule implements a1.b.b {

  @Override
  public BoolCombiner get() {
    BoolCombiner provided = new BoolCombiner();
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static final class Holder {
    public static final MainPresenterModule INSTANCE = new MainPresenterModule();
  }
}
