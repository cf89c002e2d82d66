package app.branero.di;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoView;

import z0.c.a.t.j;

/**
 * Builds a BraneRoRouter from the component, view and interactor providers.
 */
public final class BraneRoRouterFactory implements a1.b.b<BraneRoRouter> {

  public final c1.a.a<BraneRoBuilder.BuilderParent> componentProvider;

  public final c1.a.a<BraneRoView> viewProvider;

  public final c1.a.a<BraneRoInteractor> interactorProvider;

  public BraneRoRouterFactory(
      c1.a.a<BraneRoBuilder.BuilderParent> componentProvider,
      c1.a.a<BraneRoView> viewProvider,
      c1.a.a<BraneRoInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BraneRoRouter get() {

    // All three providers are resolved before any null check, so each get() runs even when an
    // earlier value is null.
    BraneRoBuilder.BuilderParent component = componentProvider.get();
    BraneRoView view = viewProvider.get();
    BraneRoInteractor interactor = interactorProvider.get();
    // i.i receives the parameter name; if it returns, throw null raises a NullPointerException.
    // Checks run in the order component, view, interactor.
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
    // A new router is built on every get(). Its constructor takes view, interactor, component, in
    // a different order from this factory's fields.
    BraneRoRouter router = new BraneRoRouter(view, interactor, component);

    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
