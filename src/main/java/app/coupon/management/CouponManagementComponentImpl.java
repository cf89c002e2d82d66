package app.coupon.management;

import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RiderRepository;
import app.rider.api.ThrowableCallback;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView;

/**
 * Component for the coupon management screen. It builds the router and fills fields of the
 * presenter and the model from the parent dependencies and the app component.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CouponManagementComponentImpl implements CouponManagementBuilder.Listener {
  public final CouponManagementBuilder.ParentComponent dependencies;

  public final CouponManagementModel parent;

  public final CouponManagementBuilder.InitParams initParams;

  public final AppComponent appComponent;

  public c1.a.a<CouponManagementBuilder.Listener> componentProvider;

  public c1.a.a<CouponManagementView> viewProvider;

  public c1.a.a<CouponManagementPresenter> interactorProvider;

  public c1.a.a<CouponManagementRouter> routerProvider;

  public CouponManagementComponentImpl(AppComponent appComponent,
      CouponManagementBuilder.ParentComponent dependencies, CouponManagementPresenter interactor,
      CouponManagementModel parent, CouponManagementView view,
      CouponManagementBuilder.InitParams initParams) {
    this.dependencies = dependencies;
    this.parent = parent;
    this.appComponent = appComponent;
    this.initParams = initParams;
    // Runs after all four final fields are set, so the component wrapped as a provider below is
    // fully populated when the router is later built.
    initialize(interactor, view);
  }

  private void initialize(final CouponManagementPresenter interactor,
      final CouponManagementView view) {
    this.componentProvider = a1.b.c.a(this);
    this.viewProvider = a1.b.c.a(view);
    this.interactorProvider = a1.b.c.a(interactor);
    // Must stay last. The router factory captures the three provider fields as they are now, and
    // it would hold null for any that had not been assigned above.
    this.routerProvider = a1.b.a.b(new CouponManagementRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    z0.c.a.t.j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    z0.c.a.t.j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public void J(z0.k.a.a.g instance) {
    // An argument that is not a CouponManagementPresenter fails with ClassCastException here,
    // before any field is written.
    injectCouponManagementPresenter((CouponManagementPresenter) instance);
  }

  private CouponManagementPresenter injectCouponManagementPresenter(
      CouponManagementPresenter instance) {
    // Fields are written one at a time. If a later lookup fails, the fields already written stay
    // set on the instance.
    instance.parent = parent;
    LoadingController loadingController = dependencies.getLoadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingController = loadingController;
    // The activity is only checked for null; it is not injected.
    z0.c.a.t.j.J(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method");
    RiderRepository apiController = appComponent.getRiderRepository();
    z0.c.a.t.j.J(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    z0.c.a.t.j.J(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    ThrowableCallback apiOnError = dependencies.getThrowableCallback();
    z0.c.a.t.j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiOnError;
    Context context = dependencies.getContext();
    z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    AlertDialogFactory alertManager = dependencies.getAlertDialogFactory();
    z0.c.a.t.j.J(alertManager, "Cannot return null from a non-@Nullable component method");
    instance.alertManager = alertManager;
    CouponManagementPresenter.Listener listener = dependencies.getInteractorBuilder();
    z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    instance.initParams = initParams;
    return instance;
  }

  public void inject(Object instance) {
    // Same rule as J: only a CouponManagementModel is accepted, and anything else fails the cast.
    injectCouponManagementModel((CouponManagementModel) instance);
  }

  private CouponManagementModel injectCouponManagementModel(
      CouponManagementModel instance) {
    instance.initParams = initParams;
    // Preferences are fetched again, separately from the presenter's lookup. Whether both hold the
    // same object depends on the app component's getter.
    PreferencesStore prefs = appComponent.getPreferencesStore();
    z0.c.a.t.j.J(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    return instance;
  }
}
