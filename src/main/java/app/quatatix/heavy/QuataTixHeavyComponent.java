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
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.quatatix.heavy.agreement.AgreementInteractor;
import app.terms.cover.QuataTixCoverInteractor;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.QuataTixHeavyRouter;

import z0.c.a.t.j;

/**
 * Component for the heavy updated-terms screen. It builds the router and both child listeners from
 * the one interactor passed in, and forwards every other dependency from parentComponent.
 */
public final class QuataTixHeavyComponent implements QuataTixHeavyBuilder.Component {
  /**
   * Holds the InitParams given to the constructor. It goes into the interactor's initParams field,
   * not into its listener field.
   */
  public final QuataTixHeavyBuilder.InitParams listener;
  public final QuataTixHeavyBuilder.ParentComponent parentComponent;
  public final AppComponent appComponent;
  /**
   * These providers are assigned only in initialize, so they stay null until the constructor has
   * called it.
   */
  public c1.a.a<z0.k.a.a.f_2> stateProvider;
  public c1.a.a<ViewGroup> parentViewGroupProvider;
  public c1.a.a<QuataTixHeavyBuilder.Component> componentProvider;
  public c1.a.a<QuataTixHeavyInteractor> interactorProvider;
  public c1.a.a<QuataTixHeavyRouter> routerProvider;
  public c1.a.a<AgreementInteractor.Listener> agreementBuilderProvider;
  public c1.a.a<QuataTixCoverInteractor.Listener> childBuilderProvider;

  public QuataTixHeavyComponent(
      AppComponent appComponentParam,
      QuataTixHeavyBuilder.ParentComponent parentComponentParam,
      QuataTixHeavyInteractor interactorParam,
      ViewGroup parentViewGroupParam,
      QuataTixHeavyBuilder.InitParams listenerParam) {
    this.parentComponent = parentComponentParam;
    this.appComponent = appComponentParam;
    this.listener = listenerParam;
    // The final fields are set before initialize wraps this, so the wrapped component already
    // holds its parent and app components.
    initialize(interactorParam, parentViewGroupParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final QuataTixHeavyInteractor interactorParam,
      final ViewGroup parentViewGroupParam) {
    this.stateProvider = a1.b.a.b(EmptyProvider.Holder.INSTANCE);
    this.componentProvider = a1.b.c.a(this);
    this.interactorProvider = a1.b.c.a(interactorParam);
    this.parentViewGroupProvider = a1.b.c.a(parentViewGroupParam);
    // This must run after componentProvider, interactorProvider and parentViewGroupProvider are
    // assigned. HeavyRouterProvider copies the field values when it is constructed, so moving this
    // line earlier would capture null.
    this.routerProvider = a1.b.a.b(new HeavyRouterProvider(componentProvider, interactorProvider, parentViewGroupProvider));
    // Both listener providers share interactorProvider, so their listeners are bound to the same
    // interactor the router receives.
    this.childBuilderProvider = a1.b.a.b(new CoverListenerProvider(interactorProvider));
    this.agreementBuilderProvider = a1.b.a.b(new AgreementListenerProvider(interactorProvider));
  }

  @Override
  public void inject(z0.k.a.a.g interactor) {
    // The cast throws ClassCastException for any other z0.k.a.a.g type.
    injectQuataTixHeavyInteractor((QuataTixHeavyInteractor) interactor);
  }

  private QuataTixHeavyInteractor injectQuataTixHeavyInteractor(
      QuataTixHeavyInteractor instance) {
    // Fields are assigned one at a time, so an exception from a later parent call leaves the
    // earlier fields already set.
    instance.a_5 = stateProvider.get();
    LoadingController loadingController = parentComponent.getCameraController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingController = loadingController;
    j.J(appComponent.getAppDependency(), "Cannot return null from a non-@Nullable component method");
    j.J(parentComponent.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
    // This listener comes from the parent. The initParams assigned below comes from this
    // component's own listener field.
    QuataTixHeavyInteractor.Listener interactorListener = parentComponent.listener();
    j.J(interactorListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = interactorListener;
    instance.initParams = listener;
    return instance;
  }

  /**
   * Each getter below returns the same-named parentComponent method's value after passing it to
   * j.J.
   */
  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource imageLoader = parentComponent.getImageLoader();
    j.J(imageLoader, "Cannot return null from a non-@Nullable component method");
    return imageLoader;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
    j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider notificationRouter = parentComponent.getNotificationRouter();
    j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
    return notificationRouter;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
    j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
    return markerStyle;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef sessionManager = parentComponent.getSessionManager();
    j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
    return sessionManager;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
    j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
    return trackingRegistry;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
    j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
    return placeRepository;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder routeSource = parentComponent.getRouteSource();
    j.J(routeSource, "Cannot return null from a non-@Nullable component method");
    return routeSource;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester navigator = parentComponent.getNavigator();
    j.J(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public o<z0.k.a.a.w.a> getEventStream() {
    o<z0.k.a.a.w.a> eventStream = parentComponent.getEventStream();
    j.J(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper settings = parentComponent.getSettings();
    j.J(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public Context getContext() {
    Context context = parentComponent.getContext();
    j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parentComponent.getStateHolder();
    j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  /**
   * This is the same parent call that supplies the loadingController injected into the interactor.
   */
  @Override
  public LoadingController getCameraController() {
    LoadingController cameraController = parentComponent.getCameraController();
    j.J(cameraController, "Cannot return null from a non-@Nullable component method");
    return cameraController;
  }

  @Override
  public Callback getPreferences() {
    Callback preferences = parentComponent.getPreferences();
    j.J(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  @Override
  public ApiErrorHandler getLocationPolicy() {
    ApiErrorHandler locationPolicy = parentComponent.getLocationPolicy();
    j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
    return locationPolicy;
  }

  @Override
  public QuataTixCoverInteractor.Listener getListener() {
    // Backed by CoverListenerProvider, so the listener is tied to the interactor given to the
    // constructor.
    return childBuilderProvider.get();
  }

  @Override
  public AgreementInteractor.Listener agreementListener() {
    // Backed by AgreementListenerProvider and the same interactor as getListener.
    return agreementBuilderProvider.get();
  }
}
