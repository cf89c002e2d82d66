package ride.pending;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.core.AppSettings;
import app.di.RideState;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.rider.main.DrawerController;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideStateHolder;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter;
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView;

import z0.c.a.t.j;

/**
 * Component for the pending screen. Getters forward to the dependency held in pendingComponent.
 * The PendingViewPresenter held in parentComponent is used only to set the presenter's a_5 field.
 */
public final class PendingComponent implements PendingViewBuilder.PendingViewListener {
  public final PendingViewBuilder.Dependency pendingComponent;

  public c1.a.a<Context> contextProvider;

  public c1.a.a<RideState> rideStreamProvider;

  public c1.a.a<PendingInteractor> interactorProvider;

  public c1.a.a<PendingViewBuilder.PendingViewListener> componentProvider;

  public c1.a.a<PendingView> viewProvider;

  public c1.a.a<PendingPresenter> interactor;

  public c1.a.a<PendingRouter> routerProvider;

  public final PendingViewPresenter parentComponent;

  public final PendingViewBuilder.InitParams initParams;

  public final AppComponent appComponent;

  public PendingComponent(
      AppComponent appComponent,
      PendingViewBuilder.Dependency pendingComponent,
      PendingViewBuilder.InitParams initParams,
      PendingPresenter interactor,
      PendingViewPresenter parentComponent,
      PendingView view) {
    this.parentComponent = parentComponent;
    this.pendingComponent = pendingComponent;
    this.initParams = initParams;
    this.appComponent = appComponent;

    // Both providers read the dependency anew on each get() and keep nothing. Every interactor
    // they feed sees the dependency's current answer.
    this.contextProvider = new ContextProvider(this.pendingComponent);
    this.rideStreamProvider = new RideStreamProvider(this.pendingComponent);
    // Captures contextProvider and rideStreamProvider here, so both must already be set.
    this.interactorProvider =
        a1.b.a.b(
            new PendingInteractorProvider(
                this.contextProvider, this.rideStreamProvider));

    // These three providers must be set before routerProvider, which captures them in its
    // constructor.
    this.componentProvider = a1.b.c.a(this);
    this.viewProvider = a1.b.c.a(view);
    this.interactor = a1.b.c.a(interactor);
    this.routerProvider =
        a1.b.a.b(
            new PendingRouterProvider(
                this.componentProvider, this.viewProvider, this.interactor));
  }

  @Override
  public MapLifecycleBinder getMapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = pendingComponent.getMapLifecycleBinder();
    j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public ScreenStackNavigator getScreenStackNavigator() {
    ScreenStackNavigator navigator = pendingComponent.getScreenStackNavigator();
    j.J(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public AlertDialogFactory getAlertDialogFactory() {
    AlertDialogFactory alertDialogFactory = pendingComponent.getAlertDialogFactory();
    j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public Callback getCallback() {
    Callback callback = pendingComponent.getCallback();
    j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  /**
   * Fills the presenter. The argument must be a PendingPresenter or the cast throws
   * ClassCastException.
   */
  @Override
  public void J(z0.k.a.a.g instance) {
    PendingPresenter mapped = (PendingPresenter) instance;
    // Set from the PendingViewPresenter passed to the constructor, not from the dependency.
    mapped.a_5 = parentComponent;
    LoadingController scope = pendingComponent.getVehicleSelectorScope();
    j.J(scope, "Cannot return null from a non-@Nullable component method");
    mapped.scope = scope;
    mapped.initParams = initParams;
    PendingPresenter.Listener listener = pendingComponent.getPendingListener();
    j.J(listener, "Cannot return null from a non-@Nullable component method");
    mapped.listener = listener;
    Context context = pendingComponent.getContext();
    j.J(context, "Cannot return null from a non-@Nullable component method");
    mapped.context = context;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    j.J(prefs, "Cannot return null from a non-@Nullable component method");
    mapped.prefs = prefs;
    MapPointerListener mapPointerListener = pendingComponent.getMapPointerListener();
    j.J(mapPointerListener, "Cannot return null from a non-@Nullable component method");
    mapped.mapPointerListener = mapPointerListener;
    // Checked for null only; not stored on the interactor.
    j.J(appComponent.getApiController(), "Cannot return null from a non-@Nullable component method");
    // Like the API controller above, this is checked and then not kept.
    j.J(pendingComponent.getApiErrorHandler(), "Cannot return null from a non-@Nullable component method");
    // RideStreamProvider also calls navigator(). This field and the interactor's ride state
    // therefore come from the same dependency method, though through separate calls.
    RideState rideState = pendingComponent.navigator();
    j.J(rideState, "Cannot return null from a non-@Nullable component method");
    mapped.rideState = rideState;
    RideStateHolder rideStateHolder = pendingComponent.getRideStateHolder();
    j.J(rideStateHolder, "Cannot return null from a non-@Nullable component method");
    mapped.rideStateHolder = rideStateHolder;
    RideAnalytics rideAnalytics = appComponent.getRideAnalytics();
    j.J(rideAnalytics, "Cannot return null from a non-@Nullable component method");
    mapped.rideAnalytics = rideAnalytics;
    // Runs last. Calling the provider here reads the context and ride state from the dependency
    // once more.
    mapped.pendingInteractor = interactorProvider.get();
  }

  @Override
  public Activity getActivity() {
    Activity activity = pendingComponent.getActivity();
    j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ApiErrorHandler getApiErrorHandler() {
    ApiErrorHandler apiErrorHandler = pendingComponent.getApiErrorHandler();
    j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  public void inject(Object instance) {
    PendingViewPresenter presenter = (PendingViewPresenter) instance;
  }

  @Override
  public ViewDetacher getViewDetacher() {
    ViewDetacher viewDetacher = pendingComponent.getViewDetacher();
    j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public DrawerController getDrawerController() {
    DrawerController drawerController = pendingComponent.getDrawerController();
    j.J(drawerController, "Cannot return null from a non-@Nullable component method");
    return drawerController;
  }

  @Override
  public LoadingController getVehicleSelectorScope() {
    LoadingController scope = pendingComponent.getVehicleSelectorScope();
    j.J(scope, "Cannot return null from a non-@Nullable component method");
    return scope;
  }

  @Override
  public Context getContext() {
    Context context = pendingComponent.getContext();
    j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public SettingsResolver getSettingsResolver() {
    SettingsResolver settingsResolver = pendingComponent.getSettingsResolver();
    j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public o<z0.k.a.a.w.a> eventStream() {
    o<z0.k.a.a.w.a> events = pendingComponent.eventStream();
    j.J(events, "Cannot return null from a non-@Nullable component method");
    return events;
  }

  @Override
  public PermissionRequester getPermissionRequester() {
    PermissionRequester permissionRequester = pendingComponent.getPermissionRequester();
    j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public LifecycleEventSource getLifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = pendingComponent.getLifecycleEventSource();
    j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public ScreenStackContract getScreenStackContract() {
    ScreenStackContract screenStackContract = pendingComponent.getScreenStackContract();
    j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public ActivityResultHelper getActivityResultHelper() {
    ActivityResultHelper activityResultHelper = pendingComponent.getActivityResultHelper();
    j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public KeyboardHeightProvider getKeyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = pendingComponent.getKeyboardHeightProvider();
    j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public AppSettings getAppSettings() {
    AppSettings appSettings = pendingComponent.getAppSettings();
    j.J(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  /**
   * Returns the dependency's context on each call, with no caching of its own.
   */
  public static class ContextProvider implements c1.a.a {
    public final PendingViewBuilder.Dependency componentProvider;

    public ContextProvider(PendingViewBuilder.Dependency componentProvider) {
      this.componentProvider = componentProvider;
    }

    @Override
    public Object get() {
      Context context = componentProvider.getContext();
      j.J(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Returns the dependency's navigator() result, typed as RideState, on each call.
   */
  public static class RideStreamProvider implements c1.a.a {
    public final PendingViewBuilder.Dependency componentProvider;

    public RideStreamProvider(PendingViewBuilder.Dependency componentProvider) {
      this.componentProvider = componentProvider;
    }

    @Override
    public Object get() {
      RideState rideState = componentProvider.navigator();
      j.J(rideState, "Cannot return null from a non-@Nullable component method");
      return rideState;
    }
  }
}
