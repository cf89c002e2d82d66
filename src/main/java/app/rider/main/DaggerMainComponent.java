/*
 * Builds the object graph for one main-screen interactor and view. It hands out objects from a
 * parent scope and an app scope, and it builds the listeners and state that are bound to that
 * interactor. The constructor stores the scopes, then initialize lays out a chain of providers.
 * Most of those providers are wrapped in DoubleCheck, so each object is built on its first get()
 * and reused for as long as this component lives. Getters either forward to the parent scope with
 * a null check or read one of the cached providers. inject fills a MainInteractor's fields from
 * the same sources.
 */
package app.rider.main;





import app.rider.main.MainInteractor.TripCountState;
import app.rider.main.MainViewBuilder.MainParent;
import app.rider.main.MainInteractor.DrawerController;
import app.rider.main.MainViewBuilder.AddressedLocationStream;
import android.app.Activity;
import android.content.Context;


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
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.rider.api.ThrowableCallback;
import app.rider.api.WebLinkFactory;
import app.rider.cab.flow.RideRequestPresenter;
import f.a.a.a.a.a.a.payment.UnpaidInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import kr.co.talvatix.tada.rider.root.main.MainRouter;
import kr.co.talvatix.tada.rider.root.main.MainView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;
import com.squareup.moshi.Moshi;

public final class DaggerMainComponent implements MainViewBuilder.MainComponents {

  /**
   * Set as the injected interactor's presenter field; injectMainInteractor is the only place in
   * this class that reads it.
   */
  public final PresentingHolder lifecycle;

  /**
   * Scope that most getters forward to. Values from it are null-checked on every call and never
   * cached here.
   */
  public final MainViewBuilder.MainParent parentComponent;

  public final MainViewBuilder.InstanceHolder routerModule;

  /**
   * App-wide scope. The provider classes read it from inside initialize and injectMainInteractor
   * reads it directly, so it must be set before initialize runs.
   */
  public final AppComponent appComponent;

  /**
   * Wraps this component itself so the router factory can take it as a dependency. The router is
   * only built when routerProvider.get() is called, and that cannot happen until this constructor
   * has returned.
   */
  public Provider<MainViewBuilder.MainComponents> componentProvider;

  public Provider<MainViewBuilder.AddressedLocationStream> userSettingProvider;

  public Provider<BoolCombiner> appStateProvider;

  /**
   * Supplies the Moshi instance that AppComponent.getScheduler returns, with one lookup per get().
   */
  public Provider<Moshi> schedulerProvider;

  public Provider<Context> contextProvider;

  public Provider<RiderCrypto> reserveProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() runs the factory again. It is read when
   * grpcHandlerProvider builds its manager.
   */
  public Provider<RideEventRepository> grpcServiceProvider;

  public Provider<PreferencesStore> prefsProvider;

  public Provider<LifecycleEventSource> activityLifecycleProvider;

  /**
   * Cached RideSubscriptionManager; every inject on this component receives the same instance.
   */
  public Provider<RideSubscriptionManager> grpcHandlerProvider;

  public Provider<MainView> viewProvider;

  public Provider<MainInteractor> interactorProvider;

  public Provider<MainRouter> routerProvider;

  public Provider<SynoviaInteractor.Listener> viewModelProvider;

  public Provider<ReverifyInteractor.ReverifyListener> profileProvider;

  public Provider<UnpaidInteractor.UnpaidListener> mapProvider;

  public Provider<HomeInteractor.HomeListener> stepProvider;

  public Provider<AppReviewInteractor.AppReviewListener> routeProvider;

  public Provider<PaymentMethodCreatorInteractor.Listener> ridePresenterProvider;

  /**
   * Caches the interactor's flagState field as it stands at the first get(). A later reassignment
   * of that field is not seen through this provider.
   */
  public Provider<MainInteractor.FlagState> interactorStateProvider;

  public Provider<MainInteractor.TripCountState> listenerProvider;

  /**
   * Caches the interactor's drawerController field as it stands at the first get(), in the same
   * way as interactorStateProvider.
   */
  public Provider<MainInteractor.DrawerController> dataProvider;

  public Provider<RideRequestPresenter.RideRequestListener> childBuilderProvider;

  /**
   * Holds the view's map view, cached after the first get().
   */
  public Provider<MapPointerListener> rootProvider;

  public DaggerMainComponent(
      AppComponent appComponent,
      MainViewBuilder.MainParent mainParent,
      MainInteractor interactor,
      PresentingHolder lifecycle,
      MainView view,
      MainViewBuilder.InstanceHolder routerModule) {
    this.lifecycle = lifecycle;
    this.parentComponent = mainParent;
    this.routerModule = routerModule;
    this.appComponent = appComponent;
    // initialize uses the appComponent field, not a parameter, which is why the four fields are
    // assigned first.
    initialize(mainParent, interactor, view);
  }

  /**
   * Raw Factory objects wrapped by DoubleCheck are assigned to typed Provider fields, hence the
   * unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MainViewBuilder.MainParent mainParent,
      final MainInteractor interactor,
      final MainView view) {

    // Each module object builds a fresh instance on every get(). Wrapping it keeps one
    // AddressedLocationStream and one BoolCombiner per component, so the getters and the injected
    // interactor share them.
    this.userSettingProvider =
    DoubleCheck.provider(MainActivityModule.Holder.INSTANCE);
    this.appStateProvider =
    DoubleCheck.provider(MainPresenterModule.Holder.INSTANCE);
        // These three must be assigned before grpcServiceProvider below, because that factory
        // captures the references passed to it. A reference that is still null would make its
        // get() throw.
        this.schedulerProvider = new SchedulerProvider(appComponent);

        this.contextProvider = new ContextProvider(appComponent);

        this.reserveProvider = new ReserveProvider(appComponent);

        this.grpcServiceProvider =
        new RideEventRepositoryFactory(schedulerProvider, contextProvider, reserveProvider);

        this.prefsProvider = new PrefsProvider(appComponent);

        this.activityLifecycleProvider = new ActivityLifecycleProvider(mainParent);

        // Built lazily. The first get(), such as the one in injectMainInteractor, asks
        // grpcServiceProvider, prefsProvider and activityLifecycleProvider once each, then keeps
        // the result.
        this.grpcHandlerProvider =
        DoubleCheck
            .provider(
                new RideDataFactory(grpcServiceProvider, prefsProvider, activityLifecycleProvider));

        // InstanceFactory.create rejects null, so a null view or interactor fails here at
        // construction and not later at first use.
        this.componentProvider = InstanceFactory.create(this);

        this.viewProvider = InstanceFactory.create(view);

        this.interactorProvider = InstanceFactory.create(interactor);

        this.routerProvider =
        DoubleCheck
            .provider(new MainRouterFactory(componentProvider, viewProvider, interactorProvider));

        // Each interactor-bound provider below must come after interactorProvider. Here, for
        // example, getRideFlow returns the same SynoviaCallbacks on every call, created on the
        // first one.
        this.viewModelProvider =
        DoubleCheck
            .provider(new InteractorDataFactory(interactorProvider));

        this.profileProvider =
        DoubleCheck
            .provider(new InteractorRideFactory(interactorProvider));

        this.mapProvider =
        DoubleCheck
            .provider(new InteractorInnerFactory(interactorProvider));

        this.stepProvider =
        DoubleCheck
            .provider(new InteractorListenerFactory(interactorProvider));

        this.routeProvider =
        DoubleCheck
            .provider(new InteractorStepFactory(interactorProvider));

        this.ridePresenterProvider =
        DoubleCheck
            .provider(new InteractorProfileFactory(interactorProvider));

        // The field is read once, at the first get(). If flagState is still null then, that get()
        // throws and nothing is cached.
        this.interactorStateProvider =
        DoubleCheck
            .provider(new InteractorStepperFactory(interactorProvider));

        this.listenerProvider =
        DoubleCheck
            .provider(new InteractorStateFactory(interactorProvider));

        this.dataProvider =
        DoubleCheck
            .provider(new InteractorRouteFactory(interactorProvider));

        this.childBuilderProvider =
        DoubleCheck
            .provider(new InteractorChildFactory(interactorProvider));

        // Must come after viewProvider, whose reference the factory captures.
        this.rootProvider =
        DoubleCheck
            .provider(new MainMapViewFactory(viewProvider));

  }

  @Override
  public Activity getActivity() {
    // Like every forwarding getter below, this asks the parent on each call and throws
    // NullPointerException with this message if the parent returns null. Nothing is cached.
    Activity activity = this.parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public LoadingController getCameraController() {
    LoadingController loadingController = this.parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback callback = this.parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public Context getContext() {
    Context context = this.parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory alertDialogFactory = this.parentComponent.getPlaceRepository();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public ReverifyInteractor.ReverifyListener getReverifyListener() {
    // The cached InputCallbacks built by InteractorRideFactory, created on the first call.
    return this.profileProvider.get();
  }

  @Override
  public UnpaidInteractor.UnpaidListener getProfile() {
    return this.mapProvider.get();
  }

  @Override
  public AppReviewInteractor.AppReviewListener getAppReviewListener() {
    // The cached CouponCallbacks built by InteractorStepFactory.
    return this.routeProvider.get();
  }

  @Override
  public PaymentMethodCreatorInteractor.Listener getPaymentMethodCreatorListener() {
    // The cached PaymentMethodCallbacks built by InteractorProfileFactory. getListener wraps this
    // same object.
    return this.ridePresenterProvider.get();
  }

  @Override
  public MainInteractor.TripCountState getTripCountState() {
    // The result of interactor.getTripCountState() from the first call, reused afterwards.
    return this.listenerProvider.get();
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = this.parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource lifecycleEventSource = this.parentComponent.getImageLoader();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public RideRequestPresenter.RideRequestListener getDestination() {
    // The cached HomeCallbacks built by InteractorChildFactory.
    return this.childBuilderProvider.get();
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver settingsResolver = this.parentComponent.getTrackingRegistry();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public MapPointerListener getLocationRouter() {
    // The view's map view, taken through MainMapViewFactory on the first call.
    return this.rootProvider.get();
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider keyboardHeightProvider = this.parentComponent.getNotificationRouter();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder mapLifecycleBinder = this.parentComponent.getRouteSource();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester permissionRequester = this.parentComponent.getNavigator();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper activityResultHelper = this.parentComponent.getSettings();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef activityRef = this.parentComponent.getSessionManager();
    Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.parentComponent.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public ScreenStackNavigator getMarkerStyle() {
    ScreenStackNavigator screenStackNavigator = this.parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public Callback getPreferences() {
    Callback callback = this.parentComponent.getPreferences();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public MainInteractor.DrawerController getLocationEditor() {
    // The interactor's drawerController as it stood at the first call.
    return this.dataProvider.get();
  }

  @Override
  public MainViewBuilder.AddressedLocationStream getFlowDependency() {
    // The shared AddressedLocationStream, which is also injected as addressedMyLocationStream.
    return this.userSettingProvider.get();
  }

  @Override
  public HomeInteractor.HomeListener getStepProvider() {
    // The cached MenuCallbacks built by InteractorListenerFactory. getListener wraps this same
    // object.
    return this.stepProvider.get();
  }

  @Override
  public BoolCombiner getGpsStream() {
    // The same BoolCombiner as getPresenterDependency and the interactor's gpsAvailabilityStream.
    return this.appStateProvider.get();
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = this.parentComponent.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public MainInteractor.FlagState getStepper() {
    // The interactor's flagState as it stood at the first call.
    return this.interactorStateProvider.get();
  }

  @Override
  public SynoviaInteractor.Listener getRideFlow() {
    // The cached SynoviaCallbacks built by InteractorDataFactory.
    return this.viewModelProvider.get();
  }

  /** The cab flow and the favorite place screens read the GPS availability under this name. */
  @Override
  public BoolCombiner getPresenterDependency() {
    return this.appStateProvider.get();
  }

  /** The interactor's own interactorTripHolder, as the home screen reads it. */
  @Override
  public MainInteractor.InteractorTripHolder getInteractorTripHolder() {
    // Not cached: this asks the interactor anew on every call.
    return this.interactorProvider.get().getInteractorTripHolder();
  }

  /**
   * The home screen and the payment method creator both ask for getListener(), each for its own
   * listener type, so one object answers both and hands each call to the matching listener.
   */
  @Override
  public ChildListeners getListener() {
    // Returns a new wrapper on each call, but both wrapped listeners are the cached ones. Two
    // wrappers therefore forward to the same MenuCallbacks and PaymentMethodCallbacks.
    return new ChildListeners(getStepProvider(), getPaymentMethodCreatorListener());
  }

  /**
   * Sends openCab and openSynovia to the home listener, and onSkipped and onPaymentMethodCreated
   * to the creator listener. It holds no state beyond the two references. Neither reference is
   * null-checked, so a null one fails only when a call reaches it.
   */
  public static final class ChildListeners
      implements HomeInteractor.HomeListener, PaymentMethodCreatorInteractor.Listener {
    public final HomeInteractor.HomeListener homeListener;

    public final PaymentMethodCreatorInteractor.Listener creatorListener;

    public ChildListeners(
        HomeInteractor.HomeListener homeListener,
        PaymentMethodCreatorInteractor.Listener creatorListener) {
      this.homeListener = homeListener;
      this.creatorListener = creatorListener;
    }

    @Override
    public void openCab() {
      homeListener.openCab();
    }

    @Override
    public void openSynovia() {
      homeListener.openSynovia();
    }

    @Override
    public void onSkipped() {
      creatorListener.onSkipped();
    }

    @Override
    public void onPaymentMethodCreated(kr.co.talvatix.tada.model.PaymentMethodDTO paymentMethod) {
      // Passes the payment method through unchanged.
      creatorListener.onPaymentMethodCreated(paymentMethod);
    }
  }

  /**
   * The cast is unchecked. Passing any com.uber.rib.core.Interactor that is not a MainInteractor throws
   * ClassCastException. The returned instance is discarded.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor guidelinePresenter) {
    injectMainInteractor((MainInteractor) guidelinePresenter);
  }

  /**
   * Fields are set in this fixed order. If a null check throws, the fields set before it stay set
   * and the rest keep their previous values.
   */
  private MainInteractor injectMainInteractor(MainInteractor instance) {
    instance.presenter = this.lifecycle;
    instance.loadingViewController = getCameraController();
    // Read straight from the app scope, not through prefsProvider; both paths end at
    // AppComponent.getRiderState.
    PreferencesStore prefs = this.appComponent.getRiderState();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    instance.context = getContext();
    // The parent's activity is only null-checked here, not stored. A null activity stops injection
    // at this step.
    Preconditions.checkNotNull(this.parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
    // This is the parent's LifecycleEventSource, the same source that reaches
    // RideSubscriptionManager through ActivityLifecycleProvider.
    instance.activityLifecycleProvider = getImageLoader();
    RideContext apiController = this.appComponent.getRiderRepository();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    instance.apiOnError = getLocationPolicy();
    instance.permissionDispatcher = getNavigator();
    // The shared stream that getFlowDependency also returns.
    instance.addressedMyLocationStream = getFlowDependency();
    instance.settingsResolver = getTrackingRegistry();
    LocationRepository locationController = this.appComponent.getLocationRepository();
    Preconditions.checkNotNull(locationController, "Cannot return null from a non-@Nullable component method");
    instance.locationController = locationController;
    // The shared BoolCombiner that getGpsStream and getPresenterDependency also return.
    instance.gpsAvailabilityStream = getGpsStream();
    RideAnalytics eventLogger = this.appComponent.getRideAnalytics();
    Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
    instance.eventLogger = eventLogger;
    instance.webBrowserController = getMarkerStyle();
    instance.alertManager = getPlaceRepository();
    WebLinkFactory urls = this.appComponent.getWebLinkFactory();
    Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable component method");
    instance.urls = urls;
    instance.mapViewManager = getRouteSource();
    // The first inject builds the RideSubscriptionManager, and any later inject on this component
    // receives that same instance.
    instance.scheduledRideGrpcController = this.grpcHandlerProvider.get();
    return instance;
  }

  /**
   * Looks up Moshi on each get() with a null check. In this class it is only an input to
   * RideEventRepositoryFactory.
   */
  public static class SchedulerProvider implements Provider<Moshi> {
    public final AppComponent appComponent;

    public SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Moshi get() {
      Moshi scheduler = appComponent.getScheduler();
      Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
      return scheduler;
    }
  }

  /**
   * Looks up the app Context on each get(). It is passed only to RideEventRepositoryFactory here.
   */
  public static class ContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.getContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Looks up RiderCrypto on each get(). It is passed only to RideEventRepositoryFactory here.
   */
  public static class ReserveProvider implements Provider<RiderCrypto> {
    public final AppComponent appComponent;

    public ReserveProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RiderCrypto get() {
      RiderCrypto crypto = appComponent.getCrypto();
      Preconditions.checkNotNull(crypto, "Cannot return null from a non-@Nullable component method");
      return crypto;
    }
  }

  /**
   * Looks up the PreferencesStore on each get(). RideDataFactory reads it once when the cached
   * manager is built.
   */
  public static class PrefsProvider implements Provider<PreferencesStore> {
    public final AppComponent appComponent;

    public PrefsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesStore get() {
      PreferencesStore riderState = appComponent.getRiderState();
      Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
      return riderState;
    }
  }

  /**
   * Reads the parent's LifecycleEventSource through getImageLoader, the same value the component's
   * getImageLoader returns.
   */
  public static class ActivityLifecycleProvider implements Provider<LifecycleEventSource> {
    public final MainViewBuilder.MainParent parentComponent;

    public ActivityLifecycleProvider(MainViewBuilder.MainParent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public LifecycleEventSource get() {
      LifecycleEventSource lifecycleEventSource = parentComponent.getImageLoader();
      Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
      return lifecycleEventSource;
    }
  }
}
