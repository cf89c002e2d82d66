package app.rider.main;

import c1.a.a;

/**
 * Builds a CouponCallbacks inner object bound to the supplied interactor. A null interactor ends
 * in an exception before construction.
 */
public final class InteractorStepFactory implements a1.b.b {

  public final a<MainInteractor> interactorProvider;

  public InteractorStepFactory(a<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.CouponCallbacks get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    MainInteractor.CouponCallbacks provided = interactor.new CouponCallbacks();
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
