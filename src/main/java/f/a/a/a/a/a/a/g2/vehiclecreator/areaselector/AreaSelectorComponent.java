/*
 * Dagger wiring for one area selector screen: the constructor wraps the given view, the presenter
 * and this component as instance providers and builds a cached router provider from them. inject
 * fills the presenter's fields from the scope object and the parent component. The two getters
 * pass parent values through the builder interface. Every value taken from the parent is
 * null-checked, so a parent that returns null fails at once with a NullPointerException carrying
 * the given message.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector;

import app.codeform.input.LoadingController;
import app.rider.api.AppComponent;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorView;
import dagger.internal.Preconditions;

public final class AreaSelectorComponent
    implements AreaSelectorViewFactory.AreaSelectorBuilder {
  /**
   * Scope object that inject stores in the presenter's presenter field.
   */
  public final AreaSelectorState parentScope;
  /**
   * Source of the loading controller, listener, detacher and screen stack values; it is queried
   * again on every call, and nothing taken from it is cached here.
   */
  public final AreaSelectorViewFactory.AreaSelectorParent parentComponent;
  public Provider<AreaSelectorViewFactory.AreaSelectorBuilder> componentProvider;
  public Provider<VehicleAreaSelectorView> viewProvider;
  public Provider<AreaSelectorPresenter> interactorProvider;
  public Provider<VehicleAreaSelectorRouter> routerProvider;
  
  public AreaSelectorComponent(AppComponent parent, final AreaSelectorViewFactory.AreaSelectorParent Parent,final AreaSelectorPresenter Interactor, final AreaSelectorState parentScope, final VehicleAreaSelectorView View, final AreaSelectorViewFactory.AreaSelectorDependencies Dependencies) {
    this.parentScope = parentScope;
    this.parentComponent = Parent;
    // The router is later built with this very component as its builder argument.
    this.componentProvider = InstanceFactory.create(AreaSelectorComponent.this);
    this.viewProvider = InstanceFactory.create(View);
    this.interactorProvider = InstanceFactory.create(Interactor);
    // Must follow the three InstanceFactory lines, because the factory keeps the provider fields
    // it receives and would otherwise hold nulls. DoubleCheck then builds the router on the first
    // get and returns that same instance afterwards.
    this.routerProvider = DoubleCheck.provider(new AreaSelectorRouterFactory(componentProvider, viewProvider, interactorProvider));
  }
  
  // Hands the presenter its scope and the parent's dependencies.
  @Override
  public  void inject(com.uber.rib.core.Interactor interactor) {
    // Throws ClassCastException if an interactor of another type is passed.
    AreaSelectorPresenter Presenter = (AreaSelectorPresenter)interactor;
    Presenter.presenter = parentScope;
    LoadingController loadingController = parentComponent.getCameraController();
    // A null here throws after presenter is already set, and the listener check below likewise
    // leaves the earlier fields assigned.
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    Presenter.loadingViewController = loadingController;
    AreaSelectorPresenter.AreaSelectionListener listener = parentComponent.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    Presenter.listener = listener;
  }
  @Override
  public ViewDetacher getDeviceInfo() {
    // Nothing is cached: each call asks the parent again and re-checks the result.
    ViewDetacher viewDetacher = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }
  @Override
  public ScreenStackContract getStateHolder() {
    // Same pass-through pattern: the parent's getStateHolder value is fetched fresh and rejected
    // if null.
    ScreenStackContract screenStackContract = parentComponent.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
  
}
