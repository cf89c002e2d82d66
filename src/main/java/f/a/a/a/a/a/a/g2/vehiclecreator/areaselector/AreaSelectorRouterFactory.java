/*
 * Builds the area selector router from three providers: the builder component, the view and the
 * presenter. Each get reads all three, turns a null into a NullPointerException naming it, and
 * constructs a new router. AreaSelectorComponent wraps this factory in DoubleCheck, so that
 * construction happens once per component.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector;

import dagger.internal.Factory;
import javax.inject.Provider;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class AreaSelectorRouterFactory implements Factory {
  public final Provider<AreaSelectorViewFactory.AreaSelectorBuilder> componentProvider;
  
  public final Provider<VehicleAreaSelectorView> viewProvider;
  
  public final Provider<AreaSelectorPresenter> interactorProvider;
  
  public AreaSelectorRouterFactory(final Provider<AreaSelectorViewFactory.AreaSelectorBuilder> componentProvider,final Provider<VehicleAreaSelectorView> viewProvider,final Provider<AreaSelectorPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }
  
  @Override
  public Object get() {
    // All three gets run before any check, so every provider is called even when the first value
    // is null.
    AreaSelectorViewFactory.AreaSelectorBuilder component = componentProvider.get();
    VehicleAreaSelectorView view = viewProvider.get();
    AreaSelectorPresenter interactor = interactorProvider.get();
    if (component == null) {
      // checkNotNullParameter throws on a null value, so the throw below only guards the path;
      // either way the caller sees a NullPointerException.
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
    // Arguments go in a different order from the providers: view, presenter, then component.
    VehicleAreaSelectorRouter router = new VehicleAreaSelectorRouter(view, interactor, component);
    // A value from new is never null, so this check always passes.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
  
}
