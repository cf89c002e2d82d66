/*
 * Builds the LocationEditorRouter from the component, view and presenter providers. Each value is
 * read first, then checked for null; a null throws a NullPointerException naming the parameter.
 * The router is constructed with the view, the presenter and the component in that order.
 */
package app.locationeditor.di;


import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class LocationEditorRouterFactory implements Factory<LocationEditorRouter> {

  public final Provider<LocationEditorBuilder.LocationEditorListener> componentProvider;

  public final Provider<LocationEditorView> viewProvider;

  public final Provider<LocationEditorPresenter> interactorProvider;

  public LocationEditorRouterFactory(
      Provider<LocationEditorBuilder.LocationEditorListener> componentProvider,
      Provider<LocationEditorView> viewProvider,
      Provider<LocationEditorPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LocationEditorRouter get() {

    // All three providers are read before any check, so each provider's get runs even if an
    // earlier value turns out null.
    LocationEditorBuilder.LocationEditorListener component = componentProvider.get();
    LocationEditorView view = viewProvider.get();
    LocationEditorPresenter interactor = interactorProvider.get();
    if (component == null) {
      // Kotlin's check throws NullPointerException naming the parameter, so the throw after it is
      // never reached.
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // The presenter is passed as the router's interactor argument, between the view and the
    // component.
    LocationEditorRouter router = new LocationEditorRouter(view, interactor, component);

    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
