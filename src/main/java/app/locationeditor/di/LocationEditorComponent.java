package app.locationeditor.di;

import android.app.Activity;
import android.content.Context;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.lifecycle.LifecycleEventSource;
import app.data.DataRelay;
import app.rx.holders.DataSource;
import app.rider.placesearch.PlaceSearchInteractor;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.api.RiderState;

import java.util.List;

import kr.co.talvatix.tada.rider.root.main.RouteLocation;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView;

import z0.c.a.t.j;

/**
 * Serves as the LocationEditorListener for the editor's children. Most getters forward to
 * parentComponent and fetch the value again on every call; nothing is cached here.
 */
@SuppressWarnings("unchecked")
public final class LocationEditorComponent implements LocationEditorBuilder.LocationEditorListener {
  public final LocationEditorBuilder.InitParams initParams;

  public final AppComponent appComponent;

  public final PlaceSearchState placeSearchState;

  /**
   * Supplies every forwarded getter, as well as the loading controller, context, route stream and
   * listener injected into the presenter.
   */
  public final LocationEditorBuilder.ParentComponent parentComponent;

  public c1.a.a<LocationEditorBuilder.LocationEditorListener> listenerProvider;

  public c1.a.a<LocationEditorView> viewProvider;

  public c1.a.a<LocationEditorPresenter> presenterProvider;

  public c1.a.a<LocationEditorRouter> routerProvider;

  public c1.a.a<LocationEditorBuilder.LocationEditorRouterHolder> routerHolderProvider;

  public c1.a.a<PlaceSearchInteractor.ResultListener> resultListenerProvider;

  public LocationEditorComponent(
      AppComponent appComponent,
      LocationEditorBuilder.ParentComponent parentComponent,
      LocationEditorPresenter presenter,
      PlaceSearchState placeSearchState,
      LocationEditorView view,
      LocationEditorBuilder.InitParams initParams,
      LocationEditorComponentBuilder builder) {
    this.placeSearchState = placeSearchState;
    this.parentComponent = parentComponent;
    this.initParams = initParams;
    this.appComponent = appComponent;
    initialize(presenter, view);
  }

  @SuppressWarnings("unchecked")
  private void initialize(LocationEditorPresenter presenter, LocationEditorView view) {

    // Presenter injection and searchStream() both take the holder from this provider; the factory
    // itself creates a new holder on each get().
    this.routerHolderProvider = a1.b.a.b(LocationEditorStateFactory.InstanceHolder.INSTANCE);

    this.listenerProvider = a1.b.c.a(this);

    this.viewProvider = a1.b.c.a(view);

    this.presenterProvider = a1.b.c.a(presenter);

    // Uses the listener, view and presenter providers, so those three must be assigned before
    // this.
    this.routerProvider =
        a1.b.a.b(
            new LocationEditorRouterFactory(
                this.listenerProvider, this.viewProvider, this.presenterProvider));

    // Built from presenterProvider, so it must follow that assignment.
    this.resultListenerProvider = a1.b.a.b(new LocationEditorInteractorFactory(presenterProvider));
  }

  @Override
  public app.map.overlay.MapLifecycleBinder getMapLifecycleBinder() {
    app.map.overlay.MapLifecycleBinder mapLifecycleBinder = parentComponent.getMapLifecycleBinder();
    j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
      getScreenStackNavigator() {
    app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator screenStackNavigator =
        parentComponent.getScreenStackNavigator();
    j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public app.alert.AlertDialogFactory getAlertDialogFactory() {
    app.alert.AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
    j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public app.ui.Callback getCallback() {
    app.ui.Callback callback = parentComponent.getCallback();
    j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  /**
   * Any target other than a PlaceSearchState fails the cast with ClassCastException. Only
   * initParams is set.
   */
  public void injectPlaceSearchState(Object target) {
    setInitParams((PlaceSearchState) target);
  }

  private PlaceSearchState setInitParams(PlaceSearchState o) {
    o.initParams = this.initParams;
    return o;
  }

  @Override
  public void J(z0.k.a.a.g target) {
    injectLocationEditorPresenter((LocationEditorPresenter) target);
  }

  /**
   * The constructor supplies placeSearchState and initParams directly. The other fields come from
   * parentComponent or appComponent and go through j.J before assignment.
   */
  private LocationEditorPresenter injectLocationEditorPresenter(LocationEditorPresenter o) {
    o.placeSearchState = this.placeSearchState;
    LoadingController loadingController = parentComponent.getLoadingController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    o.loadingController = loadingController;
    Context context = parentComponent.getContext();
    j.J(context, "Cannot return null from a non-@Nullable component method");
    o.context = context;
    o.initParams = this.initParams;
    // The presenter's routeStream is the DataRelay returned by the parent's locationsStream().
    DataRelay<List<RouteLocation>> routeStream = parentComponent.locationsStream();
    j.J(routeStream, "Cannot return null from a non-@Nullable component method");
    o.routeStream = routeStream;
    LocationEditorPresenter.Listener listener = parentComponent.parentListener();
    j.J(listener, "Cannot return null from a non-@Nullable component method");
    o.listener = listener;
    // Unlike the other fields, this one is not passed through j.J here. It uses the same provider
    // that searchStream() reads.
    o.placeSearchRequestUpdater = routerHolderProvider.get();
    RiderState riderState = appComponent.getRiderState();
    j.J(riderState, "Cannot return null from a non-@Nullable component method");
    // RiderState is stored in the presenter's prefs field.
    o.prefs = riderState;
    RiderRepository riderRepository = appComponent.getRiderRepository();
    j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
    o.apiController = riderRepository;
    return o;
  }

  @Override
  public app.di.BoolCombiner getBoolCombiner() {
    app.di.BoolCombiner boolCombiner = parentComponent.getBoolCombiner();
    j.J(boolCombiner, "Cannot return null from a non-@Nullable component method");
    return boolCombiner;
  }

  @Override
  public app.location.settings.SettingsResolver getSettingsResolver() {
    app.location.settings.SettingsResolver settingsResolver =
        parentComponent.getSettingsResolver();
    j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public app.rider.main.AddressedLocationStream getAddressedLocationStream() {
    app.rider.main.AddressedLocationStream addressedLocationStream =
        parentComponent.getAddressedLocationStream();
    j.J(addressedLocationStream, "Cannot return null from a non-@Nullable component method");
    return addressedLocationStream;
  }

  @Override
  public LoadingController getLoadingController() {
    LoadingController loadingController = parentComponent.getLoadingController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context getContext() {
    Context context = parentComponent.getContext();
    j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public app.rib.detach.ViewDetacher getViewDetacher() {
    app.rib.detach.ViewDetacher viewDetacher = parentComponent.getViewDetacher();
    j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> getEventStream() {
    io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> eventStream = parentComponent.getEventStream();
    j.J(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public app.screen.transition.ScreenStackContract getScreenStackContract() {
    app.screen.transition.ScreenStackContract screenStackContract =
        parentComponent.getScreenStackContract();
    j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public LifecycleEventSource getLifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.getLifecycleEventSource();
    j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public app.permission.request.PermissionRequester getPermissionRequester() {
    app.permission.request.PermissionRequester permissionRequester =
        parentComponent.getPermissionRequester();
    j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public app.core.ActivityResultHelper getActivityResultHelper() {
    app.core.ActivityResultHelper activityResultHelper = parentComponent.getActivityResultHelper();
    j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public DataSource<PlaceSearchInteractor.SearchRequest> searchStream() {
    return routerHolderProvider.get();
  }

  @Override
  public PlaceSearchInteractor.ResultListener getResultListener() {
    return resultListenerProvider.get();
  }

  @Override
  public KeyboardHeightProvider getKeyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.getKeyboardHeightProvider();
    j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public app.core.ActivityRef getActivityRef() {
    app.core.ActivityRef activityRef = parentComponent.getActivityRef();
    j.J(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ApiErrorHandler getApiErrorHandler() {
    ApiErrorHandler apiErrorHandler = parentComponent.getApiErrorHandler();
    j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }
}
