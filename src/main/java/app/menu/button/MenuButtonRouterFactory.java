package app.menu.button;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonRouter;
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView;

import z0.c.a.t.j;

public final class MenuButtonRouterFactory implements a1.b.b {
  public final c1.a.a<Cab.CabComponent> componentProvider;

  public final c1.a.a<MenuButtonView> viewProvider;

  public final c1.a.a<MenuButtonInteractor> interactorProvider;

  public MenuButtonRouterFactory(c1.a.a<Cab.CabComponent> componentProvider,
      c1.a.a<MenuButtonView> viewProvider, c1.a.a<MenuButtonInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check, so each one runs even when an earlier one
    // returned null.
    Cab.CabComponent component = componentProvider.get();
    MenuButtonView view = viewProvider.get();
    MenuButtonInteractor interactor = interactorProvider.get();
    // Checked in this order, so the first null among component, view and interactor is the one
    // named. Throw null then ends in a NullPointerException.
    if (component == null) {
      i.i("component");
      throw null;
    }
    if (view == null) {
      i.i("view");
      throw null;
    }
    if (interactor == null) {
      i.i("interactor");
      throw null;
    }
    // The router takes view and interactor first, component last.
    MenuButtonRouter router = new MenuButtonRouter(view, interactor, component);
    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
