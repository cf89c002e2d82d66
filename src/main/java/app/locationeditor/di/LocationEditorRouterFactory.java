package app.locationeditor.di;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView;

import z0.c.a.t.j;

/**
 * Builds a LocationEditorRouter with the presenter in the interactor role.
 */
public final class LocationEditorRouterFactory implements a1.b.b<LocationEditorRouter> {

  public final c1.a.a<LocationEditorBuilder.LocationEditorListener> componentProvider;

  public final c1.a.a<LocationEditorView> viewProvider;

  public final c1.a.a<LocationEditorPresenter> interactorProvider;

  public LocationEditorRouterFactory(
      c1.a.a<LocationEditorBuilder.LocationEditorListener> componentProvider,
      c1.a.a<LocationEditorView> viewProvider,
      c1.a.a<LocationEditorPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LocationEditorRouter get() {

    // All three providers are resolved before any null check.
    LocationEditorBuilder.LocationEditorListener component = componentProvider.get();
    LocationEditorView view = viewProvider.get();
    LocationEditorPresenter interactor = interactorProvider.get();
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
    // A new router is built on every get(). The constructor takes view, presenter, component, in a
    // different order from the fields.
    LocationEditorRouter router = new LocationEditorRouter(view, interactor, component);

    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
