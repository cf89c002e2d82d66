package app.menu.button;

import app.core.client.rider.root.AppComponent;
import app.core.client.rider.root.PreferencesStore;
import app.rider.main.DrawerController;
import app.core.client.rider.scope.VehicleSelectorScope;
import app.screen.transition.ScreenStackContract;
import app.rib.detach.ViewDetacher;

import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonRouter;
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView;

import z0.c.a.t.j;
import z0.k.a.a.g;

/**
 * @see AppComponent
 * @see MenuButtonRouter
 * @see MenuButtonInteractor
 */
public final class MenuButtonComponent implements Cab.CabComponent {

  /**
   * Shown to the interactor as its presenter in J.
   */
  public final Presenting parentComponent;

  public final Cab.InteractorListener dependencies;

  public final AppComponent appComponent;

  public c1.a.a<Cab.CabComponent> selfProvider;

  public c1.a.a<MenuButtonView> viewProvider;

  public c1.a.a<MenuButtonRouter> routerProvider;

  public c1.a.a<MenuButtonInteractor> interactorProvider;

  public MenuButtonComponent(
      AppComponent appComponent,
      Cab.InteractorListener dependencies,
      MenuButtonInteractor interactor,
      Presenting parentComponent,
      MenuButtonView view,
      MenuButtonModule module) {
    this.parentComponent = parentComponent;
    this.dependencies = dependencies;
    this.appComponent = appComponent;

    // The router factory receives this component through selfProvider, so routers built here are
    // tied to this instance.
    this.selfProvider = a1.b.c.a(this);

    this.viewProvider = a1.b.c.a(view);

    this.interactorProvider = a1.b.c.a(interactor);

    // Must stay after the three provider assignments above. The factory copies the provider
    // references when it is constructed, so built earlier it would hold nulls.
    this.routerProvider =
        a1.b.a.b(new MenuButtonRouterFactory(selfProvider, viewProvider, interactorProvider));
  }

  // Fills the interactor's fields from the parent and app components.
  @Override
  public void J(g interactor) {
    // Any other g subtype fails here with a ClassCastException.
    MenuButtonInteractor menuButtonInteractor = (MenuButtonInteractor) interactor;
    // Assigned without a null check, unlike the values below. Scope and menuController come from
    // dependencies, prefs from appComponent.
    menuButtonInteractor.presenter = parentComponent;
    VehicleSelectorScope scope = dependencies.getVehicleSelectorScope();
    j.J(scope, "Cannot return null from a non-@Nullable component method");
    menuButtonInteractor.scope = scope;
    DrawerController menuController = dependencies.getMenuController();
    j.J(menuController, "Cannot return null from a non-@Nullable component method");
    menuButtonInteractor.menuController = menuController;
    PreferencesStore prefs = appComponent.getPreferences();
    j.J(prefs, "Cannot return null from a non-@Nullable component method");
    menuButtonInteractor.prefs = prefs;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }
}
