/*
 * Wires the menu button unit. The constructor wraps the given view and interactor in fixed
 * providers and builds a memoized router provider from them. inject fills an interactor's fields
 * from the parent presenter, the dependencies and the app-wide component, and the two getters hand
 * dependency values to whoever holds this component. The constructor must finish before inject
 * runs or the router provider is used, since both read the fields it sets.
 */
package app.menu.button;

import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.main.MainInteractor.DrawerController;
import app.screen.transition.ScreenStackContract;
import app.rib.detach.ViewDetacher;

import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonRouter;
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView;

import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * @see AppComponent
 * @see MenuButtonRouter
 * @see MenuButtonInteractor
 */
public final class MenuButtonComponent implements MenuButtonBuilder.Component {

  /**
   * Despite its name this is a presenter; inject hands it to the interactor as its presenter, and
   * nothing else here reads it.
   */
  public final MenuButtonPresenter parentComponent;

  public final MenuButtonBuilder.Dependencies dependencies;

  public final AppComponent appComponent;

  public Provider<MenuButtonBuilder.Component> selfProvider;

  public Provider<MenuButtonView> viewProvider;

  public Provider<MenuButtonRouter> routerProvider;

  public Provider<MenuButtonInteractor> interactorProvider;

  public MenuButtonComponent(
      AppComponent appComponent,
      MenuButtonBuilder.Dependencies dependencies,
      MenuButtonInteractor interactor,
      MenuButtonPresenter parentComponent,
      MenuButtonView view) {
    this.parentComponent = parentComponent;
    this.dependencies = dependencies;
    this.appComponent = appComponent;

    // The component offers itself through a provider so the router factory can pass it to the
    // router as its component argument.
    this.selfProvider = InstanceFactory.create(this);

    this.viewProvider = InstanceFactory.create(view);

    this.interactorProvider = InstanceFactory.create(interactor);

    // DoubleCheck memoizes the factory: the first get() builds the router and later calls return
    // that same instance. It reads selfProvider, viewProvider and interactorProvider, so those
    // must be assigned above this line.
    this.routerProvider =
        DoubleCheck.provider(new MenuButtonRouterFactory(selfProvider, viewProvider, interactorProvider));
  }

  // Fills the interactor's fields from the parent and app components.
  @Override
  public void inject(Interactor interactor) {
    // Throws ClassCastException for any other Interactor subtype, before any field is set.
    MenuButtonInteractor menuButtonInteractor = (MenuButtonInteractor) interactor;
    // Assigned without a null check, unlike the values below. menuController comes from
    // dependencies, prefs from appComponent.
    menuButtonInteractor.presenter = parentComponent;
    DrawerController menuController = dependencies.getMenuController();
    // Throws NullPointerException with this message when the dependency returns null. presenter is
    // already set at that point, but menuController and prefs stay unset.
    Preconditions.checkNotNull(menuController, "Cannot return null from a non-@Nullable component method");
    menuButtonInteractor.menuController = menuController;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    menuButtonInteractor.prefs = prefs;
  }

  /**
   * Calls dependencies on each request and throws instead of returning null; getDeviceInfo below
   * follows the same rule.
   */
  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }
}
