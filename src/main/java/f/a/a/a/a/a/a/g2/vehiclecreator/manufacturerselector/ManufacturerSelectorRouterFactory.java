/*
 * Builds the manufacturer selector router from three providers: the builder component, the view
 * and the presenter. Each get reads all three, turns a null into a NullPointerException naming it,
 * and constructs a new router. ManufacturerSelectorComponent wraps this factory in DoubleCheck, so
 * in practice it runs once per component.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector;

import dagger.internal.Factory;
import javax.inject.Provider;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ManufacturerSelectorRouterFactory implements Factory {
  public final Provider<ManufacturerSelectorViewFactory.ManufacturerSelectorBuilder> componentProvider;
  
  public final Provider<ManufacturerSelectorView> viewProvider;
  
  public final Provider<ManufacturerSelectorPresenter> interactorProvider;
  
  public ManufacturerSelectorRouterFactory(final Provider<ManufacturerSelectorViewFactory.ManufacturerSelectorBuilder> componentProvider,final Provider<ManufacturerSelectorView> viewProvider, final Provider<ManufacturerSelectorPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }
  
  @Override
  public Object get() {
    // All three gets run before any check, so each provider is called even if an earlier value
    // turns out null.
    ManufacturerSelectorViewFactory.ManufacturerSelectorBuilder component = componentProvider.get();
    ManufacturerSelectorView view = viewProvider.get();
    ManufacturerSelectorPresenter interactor = interactorProvider.get();
    if (component == null) {
      // checkNotNullParameter throws on a null value, so the throw below only guards the path;
      // either way a NullPointerException results.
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
    ManufacturerSelectorRouter router = new ManufacturerSelectorRouter(view, interactor, component);
    // A value from new is never null, so this check always passes.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
  
}
