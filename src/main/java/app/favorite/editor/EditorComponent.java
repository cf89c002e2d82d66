/*
 * Wires the favorite-place editor screen. The constructor stores the presenter, parent, app
 * component, init data and route-location holder it is given, then builds providers. The view, the
 * interactor and this component are wrapped as fixed instances. The router, the three listener
 * callbacks and the map view are memoized with DoubleCheck, so each is created once on first
 * request. inject() fills the interactor's fields from the parent, the app component and the init
 * data. Other methods return the memoized objects or forward to parentComponent, throwing
 * NullPointerException when the parent returns null.
 */
package app.favorite.editor;

import android.app.Activity;
import android.content.Context;

import app.rider.main.MainViewBuilder.AddressedLocationStream;
import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.di.BoolCombiner;
import app.favorite.editor.EditorBuilder.CabComponent;
import app.favorite.editor.EditorBuilder.InteractorListener;
import app.favorite.editor.EditorBuilder.ParentComponent;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.locationeditor.di.LocationEditorListener;
import app.branero.di.MapPickerListener;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.rx.holders.DataHolder;
import app.screen.transition.ScreenStackContract;
import app.singleinput.di.SingleInputFormListener;
import app.ui.Callback;


import java.util.List;

import kr.co.talvatix.tada.rider.root.main.RouteLocation;
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


/**
 * As the CabComponent, this object gives child screens both the parent's dependencies and the
 * editor's own map-picker, name-input, location-editor and map-pointer listeners.
 */
public final class EditorComponent implements CabComponent {

  public final EditorPresenter scope;

  public final ParentComponent parentComponent;

  public final AppComponent appComponent;

  /**
   * Held as InteractorListener but cast to FavoritePlaceEditorBuilder.InitParams in inject(), so a
   * non-null value must be an InitParams instance.
   */
  public final InteractorListener placeData;

  /**
   * Returned as is by locationsStream(). The constructor takes a raw DataHolder, so the element
   * type is not checked when the holder is stored.
   */
  public final DataHolder<List<RouteLocation>> routeLocations;

  public Provider<CabComponent> componentProvider;

  public Provider<FavoritePlaceEditorView> viewProvider;

  public Provider<FavoritePlaceEditorInteractor> interactorProvider;

  public Provider<FavoritePlaceEditorRouter> routerProvider;

  /**
   * Each of these four providers is memoized: the first get() creates the object and later calls
   * return it, so the component hands out one instance of each.
   */
  public Provider<LocationEditorListener> locationEditorListenerProvider;

  public Provider<SingleInputFormListener> placeStoreProvider;

  public Provider<MapPickerListener> placeHandlerProvider;

  public Provider<MapPointerListener> mapViewProvider;

  public EditorComponent(
      AppComponent appComponent,
      ParentComponent parentComponent,
      FavoritePlaceEditorInteractor favoritePlaceEditorInteractor, EditorPresenter scope,
      FavoritePlaceEditorView view,
      InteractorListener placeData,
      DataHolder routeLocations,
      EditorModule module) {
    this.scope = scope;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.placeData = placeData;
    this.routeLocations = routeLocations;

    // Lets the router factory receive this component as its CabComponent.
    this.componentProvider = InstanceFactory.create(this);

    this.viewProvider = InstanceFactory.create(view);

    this.interactorProvider = InstanceFactory.create(favoritePlaceEditorInteractor);

    // Built after the view and interactor providers because this factory and the ones below keep
    // references to them; no factory runs until its first get().
    this.routerProvider = DoubleCheck.provider(
        new EditorRouterFactory(componentProvider, viewProvider, interactorProvider));

    // The three listener factories each create an inner-class instance bound to the one interactor
    // passed to this constructor.
    this.locationEditorListenerProvider = DoubleCheck.provider(
        new EditorLocationEditorListenerFactory(interactorProvider));

    this.placeStoreProvider = DoubleCheck.provider(new EditorNameInputListenerFactory(interactorProvider));

    this.placeHandlerProvider = DoubleCheck.provider(
        new EditorMapPickerListenerFactory(interactorProvider));

    // The map pointer listener is the view's map view, read from the view the first time it is
    // requested.
    this.mapViewProvider = DoubleCheck.provider(new EditorMapViewFactory(viewProvider));
  }

  /**
   * Returns the stored holder reference itself, so every caller shares the one DataHolder passed
   * to the constructor.
   */
  @Override
  public DataHolder<List<RouteLocation>> locationsStream() {
    return routeLocations;
  }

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
   * Casts to FavoritePlaceEditorInteractor; another Interactor type throws ClassCastException
   * before any field is set.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor baseInteractor) {
    FavoritePlaceEditorInteractor interactor = (FavoritePlaceEditorInteractor) baseInteractor;
    interactor.presenter = scope;
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    interactor.loadingViewController = loadingController;
    // These dependencies are only checked for null; the interactor does not keep them.
    Preconditions.checkNotNull(parentComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(parentComponent.getEventStream(),
        "Cannot return null from a non-@Nullable component method");
    // Fields are assigned as each value is checked, so a null from a later source throws after
    // earlier fields are set. Example: a null route source leaves presenter,
    // loadingViewController, apiController, apiOnError and context assigned, but mapViewManager
    // and initParams unset.
    RideContext riderRepository = appComponent.getRiderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    interactor.apiController = riderRepository;
    ThrowableCallback locationPolicy = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
    interactor.apiOnError = locationPolicy;
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    interactor.context = context;
    MapLifecycleBinder routeSource = parentComponent.getRouteSource();
    Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
    // The parent's getRouteSource value becomes the interactor's mapViewManager.
    interactor.mapViewManager = routeSource;
    // No null check here: a null placeData is stored as null, while a non-null value of another
    // type throws ClassCastException.
    interactor.initParams = (FavoritePlaceEditorBuilder.InitParams) placeData;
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

  /**
   * Returns the memoized MapPickerCallback; the first call creates it through
   * EditorMapPickerListenerFactory.
   */
  @Override
  public MapPickerListener getMapPickerListener() {
    return placeHandlerProvider.get();
  }

  /**
   * Returns the memoized NameInputListener created by EditorNameInputListenerFactory, not a value
   * from the parent.
   */
  @Override
  public SingleInputFormListener getListener() {
    return placeStoreProvider.get();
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

  /**
   * Forwarders like this one ask the parent on every call and throw NullPointerException with the
   * message if it returns null; values are not cached.
   */
  @Override
  public AddressedLocationStream getLocationEditorBuilder() {
    AddressedLocationStream locationEditorBuilder = parentComponent.getLocationEditorBuilder();
    Preconditions.checkNotNull(locationEditorBuilder, "Cannot return null from a non-@Nullable component method");
    return locationEditorBuilder;
  }

  /**
   * Returns the view's RiderMapView as a MapPointerListener; the view is asked for it only on the
   * first request.
   */
  @Override
  public MapPointerListener getCabRequestDependency() {
    return mapViewProvider.get();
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
   * Hands back the parent's Observable itself, with no operators added.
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

  /**
   * Memoized LocationEditorCallback bound to the interactor; repeated calls return the same
   * instance.
   */
  @Override
  public LocationEditorListener getParentListener() {
    return locationEditorListenerProvider.get();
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
   * Last forwarder. A parent that returns a new object per call yields a new object here too.
   */
  @Override
  public ActivityRef getSessionManager() {
    ActivityRef sessionManager = parentComponent.getSessionManager();
    Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
    return sessionManager;
  }
}
