package app.rider.main;

import c1.a.a;

/**
 * Builds a MenuCallbacks inner object bound to the supplied interactor, so it acts on that
 * interactor's state. A null interactor throws first.
 */
public final class InteractorListenerFactory implements a1.b.b {

  public final a<MainInteractor> interactorProvider;

  public InteractorListenerFactory(a<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.MenuCallbacks get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    MainInteractor.MenuCallbacks provided = interactor.new MenuCallbacks();
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
