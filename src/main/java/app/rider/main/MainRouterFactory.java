package app.rider.main;

import c1.a.a;

import kr.co.talvatix.tada.rider.root.main.MainRouter;
import kr.co.talvatix.tada.rider.root.main.MainView;

public final class MainRouterFactory implements a1.b.b {

  public final a<MainViewBuilder.MainComponents> componentProvider;

  public final a<MainView> viewProvider;

  public final a<MainInteractor> interactorProvider;

  public MainRouterFactory(a<MainViewBuilder.MainComponents> componentProvider, a<MainView> viewProvider, a<MainInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * All three providers are read before any null check, so each get runs even when an earlier
   * value is null. When several are null, the checks go component, view, interactor, and the first
   * null one is the name passed.
   */
  @Override
  public MainRouter get() {
    MainViewBuilder.MainComponents component = componentProvider.get();
    MainView view = viewProvider.get();
    MainInteractor interactor = interactorProvider.get();
    if (component == null) {
      d1.m.c.i.i("component");
      throw null;
    }
    if (view == null) {
      d1.m.c.i.i("view");
      throw null;
    }
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    // MainRouter takes its arguments as view, interactor, component, unlike the field order.
    MainRouter provided = new MainRouter(view, interactor, component);
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
