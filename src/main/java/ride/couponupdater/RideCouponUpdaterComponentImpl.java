/*
 * Builds and injects the objects of the ride coupon updater, whose router is built without a view.
 * The constructor stores the app component, the parent dependency and the init params, then builds
 * providers in an order that matters. The self and interactor providers come first, because the
 * router and coupon-listener factories keep them. inject() fills the interactor from the parent,
 * the app component, the init params and an EmptyPresenter cached per component. Each forwarding
 * accessor adds a null check that turns a null into a NullPointerException at the point of the
 * call.
 */
package ride.couponupdater;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.coupon.management.CouponManagementPresenter;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Most accessors forward straight to parentComponent on every call. Only the router, the coupon
 * listener and the presenter value are cached, and each cache belongs to this component instance.
 */
public final class RideCouponUpdaterComponentImpl implements RideCouponUpdaterBuilder.RideCouponUpdaterListener {
  /**
   * Supplies prefs and the API controller to inject(); no accessor reads it.
   */
  public final AppComponent mainComponent;

  /**
   * Source of every forwarded accessor, and of the loading controller, error handler check and
   * callbacks used in inject().
   */
  public final RideCouponUpdaterBuilder.Dependency parentComponent;

  /**
   * Copied into the interactor's initParams on each injection.
   */
  public final RideCouponUpdaterInitParams interactorHolder;

  public Provider<RideCouponUpdaterBuilder.RideCouponUpdaterListener> ListenerProvider;

  public Provider<RideCouponUpdaterInteractor> RideCouponUpdaterInteractorProvider;

  public Provider<RideCouponUpdaterRouter> RideCouponUpdaterRouterProvider;

  /**
   * Each get() after the first returns the same EmptyPresenter, so repeated injections share one
   * presenter.
   */
  public Provider<com.uber.rib.core.EmptyPresenter> applicationHolderProvider;

  /**
   * Gives out one CouponSelectionListener, bound to the interactor passed to the constructor.
   */
  public Provider<CouponManagementPresenter.CouponListener> ViewModelProvider;

  public RideCouponUpdaterComponentImpl(AppComponent appComponent,
      RideCouponUpdaterBuilder.Dependency parentComponent, RideCouponUpdaterInteractor interactor,
      RideCouponUpdaterInitParams initParams) {
    this.parentComponent = parentComponent;
    this.interactorHolder = initParams;
    this.mainComponent = appComponent;
    // The factory object is shared by every component; the caching comes from wrapping it in a new
    // DoubleCheck here.
    this.applicationHolderProvider = DoubleCheck.provider(NullFactory.InstanceHolder.INSTANCE);
    this.ListenerProvider = InstanceFactory.create(this);
    this.RideCouponUpdaterInteractorProvider = InstanceFactory.create(interactor);
    // Both providers above must be set before this line, since the factory stores the providers
    // rather than their values.
    this.RideCouponUpdaterRouterProvider = DoubleCheck.provider(new RideCouponUpdaterRouterFactory(ListenerProvider, RideCouponUpdaterInteractorProvider));
    // Built on the first getInteractorBuilder() call and kept by this provider afterwards.
    this.ViewModelProvider = DoubleCheck.provider(new RideCouponUpdaterInteractorFactory(RideCouponUpdaterInteractorProvider));
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    // Like the other forwarding accessors, this asks the parent again on every call and keeps
    // nothing.
    MapLifecycleBinder routeSource = parentComponent.getRouteSource();
    Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
    return routeSource;
  }

  @Override
  public CouponManagementPresenter.CouponListener getInteractorBuilder() {
    // Example: two calls return the identical listener object, both tied to the constructor's
    // interactor.
    return ViewModelProvider.get();
  }

  @Override
  public Callback getCallback() {
    Callback callback = parentComponent.getCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
    return markerStyle;
  }

  @Override
  public AlertDialogFactory getAlertDialogFactory() {
    AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // A non-RideCouponUpdaterInteractor argument throws ClassCastException.
    injectRideCouponUpdaterInteractor((RideCouponUpdaterInteractor) interactor);
  }

  /**
   * The first injection creates the EmptyPresenter through NullFactory, and later injections reuse
   * it. Fields are set in order and each null check throws at once, so a null from a later source
   * leaves the earlier fields already assigned.
   */
  private RideCouponUpdaterInteractor injectRideCouponUpdaterInteractor(
      RideCouponUpdaterInteractor instance) {
    // presenter field of the base interactor
    instance.presenter = applicationHolderProvider.get();
    LoadingController loadingController = parentComponent.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    instance.initParams = interactorHolder;
    PreferencesStore prefs = mainComponent.getPrefs();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    RideContext apiController = mainComponent.getApiController();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    // only checked, the value is not kept
    Preconditions.checkNotNull(parentComponent.getApiErrorHandler(), "Cannot return null from a non-@Nullable component method");
    // The listener comes from getCallbacks(), a different parent method from the getCallback()
    // used by the accessor of that name.
    RideCouponUpdaterCallbacks listener = parentComponent.getCallbacks();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    return instance;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ThrowableCallback getApiErrorHandler() {
    // inject() calls the parent's getApiErrorHandler() directly rather than this method.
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
  public LoadingController getLoadingController() {
    // Returns the same source the interactor's loadingViewController was taken from, fetched
    // afresh.
    LoadingController loadingController = parentComponent.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context getContext() {
    // Context and Activity both come from the parent; this component holds neither.
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    // The parent's stream is returned as is; no operators are applied and no subscription is made
    // here.
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parentComponent.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource imageLoader = parentComponent.getImageLoader();
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    return imageLoader;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester navigator = parentComponent.getNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public ActivityResultHelper getSettings() {
    // Each forwarder runs one parent call and one null check, so a call costs whatever the
    // parent's method costs.
    ActivityResultHelper settings = parentComponent.getSettings();
    Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
    Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
    return notificationRouter;
  }

  @Override
  public ActivityRef getSessionManager() {
    // A null from the parent ends in NullPointerException with the non-@Nullable message.
    ActivityRef sessionManager = parentComponent.getSessionManager();
    Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
    return sessionManager;
  }
}
