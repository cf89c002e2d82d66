/*
 * Wires one heavy-screen scope. The constructor keeps the app and parent components and the init
 * params, then builds providers for the interactor, the view group, the component itself, the
 * router and two listeners. inject fills a QuataTixHeavyInteractor's fields from those providers
 * and from the parent component. Most getters forward to the parent component and throw
 * NullPointerException when it returns null. The two listener getters hand out memoized instances
 * bound to the interactor given at construction.
 */
package app.quatatix.heavy;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.quatatix.heavy.agreement.AgreementInteractor;
import app.terms.cover.QuataTixCoverInteractor;


import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.QuataTixHeavyRouter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


public final class QuataTixHeavyComponent implements QuataTixHeavyBuilder.Component {
  /**
   * Init params that injection copies onto the interactor; they are stored as given, with no null
   * check.
   */
  public final QuataTixHeavyBuilder.InitParams listener;
  public final QuataTixHeavyBuilder.ParentComponent parentComponent;
  public final AppComponent appComponent;
  /**
   * Memoized, so every interactor injected by this component receives the same EmptyPresenter.
   */
  public Provider<com.uber.rib.core.EmptyPresenter> stateProvider;
  public Provider<ViewGroup> parentViewGroupProvider;
  public Provider<QuataTixHeavyBuilder.Component> componentProvider;
  public Provider<QuataTixHeavyInteractor> interactorProvider;
  public Provider<QuataTixHeavyRouter> routerProvider;
  public Provider<AgreementInteractor.Listener> agreementBuilderProvider;
  public Provider<QuataTixCoverInteractor.CoverInteractorListener> childBuilderProvider;

  public QuataTixHeavyComponent(
      AppComponent appComponentParam,
      QuataTixHeavyBuilder.ParentComponent parentComponentParam,
      QuataTixHeavyInteractor interactorParam,
      ViewGroup parentViewGroupParam,
      QuataTixHeavyBuilder.InitParams listenerParam) {
    this.parentComponent = parentComponentParam;
    this.appComponent = appComponentParam;
    this.listener = listenerParam;
    // initialize reads only its arguments and this, so it can run after the three fields above are
    // assigned; inject and the getters depend on both steps having finished.
    initialize(interactorParam, parentViewGroupParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final QuataTixHeavyInteractor interactorParam,
      final ViewGroup parentViewGroupParam) {
    // EmptyProvider.Holder.INSTANCE is shared across components, but DoubleCheck wraps it per
    // component, so each component creates at most one presenter, on its first get.
    this.stateProvider = DoubleCheck.provider(EmptyProvider.Holder.INSTANCE);
    // Wrapping this hands the router the component that is still being constructed; nothing is
    // read from it until the router is first requested.
    this.componentProvider = InstanceFactory.create(this);
    // InstanceFactory.create rejects null, so a null interactor or parent view group fails here at
    // construction rather than later in get.
    this.interactorProvider = InstanceFactory.create(interactorParam);
    this.parentViewGroupProvider = InstanceFactory.create(parentViewGroupParam);
    // HeavyRouterProvider captures the provider references when it is created, so the three
    // instance providers above must be assigned first; otherwise it would hold null and fail on
    // its first get. DoubleCheck builds the router once and reuses it.
    this.routerProvider = DoubleCheck.provider(new HeavyRouterProvider(componentProvider, interactorProvider, parentViewGroupProvider));
    // Both listener providers are memoized and take the interactor from the constructor, not the
    // one later passed to inject.
    this.childBuilderProvider = DoubleCheck.provider(new CoverListenerProvider(interactorProvider));
    this.agreementBuilderProvider = DoubleCheck.provider(new AgreementListenerProvider(interactorProvider));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // The cast throws ClassCastException for any other com.uber.rib.core.Interactor type.
    injectQuataTixHeavyInteractor((QuataTixHeavyInteractor) interactor);
  }

  /**
   * Copies dependencies onto the given instance's fields and returns that same instance; inject
   * ignores the return value.
   */
  private QuataTixHeavyInteractor injectQuataTixHeavyInteractor(
      QuataTixHeavyInteractor instance) {
    // Fields are set in this order: presenter, loading controller, listener, init params. A null
    // from the parent stops injection midway and leaves the earlier fields already set.
    instance.presenter = stateProvider.get();
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    // These two calls fill no field; they only make injection throw when either result is null.
    Preconditions.checkNotNull(appComponent.getAppDependency(), "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(parentComponent.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
    // The parent's listener becomes the interactor's listener, separate from the init params
    // assigned below.
    QuataTixHeavyInteractor.Listener interactorListener = parentComponent.listener();
    Preconditions.checkNotNull(interactorListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = interactorListener;
    instance.initParams = listener;
    return instance;
  }

  /**
   * Each getter from here through getLocationPolicy asks the parent component on every call and
   * returns its value unchanged, throwing NullPointerException with the component-method message
   * when the parent returns null; none of them caches the result.
   */
  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource imageLoader = parentComponent.getImageLoader();
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    return imageLoader;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
    Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
    return notificationRouter;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
    return markerStyle;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef sessionManager = parentComponent.getSessionManager();
    Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
    return sessionManager;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
    Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
    return trackingRegistry;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
    Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
    return placeRepository;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder routeSource = parentComponent.getRouteSource();
    Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
    return routeSource;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester navigator = parentComponent.getNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper settings = parentComponent.getSettings();
    Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public Context getContext() {
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parentComponent.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  /**
   * Reads the same parent method that inject uses to set the interactor's loading controller.
   */
  @Override
  public LoadingController getCameraController() {
    LoadingController cameraController = parentComponent.getCameraController();
    Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
    return cameraController;
  }

  @Override
  public Callback getPreferences() {
    Callback preferences = parentComponent.getPreferences();
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback locationPolicy = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
    return locationPolicy;
  }

  @Override
  public QuataTixCoverInteractor.CoverInteractorListener getListener() {
    // Returns the memoized CoverListener: the first call creates it, bound to the constructor's
    // interactor, and later calls return that same instance.
    return childBuilderProvider.get();
  }

  @Override
  public AgreementInteractor.Listener agreementListener() {
    // Memoized like getListener, giving one AgreementListener per component, bound to the
    // constructor's interactor.
    return agreementBuilderProvider.get();
  }
}
