/*
 * Wires the ride payment updater screen around one supplied RidePaymentUpdaterInteractor. The
 * constructor only builds providers, and inject() fills an interactor's fields from the parent
 * dependency, the app component and the init params. Every getter except
 * getPaymentOptionSelectorListener forwards one object from the parent dependency, and Dagger's
 * Preconditions.checkNotNull throws NullPointerException if that object is null. The router and
 * the payment-option listener are memoized with DoubleCheck, so each is created on its first get()
 * and then reused.
 */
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
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.payment.option.selector.PaymentOptionSelectorListener;


import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Serves as the child component for this screen, so any object this screen needs from above must
 * pass through one of the overridden getters.
 */
public final class PaymentUpdaterComponent implements RidePaymentUpdaterBuilder.Component {
  /**
   * Wraps this component so the router factory can receive it. The router is built lazily, so it
   * never sees a half-constructed component.
   */
  public Provider<RidePaymentUpdaterBuilder.Component> componentProvider;

  /**
   * Memoized, so every get() returns the same RidePaymentUpdaterRouter.
   */
  public Provider<RidePaymentUpdaterRouter> routerProvider;

  /**
   * Memoized EmptyPresenter, so every interactor injected through one component instance receives
   * the same presenter object.
   */
  public Provider<com.uber.rib.core.EmptyPresenter> contextFactory;

  /**
   * Memoized listener, which is bound to the interactor held by interactorProvider.
   */
  public Provider<PaymentOptionSelectorListener> listenerProvider;

  /**
   * Fixed to the interactor given to the constructor. inject() writes to whatever instance it is
   * passed, which is a separate argument.
   */
  public Provider<RidePaymentUpdaterInteractor> interactorProvider;

  /**
   * Source of every forwarded getter and of most injected fields.
   */
  public final RidePaymentUpdaterBuilder.Dependency parentComponent;

  /**
   * Handed unchanged to the interactor in inject().
   */
  public final RidePaymentUpdaterInitParams initParams;

  /**
   * Used only for the preferences store and the API controller.
   */
  public final AppComponent appComponent;

  /**
   * Order matters here: interactorProvider and componentProvider must be assigned before the
   * router and listener factories are built, because those factories capture the provider
   * references at construction. If they were built earlier, they would hold null.
   */
  public PaymentUpdaterComponent(
      AppComponent appComponent,
      RidePaymentUpdaterBuilder.Dependency parentComponent,
      RidePaymentUpdaterInteractor interactor,
      RidePaymentUpdaterInitParams initParams) {
    this.parentComponent = parentComponent;
    this.initParams = initParams;
    this.appComponent = appComponent;

    // The factory is a shared singleton, but DoubleCheck caches one EmptyPresenter per component.
    this.contextFactory = DoubleCheck.provider(SingletonFactory.InstanceHolder.INSTANCE);
    this.interactorProvider = InstanceFactory.create(interactor);
    // Passes this while still inside the constructor. That is safe only because routerProvider
    // defers calling the factory until its first get().
    this.componentProvider = InstanceFactory.create(this);
    this.routerProvider =
        DoubleCheck.provider(
            new PaymentUpdaterRouterProvider(
                this.componentProvider, this.interactorProvider));
    // No listener is created here; the inner-class instance is made on the first
    // getPaymentOptionSelectorListener() call.
    this.listenerProvider =
        DoubleCheck.provider(
            new PaymentUpdaterInteractorProvider(
                PaymentUpdaterComponent.this.interactorProvider));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor instance) {
    // Throws ClassCastException for any other Interactor type.
    RidePaymentUpdaterInteractor mapped = (RidePaymentUpdaterInteractor) instance;
    // Repeated inject() calls hand out the same cached EmptyPresenter.
    mapped.presenter = this.contextFactory.get();
    LoadingController scope = parentComponent.getVehicleSelectorScope();
    // Each dependency is null-checked just before it is assigned, so a failure leaves the earlier
    // fields set. For example, if getApiErrorHandler() returns null, then presenter,
    // loadingViewController, initParams, prefs and apiController are already assigned, while
    // apiOnError and listener stay untouched.
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable component method");
    mapped.loadingViewController = scope;
    mapped.initParams = initParams;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    mapped.prefs = prefs;
    RideContext apiController = appComponent.getApiController();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    mapped.apiController = apiController;
    // The same handler that getApiErrorHandler() forwards, fetched again from the parent rather
    // than cached.
    ThrowableCallback apiOnError = parentComponent.getApiErrorHandler();
    Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
    mapped.apiOnError = apiOnError;
    RidePaymentUpdaterListener listener = parentComponent.getRidePaymentUpdaterListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    mapped.listener = listener;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream() {
    // Returns the parent's observable as is, with no operators added.
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> events = parentComponent.eventStream();
    Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
    return events;
  }

  @Override
  public LoadingController getVehicleSelectorScope() {
    LoadingController scope = parentComponent.getVehicleSelectorScope();
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable component method");
    return scope;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getScreenStackNavigator() {
    ScreenStackInteractor.ScreenStackNavigator navigator =
        parentComponent.getScreenStackNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public PaymentOptionSelectorListener getPaymentOptionSelectorListener() {
    // Comes from this component rather than the parent. Because the provider is memoized, every
    // call returns the one listener tied to the constructor's interactor.
    return listenerProvider.get();
  }

  @Override
  public AlertDialogFactory getAlertDialogFactory() {
    AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public Callback getCallback() {
    Callback callback = parentComponent.getCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public ViewDetacher getViewDetacher() {
    ViewDetacher viewDetacher = parentComponent.getViewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public MapLifecycleBinder getMapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = parentComponent.getMapLifecycleBinder();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ScreenStackContract getScreenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.getScreenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public LifecycleEventSource getLifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.getLifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public PermissionRequester getPermissionRequester() {
    PermissionRequester permissionRequester = parentComponent.getPermissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper getActivityResultHelper() {
    ActivityResultHelper activityResultHelper = parentComponent.getActivityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public KeyboardHeightProvider getKeyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.getKeyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public AppSettings getAppSettings() {
    AppSettings appSettings = parentComponent.getAppSettings();
    Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  @Override
  public ThrowableCallback getApiErrorHandler() {
    ThrowableCallback apiErrorHandler = parentComponent.getApiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public SettingsResolver getSettingsResolver() {
    SettingsResolver settingsResolver = parentComponent.getSettingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public Context getContext() {
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }
}
