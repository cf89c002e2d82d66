/*
 * Supplies the coupon-management screen's objects. The constructor stores the app component, the
 * parent dependencies, the model and the init params, then wraps this component, the view and the
 * presenter in providers and builds a memoized router provider from them. The inject methods fill
 * the presenter's and the model's fields from the parent dependencies or the app component, and
 * fail with a NullPointerException as soon as either source returns null. The detacher and
 * state-holder getters pass the parent's values through with the same null check.
 */
package app.coupon.management;

import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CouponManagementComponentImpl implements CouponManagementBuilder.Listener {
  // Parent-side source for the loading controller, context, alert factory, error callback,
  // listener, detacher and state holder used below.
  public final CouponManagementBuilder.ParentComponent dependencies;

  // Model assigned to the presenter's presenter field on injection; the same object can itself be
  // filled by inject(CouponManagementModel).
  public final CouponManagementModel parent;

  public final CouponManagementBuilder.InitParams initParams;

  public final AppComponent appComponent;

  // Returns this same component, which the router factory passes to the router as its third
  // constructor argument.
  public Provider<CouponManagementBuilder.Listener> componentProvider;

  public Provider<CouponManagementView> viewProvider;

  public Provider<CouponManagementPresenter> interactorProvider;

  public Provider<CouponManagementRouter> routerProvider;

  public CouponManagementComponentImpl(AppComponent appComponent,
      CouponManagementBuilder.ParentComponent dependencies, CouponManagementPresenter interactor,
      CouponManagementModel parent, CouponManagementView view,
      CouponManagementBuilder.InitParams initParams) {
    this.dependencies = dependencies;
    this.parent = parent;
    this.appComponent = appComponent;
    this.initParams = initParams;
    // Runs after the four fields are set; the providers only capture the arguments and this, so no
    // router exists until routerProvider.get() is first called.
    initialize(interactor, view);
  }

  private void initialize(final CouponManagementPresenter interactor,
      final CouponManagementView view) {
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(interactor);
    // DoubleCheck memoizes the factory: the first get() builds the router from the three
    // providers, and a second get() returns that same instance instead of a new one.
    this.routerProvider = DoubleCheck.provider(new CouponManagementRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    // Turns a null from the parent into an immediate NullPointerException with this message,
    // rather than a failure later at the caller.
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor instance) {
    // The cast throws ClassCastException for any Interactor that is not a
    // CouponManagementPresenter; the returned instance is discarded.
    injectCouponManagementPresenter((CouponManagementPresenter) instance);
  }

  private CouponManagementPresenter injectCouponManagementPresenter(
      CouponManagementPresenter instance) {
    // Fields are filled in this fixed order and each check runs before its assignment, so a null
    // dependency aborts injection with earlier fields already set and later ones left untouched.
    instance.presenter = parent;
    LoadingController loadingController = dependencies.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    // The activity is only checked for null; it is not injected.
    Preconditions.checkNotNull(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method");
    // The repository and preferences come from the app component, not from the parent
    // dependencies.
    RideContext apiController = appComponent.getRiderRepository();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    ThrowableCallback apiOnError = dependencies.getThrowableCallback();
    Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiOnError;
    Context context = dependencies.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    AlertDialogFactory alertManager = dependencies.getAlertDialogFactory();
    Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
    instance.alertManager = alertManager;
    // getGetInteractorBuilder supplies the presenter's listener, typed as
    // CouponManagementPresenter.CouponListener.
    CouponManagementPresenter.CouponListener listener = dependencies.getGetInteractorBuilder();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    // initParams is assigned without a null check, so a null value passes straight through.
    instance.initParams = initParams;
    return instance;
  }

  public void inject(CouponManagementModel instance) {
    // The cast is to the parameter's own type and has no effect.
    injectCouponManagementModel((CouponManagementModel) instance);
  }

  private CouponManagementModel injectCouponManagementModel(
      CouponManagementModel instance) {
    // The model receives only the init params and the preferences store; as with the presenter,
    // initParams is set first and is not null-checked.
    instance.initParams = initParams;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    return instance;
  }
}
