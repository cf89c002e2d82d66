/*
 * Builds the BraneRoRouter behind the component's cached router provider. get reads the component,
 * the view and the interactor from their providers, rejects any null with a NullPointerException
 * naming the parameter, and passes the three to the router constructor in view, interactor,
 * component order.
 */
package app.branero.di;


import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Builds a BraneRoRouter from the component, view and interactor providers.
 */
public final class BraneRoRouterFactory implements Factory<BraneRoRouter> {

  public final Provider<BraneRoBuilder.BuilderParent> componentProvider;

  public final Provider<BraneRoView> viewProvider;

  public final Provider<BraneRoInteractor> interactorProvider;

  public BraneRoRouterFactory(
      Provider<BraneRoBuilder.BuilderParent> componentProvider,
      Provider<BraneRoView> viewProvider,
      Provider<BraneRoInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BraneRoRouter get() {

    // All three providers are read before any check, so each provider's get runs even when an
    // earlier value is null.
    BraneRoBuilder.BuilderParent component = componentProvider.get();
    BraneRoView view = viewProvider.get();
    BraneRoInteractor interactor = interactorProvider.get();
    if (component == null) {
      // Kotlin's check throws a NullPointerException that names the parameter, so the throw after
      // it is never reached.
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
    BraneRoRouter router = new BraneRoRouter(view, interactor, component);

    // A constructor result is never null, so this check always passes.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
