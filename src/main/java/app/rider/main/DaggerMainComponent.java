package app.rider.main;

import android.app.Activity;
import android.content.Context;

import c1.a.a;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.synovia.di.SynoviaInteractor;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.session.RideAnalytics;
import app.home.HomeInteractor;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.payment.creator.PaymentMethodCreatorInteractor;
import app.permission.request.PermissionRequester;
import app.reverify.phone.ReverifyInteractor;
import app.review.dropoff.AppReviewInteractor;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideEventRepository;
import app.rider.api.RideEventRepositoryFactory;
import app.rider.api.RideSubscriptionManager;
import app.rider.api.RiderCrypto;
import app.rider.api.RiderRepository;
import app.rider.api.RiderState;
import app.rider.api.ThrowableCallback;
import app.rider.api.WebLinkFactory;
import app.rider.cab.flow.RideRequestPresenter;
import f.a.a.a.a.a.a.payment.UnpaidInteractor;
import app.rider.screenstack.v2.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import kr.co.talvatix.tada.rider.root.main.MainRouter;
import kr.co.talvatix.tada.rider.root.main.MainView;

/**
 * Component for the main screen. Getters backed by parentComponent ask the parent again on every
 * call and keep nothing. The other getters return values from the providers set up in initialize.
 * appComponent supplies the scheduler, context, crypto, rider state and the repositories read
 * during injection.
 */
public final class DaggerMainComponent implements MainViewBuilder.MainComponents {

  public final PresentingHolder lifecycle;

  public final MainViewBuilder.MainParent parentComponent;

  public final MainViewBuilder.InstanceHolder routerModule;

  public final AppComponent appComponent;

  public a<MainViewBuilder.MainComponents> componentProvider;

  public a<MainViewBuilder.AddressedLocationStream> userSettingProvider;

  public a<BoolCombiner> appStateProvider;

  public a<z0.j.a.y> schedulerProvider;

  public a<Context> contextProvider;

  public a<RiderCrypto> reserveProvider;

  public a<RideEventRepository> grpcServiceProvider;

  public a<RiderState> prefsProvider;

  public a<LifecycleEventSource> activityLifecycleProvider;

  public a<RideSubscriptionManager> grpcHandlerProvider;

  public a<MainView> viewProvider;

  public a<MainInteractor> interactorProvider;

  public a<MainRouter> routerProvider;

  public a<SynoviaInteractor.Listener> viewModelProvider;

  public a<ReverifyInteractor.ReverifyListener> profileProvider;

  public a<UnpaidInteractor.UnpaidListener> mapProvider;

  public a<HomeInteractor.HomeListener> stepProvider;

  public a<AppReviewInteractor.AppReviewListener> routeProvider;

  public a<PaymentMethodCreatorInteractor.Listener> ridePresenterProvider;

  public a<MainInteractor.FlagState> interactorStateProvider;

  public a<MainInteractor.TripCountState> listenerProvider;

  public a<MainInteractor.DrawerController> dataProvider;

  public a<RideRequestPresenter.RideRequestListener> childBuilderProvider;

  public a<MapPointerListener> rootProvider;

  /**
   * Builds the provider graph once. interactor and view are not kept as fields; they reach the
   * rest of the graph only through the providers that wrap them.
   */
  public DaggerMainComponent(
      AppComponent appComponent,
      MainViewBuilder.MainParent mainParent,
      MainInteractor interactor,
      PresentingHolder lifecycle,
      MainView view,
      MainViewBuilder.InstanceHolder routerModule) {
    // All four fields must be assigned before initialize runs. initialize reads this.appComponent
    // when it builds SchedulerProvider, ContextProvider, ReserveProvider and PrefsProvider, and
    // each keeps the reference it is given. Any field still null at that point would stay null
    // inside them.
    this.lifecycle = lifecycle;
    this.parentComponent = mainParent;
    this.routerModule = routerModule;
    this.appComponent = appComponent;
    initialize(mainParent, interactor, view);
  }

  /**
   * The order here matters. Each factory receives provider objects when it is constructed, so
   * every provider must be assigned before any factory that takes it. Reordering would hand a
   * factory a null provider that later assignment cannot replace.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MainViewBuilder.MainParent mainParent,
      final MainInteractor interactor,
      final MainView view) {

    this.userSettingProvider =
    a1.b.a.b(MainActivityModule.Holder.INSTANCE);
    this.appStateProvider =
    a1.b.a.b(MainPresenterModule.Holder.INSTANCE);
        this.schedulerProvider = new SchedulerProvider(appComponent);

        this.contextProvider = new ContextProvider(appComponent);

        this.reserveProvider = new ReserveProvider(appComponent);

        // Needs the scheduler, context and crypto providers assigned just above. Building it
        // earlier would pass null for them.
        this.grpcServiceProvider =
        new RideEventRepositoryFactory(schedulerProvider, contextProvider, reserveProvider);

        this.prefsProvider = new PrefsProvider(appComponent);

        this.activityLifecycleProvider = new ActivityLifecycleProvider(mainParent);

        // Combines the ride event repository, rider state and the parent's lifecycle source
        // through RideDataFactory. Injection later places this value in
        // scheduledRideGrpcController.
        this.grpcHandlerProvider =
        a1.b.a
            .b(
                new RideDataFactory(grpcServiceProvider, prefsProvider, activityLifecycleProvider));

        // Wraps this component so MainRouterFactory can pass it to MainRouter. routerProvider is
        // never read inside initialize, so no router is built against a half-initialised
        // component.
        this.componentProvider = a1.b.c.a(this);

        // view and interactor become providers here, so the factories below can take them
        // alongside the others.
        this.viewProvider = a1.b.c.a(view);

        this.interactorProvider = a1.b.c.a(interactor);

        this.routerProvider =
        a1.b.a
            .b(new MainRouterFactory(componentProvider, viewProvider, interactorProvider));

        // The factories from here on take only interactorProvider. They may be reordered among
        // themselves, but not above the line that assigns it.
        this.viewModelProvider =
        a1.b.a
            .b(new InteractorDataFactory(interactorProvider));

        this.profileProvider =
        a1.b.a
            .b(new InteractorRideFactory(interactorProvider));

        this.mapProvider =
        a1.b.a
            .b(new InteractorInnerFactory(interactorProvider));

        this.stepProvider =
        a1.b.a
            .b(new InteractorListenerFactory(interactorProvider));

        this.routeProvider =
        a1.b.a
            .b(new InteractorStepFactory(interactorProvider));

        this.ridePresenterProvider =
        a1.b.a
            .b(new InteractorProfileFactory(interactorProvider));

        this.interactorStateProvider =
        a1.b.a
            .b(new InteractorStepperFactory(interactorProvider));

        this.listenerProvider =
        a1.b.a
            .b(new InteractorStateFactory(interactorProvider));

        this.dataProvider =
        a1.b.a
            .b(new InteractorRouteFactory(interactorProvider));

        this.childBuilderProvider =
        a1.b.a
            .b(new InteractorChildFactory(interactorProvider));

        // Takes its value from view.getMapView() on the view passed to the constructor, not from
        // the interactor.
        this.rootProvider =
        a1.b.a
            .b(new MainMapViewFactory(viewProvider));

  }

  /**
   * Delegates to the parent and checks the result with this message on every call. The other
   * parent-backed getters below follow the same pattern.
   */
  @Override
  public Activity getActivity() {
    Activity activity = this.parentComponent.getActivity();
    z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public LoadingController getCameraController() {
    LoadingController loadingController = this.parentComponent.getCameraController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback callback = this.parentComponent.getLocationPolicy();
    z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public Context getContext() {
    Context context = this.parentComponent.getContext();
    z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory alertDialogFactory = this.parentComponent.getPlaceRepository();
    z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  /**
   * The listener getters return whatever the matching provider yields. Those providers are created
   * once, in initialize.
   */
  @Override
  public ReverifyInteractor.ReverifyListener getReverifyListener() {
    return this.profileProvider.get();
  }

  @Override
  public UnpaidInteractor.UnpaidListener getProfile() {
    return this.mapProvider.get();
  }

  @Override
  public AppReviewInteractor.AppReviewListener getAppReviewListener() {
    return this.routeProvider.get();
  }

  @Override
  public PaymentMethodCreatorInteractor.Listener getPaymentMethodCreatorListener() {
    return this.ridePresenterProvider.get();
  }

  /**
   * This is the interactor's own tripCountState field, supplied through InteractorStateFactory,
   * not a new object.
   */
  @Override
  public MainInteractor.TripCountState getTripCountState() {
    return this.listenerProvider.get();
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = this.parentComponent.getDeviceInfo();
    z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource lifecycleEventSource = this.parentComponent.getImageLoader();
    z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public RideRequestPresenter.RideRequestListener getDestination() {
    return this.childBuilderProvider.get();
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver settingsResolver = this.parentComponent.getTrackingRegistry();
    z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public MapPointerListener getLocationRouter() {
    // This is the map view of the MainView given to the constructor.
    return this.rootProvider.get();
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider keyboardHeightProvider = this.parentComponent.getNotificationRouter();
    z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder mapLifecycleBinder = this.parentComponent.getRouteSource();
    z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester permissionRequester = this.parentComponent.getNavigator();
    z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper activityResultHelper = this.parentComponent.getSettings();
    z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef activityRef = this.parentComponent.getSessionManager();
    z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> getEventStream() {
    io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> eventStream = this.parentComponent.getEventStream();
    z0.c.a.t.j.J(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public ScreenStackNavigator getMarkerStyle() {
    ScreenStackNavigator screenStackNavigator = this.parentComponent.getMarkerStyle();
    z0.c.a.t.j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public Callback getPreferences() {
    Callback callback = this.parentComponent.getPreferences();
    z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  /**
   * This is the interactor's existing drawerController field.
   */
  @Override
  public MainInteractor.DrawerController getLocationEditor() {
    return this.dataProvider.get();
  }

  @Override
  public MainViewBuilder.AddressedLocationStream getFlowDependency() {
    return this.userSettingProvider.get();
  }

  @Override
  public HomeInteractor.HomeListener getStepProvider() {
    return this.stepProvider.get();
  }

  @Override
  public BoolCombiner getGpsStream() {
    return this.appStateProvider.get();
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = this.parentComponent.getStateHolder();
    z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  /**
   * This is the interactor's existing flagState field.
   */
  @Override
  public MainInteractor.FlagState getStepper() {
    return this.interactorStateProvider.get();
  }

  @Override
  public SynoviaInteractor.Listener getRideFlow() {
    return this.viewModelProvider.get();
  }

  /**
   * The cast is unchecked. Passing any z0.k.a.a.g that is not a MainInteractor throws
   * ClassCastException. The returned instance is discarded.
   */
  @Override
  public void inject(z0.k.a.a.g guidelinePresenter) {
    injectMainInteractor((MainInteractor) guidelinePresenter);
  }

  /**
   * Fills the interactor's fields. Values from appComponent are fetched and checked here. The rest
   * reuse this component's getters, so the parent is asked again for each one.
   */
  private MainInteractor injectMainInteractor(MainInteractor instance) {
    // This is the same PresentingHolder object passed to the constructor.
    instance.lifecycle = this.lifecycle;
    instance.loadingController = getCameraController();
    RiderState prefs = this.appComponent.getRiderState();
    z0.c.a.t.j.J(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    instance.context = getContext();
    z0.c.a.t.j.J(this.parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
    // Uses the same parent method that ActivityLifecycleProvider reads for RideDataFactory, so
    // both see one lifecycle source.
    instance.activityLifecycleProvider = getImageLoader();
    RiderRepository apiController = this.appComponent.getRiderRepository();
    z0.c.a.t.j.J(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    instance.apiOnError = getLocationPolicy();
    instance.permissionDispatcher = getNavigator();
    instance.addressedMyLocationStream = getFlowDependency();
    instance.dialogController = getTrackingRegistry();
    LocationRepository locationController = this.appComponent.getLocationRepository();
    z0.c.a.t.j.J(locationController, "Cannot return null from a non-@Nullable component method");
    instance.locationController = locationController;
    instance.gpsAvailabilityStream = getGpsStream();
    RideAnalytics eventLogger = this.appComponent.getRideAnalytics();
    z0.c.a.t.j.J(eventLogger, "Cannot return null from a non-@Nullable component method");
    instance.eventLogger = eventLogger;
    instance.webBrowserController = getMarkerStyle();
    instance.alertManager = getPlaceRepository();
    WebLinkFactory urls = this.appComponent.getWebLinkFactory();
    z0.c.a.t.j.J(urls, "Cannot return null from a non-@Nullable component method");
    instance.urls = urls;
    instance.mapViewManager = getRouteSource();
    // Assigned last. Reading this provider goes through RideDataFactory, which reads appComponent
    // and the parent's lifecycle source.
    instance.scheduledRideGrpcController = this.grpcHandlerProvider.get();
    return instance;
  }

  /**
   * Reads appComponent on every get and keeps nothing between calls. The three providers below
   * work the same way.
   */
  public static class SchedulerProvider implements a<z0.j.a.y> {
    public final AppComponent appComponent;

    public SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public z0.j.a.y get() {
      z0.j.a.y scheduler = appComponent.getScheduler();
      z0.c.a.t.j.J(scheduler, "Cannot return null from a non-@Nullable component method");
      return scheduler;
    }
  }

  public static class ContextProvider implements a<Context> {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.getContext();
      z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  public static class ReserveProvider implements a<RiderCrypto> {
    public final AppComponent appComponent;

    public ReserveProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RiderCrypto get() {
      RiderCrypto crypto = appComponent.getCrypto();
      z0.c.a.t.j.J(crypto, "Cannot return null from a non-@Nullable component method");
      return crypto;
    }
  }

  public static class PrefsProvider implements a<RiderState> {
    public final AppComponent appComponent;

    public PrefsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RiderState get() {
      RiderState riderState = appComponent.getRiderState();
      z0.c.a.t.j.J(riderState, "Cannot return null from a non-@Nullable component method");
      return riderState;
    }
  }

  /**
   * Reads the parent's getImageLoader on every get, the same source the component's getImageLoader
   * uses.
   */
  public static class ActivityLifecycleProvider implements a<LifecycleEventSource> {
    public final MainViewBuilder.MainParent parentComponent;

    public ActivityLifecycleProvider(MainViewBuilder.MainParent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public LifecycleEventSource get() {
      LifecycleEventSource lifecycleEventSource = parentComponent.getImageLoader();
      z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
      return lifecycleEventSource;
    }
  }
}
