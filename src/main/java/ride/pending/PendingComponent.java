/*
 * Assembles the pending ride screen. The constructor wraps providers for Context, RideState, a
 * memoized PendingInteractor and a memoized PendingRouter without building anything. inject() then
 * fills a PendingPresenter field by field, ending with the shared PendingInteractor. The
 * PendingInteractor is created on the first inject() and reused afterwards, so every presenter
 * injected through one component instance shares it.
 */
package ride.pending;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.core.AppSettings;
import app.di.RideRepository.RideState;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.rider.main.MainInteractor.DrawerController;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideStateHolder;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;


import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter;
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Component for the pending screen. Getters forward to the dependency held in pendingComponent.
 * The PendingPresenterHolder held in parentComponent is used only to set the presenter's presenter field.
 */
public final class PendingComponent implements PendingViewBuilder.PendingViewListener {
  /**
   * Source of every forwarded getter, of most injected fields, and of the Context and RideState
   * providers.
   */
  public final PendingViewBuilder.Dependency pendingComponent;

  /**
   * Not memoized, so each get() asks the dependency for its Context again.
   */
  public Provider<Context> contextProvider;

  /**
   * Reads navigator(), which returns the RideState.
   */
  public Provider<RideState> rideStreamProvider;

  /**
   * Memoized, so PendingInteractorProvider runs at most once per component.
   */
  public Provider<PendingInteractor> interactorProvider;

  /**
   * Wraps this component for the router factory.
   */
  public Provider<PendingViewBuilder.PendingViewListener> componentProvider;

  /**
   * Fixed to the view given to the constructor.
   */
  public Provider<PendingView> viewProvider;

  /**
   * Holds the PendingPresenter passed to the constructor, which the router factory receives.
   */
  public Provider<PendingPresenter> interactor;

  /**
   * Memoized, so every get() returns the same PendingRouter.
   */
  public Provider<PendingRouter> routerProvider;

  public final PendingPresenterHolder parentComponent;

  public final PendingViewBuilder.InitParams initParams;

  public final AppComponent appComponent;

  /**
   * No object is created here. The context and ride-state providers must exist before the
   * interactor factory captures them, and the component, view and presenter providers must exist
   * before the router factory does.
   */
  public PendingComponent(
      AppComponent appComponent,
      PendingViewBuilder.Dependency pendingComponent,
      PendingViewBuilder.InitParams initParams,
      PendingPresenter interactor,
      PendingPresenterHolder parentComponent,
      PendingView view) {
    this.parentComponent = parentComponent;
    this.pendingComponent = pendingComponent;
    this.initParams = initParams;
    this.appComponent = appComponent;

    // Wraps the field, not the constructor argument, which has just been copied into it.
    this.contextProvider = new ContextProvider(this.pendingComponent);
    this.rideStreamProvider = new RideStreamProvider(this.pendingComponent);
    this.interactorProvider =
        DoubleCheck.provider(
            new PendingInteractorProvider(
                this.contextProvider, this.rideStreamProvider));

    // Hands out this before the constructor finishes. The router factory is called only on the
    // first routerProvider.get(), after construction.
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactor = InstanceFactory.create(interactor);
    this.routerProvider =
        DoubleCheck.provider(
            new PendingRouterProvider(
                this.componentProvider, this.viewProvider, this.interactor));
  }

  @Override
  public MapLifecycleBinder getMapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = pendingComponent.getMapLifecycleBinder();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public ScreenStackNavigator getScreenStackNavigator() {
    ScreenStackNavigator navigator = pendingComponent.getScreenStackNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public AlertDialogFactory getAlertDialogFactory() {
    AlertDialogFactory alertDialogFactory = pendingComponent.getAlertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public Callback getCallback() {
    Callback callback = pendingComponent.getCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor instance) {
    PendingPresenter mapped = (PendingPresenter) instance;
    // Set from the PendingPresenterHolder passed to the constructor, not from the dependency.
    mapped.presenter = parentComponent;
    LoadingController scope = pendingComponent.getVehicleSelectorScope();
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable component method");
    mapped.loadingViewController = scope;
    mapped.initParams = initParams;
    PendingPresenter.Listener listener = pendingComponent.getPendingListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    mapped.listener = listener;
    Context context = pendingComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    mapped.context = context;
    PreferencesStore prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    mapped.prefs = prefs;
    MapPointerListener mapPointerListener = pendingComponent.getMapPointerListener();
    Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
    mapped.mapPointerListener = mapPointerListener;
    // Checked for null only; not stored on the interactor.
    Preconditions.checkNotNull(appComponent.getApiController(), "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(pendingComponent.getApiErrorHandler(), "Cannot return null from a non-@Nullable component method");
    // Uses navigator(), the same source rideStreamProvider reads for the PendingInteractor.
    // Whether both calls give the same RideState object depends on the dependency.
    RideState rideState = pendingComponent.navigator();
    Preconditions.checkNotNull(rideState, "Cannot return null from a non-@Nullable component method");
    mapped.rideState = rideState;
    RideStateHolder rideStateHolder = pendingComponent.getRideStateHolder();
    Preconditions.checkNotNull(rideStateHolder, "Cannot return null from a non-@Nullable component method");
    // The RideStateHolder is stored under the grpcConnectionStatusStream field.
    mapped.grpcConnectionStatusStream = rideStateHolder;
    RideAnalytics rideAnalytics = appComponent.getRideAnalytics();
    Preconditions.checkNotNull(rideAnalytics, "Cannot return null from a non-@Nullable component method");
    // RideAnalytics comes from the app component, not the screen dependency.
    mapped.eventLogger = rideAnalytics;
    // Assigned last. The first call builds the PendingInteractor, which itself calls getContext()
    // and navigator() again. Later calls reuse it, and a failure here comes after every other
    // field is set.
    mapped.pendingInteractor = interactorProvider.get();
  }

  @Override
  public Activity getActivity() {
    Activity activity = pendingComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ThrowableCallback getApiErrorHandler() {
    ThrowableCallback apiErrorHandler = pendingComponent.getApiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  public void inject(PendingPresenterHolder instance) {
    PendingPresenterHolder presenter = (PendingPresenterHolder) instance;
  }

  @Override
  public ViewDetacher getViewDetacher() {
    ViewDetacher viewDetacher = pendingComponent.getViewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public DrawerController getDrawerController() {
    DrawerController drawerController = pendingComponent.getDrawerController();
    Preconditions.checkNotNull(drawerController, "Cannot return null from a non-@Nullable component method");
    return drawerController;
  }

  @Override
  public LoadingController getVehicleSelectorScope() {
    LoadingController scope = pendingComponent.getVehicleSelectorScope();
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable component method");
    return scope;
  }

  @Override
  public Context getContext() {
    Context context = pendingComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public SettingsResolver getSettingsResolver() {
    SettingsResolver settingsResolver = pendingComponent.getSettingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream() {
    // Returns the dependency's observable as is, with no operators added.
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> events = pendingComponent.eventStream();
    Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
    return events;
  }

  @Override
  public PermissionRequester getPermissionRequester() {
    PermissionRequester permissionRequester = pendingComponent.getPermissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public LifecycleEventSource getLifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = pendingComponent.getLifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public ScreenStackContract getScreenStackContract() {
    ScreenStackContract screenStackContract = pendingComponent.getScreenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public ActivityResultHelper getActivityResultHelper() {
    ActivityResultHelper activityResultHelper = pendingComponent.getActivityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public KeyboardHeightProvider getKeyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = pendingComponent.getKeyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public AppSettings getAppSettings() {
    AppSettings appSettings = pendingComponent.getAppSettings();
    Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  /**
   * Unmemoized provider, so each get() fetches and null-checks the Context again. Its result
   * reaches PendingInteractorProvider only once because that factory is memoized.
   */
  public static class ContextProvider implements Provider {
    public final PendingViewBuilder.Dependency componentProvider;

    public ContextProvider(PendingViewBuilder.Dependency componentProvider) {
      this.componentProvider = componentProvider;
    }

    @Override
    public Object get() {
      Context context = componentProvider.getContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Unmemoized provider of the RideState, read through navigator() on each get().
   */
  public static class RideStreamProvider implements Provider {
    public final PendingViewBuilder.Dependency componentProvider;

    public RideStreamProvider(PendingViewBuilder.Dependency componentProvider) {
      this.componentProvider = componentProvider;
    }

    @Override
    public Object get() {
      RideState rideState = componentProvider.navigator();
      Preconditions.checkNotNull(rideState, "Cannot return null from a non-@Nullable component method");
      return rideState;
    }
  }
}
