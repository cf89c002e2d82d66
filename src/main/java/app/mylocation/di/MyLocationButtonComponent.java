package app.mylocation.di;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.location.settings.SettingsResolver;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonRouter;
import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonView;

import z0.c.a.t.j;

/**
 * Holds one location button's presenter, view and interactor. Its dependencies come from the
 * parent component, except locationRepository, which comes from the app component.
 */
public final class MyLocationButtonComponent implements MyLocationButtonBuilder.Component {
  public final MyLocationButtonPresenter presenter;

  public final MyLocationButtonBuilder.ParentComponent parentComponent;

  public final AppComponent appComponent;

  public c1.a.a<MyLocationButtonBuilder.Component> componentProvider;

  public c1.a.a<MyLocationButtonView> viewProvider;

  public c1.a.a<MyLocationButtonInteractor> interactorProvider;

  public c1.a.a<MyLocationButtonRouter> routerProvider;

  public MyLocationButtonComponent(AppComponent appComponent, MyLocationButtonBuilder.ParentComponent parentComponent,
      MyLocationButtonInteractor interactor, MyLocationButtonPresenter presenter, MyLocationButtonView view,
      MyLocationButtonBuilder.Params params, MyLocationButtonComponentBuilder builder) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    // These three providers must exist before the router factory is built, because it takes them
    // as constructor arguments. The component provider is built from this instance.
    this.componentProvider = a1.b.c.a(this);
    viewProvider = a1.b.c.a(view);
    a1.b.b interactorFactory = (a1.b.b) (interactorProvider = a1.b.c.a(interactor));
    c1.a.a<MyLocationButtonBuilder.Component> componentProvider = this.componentProvider;
    c1.a.a<MyLocationButtonView> viewProvider = this.viewProvider;
    // Only one router factory is made per component, and it shares the view and interactor
    // providers above.
    routerProvider = a1.b.a.b(new MyLocationButtonRouterFactory(componentProvider, viewProvider, interactorFactory));
  }

  /**
   * Fills the interactor's fields. The argument must be a MyLocationButtonInteractor, or the cast
   * throws ClassCastException. The fields are set in the order shown, and each value passes the
   * non-null check before it is stored.
   */
  @Override
  public void J(z0.k.a.a.g interactor) {
    MyLocationButtonInteractor buttonInteractor = (MyLocationButtonInteractor) interactor;
    buttonInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.loadingController = loadingController;
    // Only checked for null; the value is not injected.
    j.J(parentComponent.context(), "Cannot return null from a non-@Nullable component method");
    SettingsResolver settingsResolver = parentComponent.settingsResolver();
    j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.settingsResolver = settingsResolver;
    // This value is the only one here that comes from the app component rather than the parent.
    LocationRepository locationRepository = appComponent.locationRepository();
    j.J(locationRepository, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.locationRepository = locationRepository;
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.permissionRequester = permissionRequester;
    BoolCombiner gpsAvailability = parentComponent.gpsAvailability();
    j.J(gpsAvailability, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.gpsAvailability = gpsAvailability;
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.alertDialogFactory = alertDialogFactory;
    MyLocationButtonInteractor.Listener listener = parentComponent.myLocationButtonListener();
    j.J(listener, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.listener = listener;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
