package ride.payment.updater;

import android.app.Activity;
import android.content.Context;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.core.AppSettings;
import app.alert.AlertDialogFactory;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiController;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.payment.option.selector.PaymentOptionSelectorListener;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter;

import z0.c.a.t.j;

/**
 * Child component for the ride payment updater. It serves the payment option listener itself and
 * passes every other request to the parent dependency, so any other value reached here is the
 * parent's.
 */
public final class PaymentUpdaterComponent implements RidePaymentUpdaterBuilder.Component {
  public c1.a.a<RidePaymentUpdaterBuilder.Component> componentProvider;

  public c1.a.a<RidePaymentUpdaterRouter> routerProvider;

  public c1.a.a<z0.k.a.a.f_2> contextFactory;

  public c1.a.a<PaymentOptionSelectorListener> listenerProvider;

  public c1.a.a<RidePaymentUpdaterInteractor> interactorProvider;

  public final RidePaymentUpdaterBuilder.Dependency parentComponent;

  public final RidePaymentUpdaterInitParams initParams;

  public final AppComponent appComponent;

  public PaymentUpdaterComponent(
      AppComponent appComponent,
      RidePaymentUpdaterBuilder.Dependency parentComponent,
      RidePaymentUpdaterInteractor interactor,
      RidePaymentUpdaterInitParams initParams) {
    this.parentComponent = parentComponent;
    this.initParams = initParams;
    this.appComponent = appComponent;

    // The factory comes from the static holder, so every component shares one SingletonFactory
    // instance behind this provider.
    this.contextFactory = a1.b.a.b(SingletonFactory.InstanceHolder.INSTANCE);
    this.interactorProvider = a1.b.c.a(interactor);
    // Wraps this component so the router below is built with it as its Component. It must be
    // assigned before routerProvider, whose constructor captures the field's current value.
    this.componentProvider = a1.b.c.a(this);
    // Reads componentProvider and interactorProvider at construction time. Moving this above their
    // assignments would hand it null.
    this.routerProvider =
        a1.b.a.b(
            new PaymentUpdaterRouterProvider(
                this.componentProvider, this.interactorProvider));
    // The same ordering rule applies here: interactorProvider must already be set.
    this.listenerProvider =
        a1.b.a.b(
            new PaymentUpdaterInteractorProvider(
                PaymentUpdaterComponent.this.interactorProvider));
  }

  /**
   * Fills the interactor's fields. The argument must be a RidePaymentUpdaterInteractor or the cast
   * throws ClassCastException. Scope, error handler and listener come from the parent, while prefs
   * and apiController come from the app component.
   */
  @Override
  public void J(z0.k.a.a.g instance) {
    RidePaymentUpdaterInteractor mapped = (RidePaymentUpdaterInteractor) instance;
    mapped.a_5 = this.contextFactory.get();
    // This is the same parent call that getVehicleSelectorScope makes, so the interactor and that
    // getter both see the parent's scope.
    LoadingController scope = parentComponent.getVehicleSelectorScope();
    j.J(scope, "Cannot return null from a non-@Nullable component method");
    mapped.scope = scope;
    // initParams is the constructor argument, stored as given with no check.
    mapped.initParams = initParams;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    j.J(prefs, "Cannot return null from a non-@Nullable component method");
    mapped.prefs = prefs;
    ApiController apiController = appComponent.getApiController();
    j.J(apiController, "Cannot return null from a non-@Nullable component method");
    mapped.apiController = apiController;
    ApiErrorHandler apiOnError = parentComponent.getApiErrorHandler();
    j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
    mapped.apiOnError = apiOnError;
    RidePaymentUpdaterListener listener = parentComponent.getRidePaymentUpdaterListener();
    j.J(listener, "Cannot return null from a non-@Nullable component method");
    mapped.listener = listener;
  }

  @Override
  public o<z0.k.a.a.w.a> eventStream() {
    o<z0.k.a.a.w.a> events = parentComponent.eventStream();
    j.J(events, "Cannot return null from a non-@Nullable component method");
    return events;
  }

  @Override
  public LoadingController getVehicleSelectorScope() {
    LoadingController scope = parentComponent.getVehicleSelectorScope();
    j.J(scope, "Cannot return null from a non-@Nullable component method");
    return scope;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getScreenStackNavigator() {
    ScreenStackInteractor.ScreenStackNavigator navigator =
        parentComponent.getScreenStackNavigator();
    j.J(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  /**
   * This is the only getter not forwarded to the parent. The listener is built from the interactor
   * passed to the constructor.
   */
  @Override
  public PaymentOptionSelectorListener getPaymentOptionSelectorListener() {
    return listenerProvider.get();
  }

  @Override
  public AlertDialogFactory getAlertDialogFactory() {
    AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
    j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public Callback getCallback() {
    Callback callback = parentComponent.getCallback();
    j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public ViewDetacher getViewDetacher() {
    ViewDetacher viewDetacher = parentComponent.getViewDetacher();
    j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public MapLifecycleBinder getMapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = parentComponent.getMapLifecycleBinder();
    j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ScreenStackContract getScreenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.getScreenStackContract();
    j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public LifecycleEventSource getLifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.getLifecycleEventSource();
    j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public PermissionRequester getPermissionRequester() {
    PermissionRequester permissionRequester = parentComponent.getPermissionRequester();
    j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper getActivityResultHelper() {
    ActivityResultHelper activityResultHelper = parentComponent.getActivityResultHelper();
    j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public KeyboardHeightProvider getKeyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.getKeyboardHeightProvider();
    j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public AppSettings getAppSettings() {
    AppSettings appSettings = parentComponent.getAppSettings();
    j.J(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  @Override
  public ApiErrorHandler getApiErrorHandler() {
    ApiErrorHandler apiErrorHandler = parentComponent.getApiErrorHandler();
    j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public SettingsResolver getSettingsResolver() {
    SettingsResolver settingsResolver = parentComponent.getSettingsResolver();
    j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public Context getContext() {
    Context context = parentComponent.getContext();
    j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }
}
