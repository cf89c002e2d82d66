package app.rider.main;

import c1.a.a;

/**
 * Returns the interactor's existing tripCountState field, not a new object. A null field reaches
 * the check with this message.
 */
public final class InteractorStateFactory implements a1.b.b {

  public final a<MainInteractor> interactorProvider;

  public InteractorStateFactory(a<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.TripCountState get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    MainInteractor.TripCountState provided = interactor.tripCountState;
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
