package app.rider.main;

import c1.a.a;

/**
 * Returns the interactor's existing flagState field, not a new object. A null field reaches the
 * check with this message.
 */
public final class InteractorStepperFactory implements a1.b.b {

  public final a<MainInteractor> interactorProvider;

  public InteractorStepperFactory(a<MainInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainInteractor.FlagState get() {
    MainInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    MainInteractor.FlagState provided = interactor.flagState;
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
