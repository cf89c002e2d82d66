/*
 * Wires the favorite-place deleter screen. The constructor wraps the given view, the interactor
 * and this component itself in providers, and builds one lazily created router from them. inject()
 * fills the interactor's presenter, loading controller and preferences fields. Every other method
 * forwards a request to the parent component. Forwarded values are not cached: each call asks the
 * parent again and throws NullPointerException if it answers null.
 */
package app.favorite.deleter;

import android.app.Activity;
import android.content.Context;

import app.rider.main.MainViewBuilder.AddressedLocationStream;
import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.di.BoolCombiner;
import app.favorite.deleter.FavoritePlaceDeleterBuilder.DeleterHolder;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;


import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * Serves as the ParentComponent handed to its own router, so anything below the deleter reaches
 * the parent's dependencies through these forwarding methods.
 */
public final class DeleterComponent implements FavoritePlaceDeleterBuilder.ParentComponent {

  /**
   * Presenter assigned to the interactor in inject(); every inject call gives out this same
   * instance.
   */
  public final DeleterPresenter scope;

  /**
   * Source of every forwarded dependency and of the loading controller given to the interactor.
   */
  public final FavoritePlaceDeleterBuilder.DeleterComponent parentComponent;

  /**
   * Read only in inject(), for the preferences store given to the interactor.
   */
  public final AppComponent appComponent;

  public Provider<FavoritePlaceDeleterBuilder.ParentComponent> componentProvider;

  public Provider<FavoritePlaceDeleterView> viewProvider;

  public Provider<FavoritePlaceDeleterInteractor> interactorProvider;

  /**
   * Memoized by DoubleCheck: the first get() builds the router through DeleterRouterFactory, and
   * every later get() returns that same router.
   */
  public Provider<FavoritePlaceDeleterRouter> routerProvider;

  public DeleterComponent(
      AppComponent appComponent,
      FavoritePlaceDeleterBuilder.DeleterComponent parentComponent,
      FavoritePlaceDeleterInteractor favoritePlaceDeleterInteractor, DeleterPresenter scope,
      FavoritePlaceDeleterView view,
      DeleterDismisser listener,
      DeleterHolder module) {
    this.scope = scope;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;

    // Wrapping this lets the router factory take the component like any other provider, so the
    // router receives this object as its ParentComponent.
    this.componentProvider = InstanceFactory.create(this);

    this.viewProvider = InstanceFactory.create(view);

    this.interactorProvider = InstanceFactory.create(favoritePlaceDeleterInteractor);

    // Must come after the three providers above, because the factory keeps references to them.
    // DoubleCheck defers the build, so the factory's get() runs on the first routerProvider.get(),
    // not here. Example: two calls to routerProvider.get() construct one
    // FavoritePlaceDeleterRouter and return it twice.
    this.routerProvider = DoubleCheck.provider(
        new DeleterRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  /**
   * Each forwarding method follows the same pattern. It asks parentComponent, throws
   * NullPointerException with the message if the answer is null, and otherwise returns the value
   * unchanged.
   */
  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder routeSource = parentComponent.getRouteSource();
    Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
    return routeSource;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
    return markerStyle;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
    Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
    return placeRepository;
  }

  @Override
  public Callback getPreferences() {
    Callback preferences = parentComponent.getPreferences();
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  /**
   * Expects a FavoritePlaceDeleterInteractor; any other Interactor subtype fails the cast with
   * ClassCastException before any field is set.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor baseInteractor) {
    FavoritePlaceDeleterInteractor interactor = (FavoritePlaceDeleterInteractor) baseInteractor;
    interactor.presenter = scope;
    // The interactor's loading controller is the value the parent exposes as getCameraController,
    // the same one getCameraController() here returns.
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    interactor.loadingViewController = loadingController;
    // Fields are set in order, so a null rider state throws after presenter and
    // loadingViewController are already assigned, leaving the interactor partly filled.
    PreferencesStore riderState = appComponent.getRiderState();
    Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
    interactor.prefs = riderState;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback locationPolicy = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
    return locationPolicy;
  }

  @Override
  public BoolCombiner getRouter() {
    BoolCombiner router = parentComponent.getRouter();
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable component method");
    return router;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver trackingRegistry = parentComponent.getTrackingRegistry();
    Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
    return trackingRegistry;
  }

  @Override
  public AddressedLocationStream getListener() {
    AddressedLocationStream locationEditorBuilder = parentComponent.getListener();
    Preconditions.checkNotNull(locationEditorBuilder, "Cannot return null from a non-@Nullable component method");
    return locationEditorBuilder;
  }

  @Override
  public LoadingController getCameraController() {
    LoadingController cameraController = parentComponent.getCameraController();
    Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
    return cameraController;
  }

  @Override
  public Context getContext() {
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

  /**
   * Returns the parent's Observable itself with no operators added, so subscribers here see
   * exactly what the parent's stream emits.
   */
  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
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

  /**
   * Last of the forwarders. Like the others it adds no caching, so a parent that returns a new
   * object per call yields a new object here too.
   */
  @Override
  public ActivityRef getSessionManager() {
    ActivityRef sessionManager = parentComponent.getSessionManager();
    Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
    return sessionManager;
  }
}
