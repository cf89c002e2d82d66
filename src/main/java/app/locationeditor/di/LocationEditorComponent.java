/*
 * Wires the location editor screen. The constructor stores the app component, the parent
 * component, the presenter's place search state and the init params; initialize then builds
 * providers for the view, the presenter, the component itself and three cached objects: the
 * router, a request holder and a place-search result listener. Nearly every interface getter
 * forwards to parentComponent and throws NullPointerException rather than return a null. The
 * inject methods fill the presenter's fields and the place search state's initParams. The
 * presenter and searchStream callers share one holder instance, which links the presenter to place
 * search.
 */
package app.locationeditor.di;

import android.app.Activity;
import android.content.Context;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.lifecycle.LifecycleEventSource;
import app.rx.holders.DataHolder;
import app.rx.holders.DataSource;
import app.rider.placesearch.PlaceSearchInteractor;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import java.util.List;

import kr.co.talvatix.tada.rider.root.main.RouteLocation;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


@SuppressWarnings("unchecked")
public final class LocationEditorComponent implements LocationEditorBuilder.LocationEditorListener {
  public final LocationEditorBuilder.InitParams initParams;

  public final AppComponent appComponent;

  /**
   * Given to the constructor and copied by reference into the presenter's placeSearchState field
   * during injection.
   */
  public final PlaceSearchState placeSearchState;

  /**
   * Source of most forwarded getters and of the presenter's loading controller, context, route
   * stream and listener.
   */
  public final LocationEditorBuilder.ParentComponent parentComponent;

  public Provider<LocationEditorBuilder.LocationEditorListener> listenerProvider;

  public Provider<LocationEditorView> viewProvider;

  public Provider<LocationEditorPresenter> presenterProvider;

  public Provider<LocationEditorRouter> routerProvider;

  /**
   * Wraps the holder factory in DoubleCheck, so this component has exactly one
   * LocationEditorRouterHolder for as long as it lives.
   */
  public Provider<LocationEditorBuilder.LocationEditorRouterHolder> routerHolderProvider;

  /**
   * Cached so that getResultListener always returns the same listener, which is bound to the
   * constructor's presenter.
   */
  public Provider<PlaceSearchInteractor.ResultListener> resultListenerProvider;

  public LocationEditorComponent(
      AppComponent appComponent,
      LocationEditorBuilder.ParentComponent parentComponent,
      LocationEditorPresenter presenter,
      PlaceSearchState placeSearchState,
      LocationEditorView view,
      LocationEditorBuilder.InitParams initParams) {
    this.placeSearchState = placeSearchState;
    this.parentComponent = parentComponent;
    this.initParams = initParams;
    this.appComponent = appComponent;
    // Must come after the field assignments. injectLocationEditorPresenter and searchStream read
    // routerHolderProvider, which exists only once initialize has run.
    initialize(presenter, view);
  }

  @SuppressWarnings("unchecked")
  private void initialize(LocationEditorPresenter presenter, LocationEditorView view) {

    // DoubleCheck caches the first holder the shared factory makes; the factory itself is a single
    // static instance, but each component still gets its own holder.
    this.routerHolderProvider = DoubleCheck.provider(LocationEditorStateFactory.InstanceHolder.INSTANCE);

    // The component itself is the LocationEditorListener handed to the router as its component.
    this.listenerProvider = InstanceFactory.create(this);

    this.viewProvider = InstanceFactory.create(view);

    this.presenterProvider = InstanceFactory.create(presenter);

    // The router is built on the first get and cached. Its factory reads the three instance
    // providers above, so they must be set before any call.
    this.routerProvider =
        DoubleCheck.provider(
            new LocationEditorRouterFactory(
                this.listenerProvider, this.viewProvider, this.presenterProvider));

    // The factory calls presenter.new PlaceSearchResultListener(), so the cached listener is an
    // inner object of the constructor's presenter.
    this.resultListenerProvider = DoubleCheck.provider(new LocationEditorInteractorFactory(presenterProvider));
  }

  @Override
  public app.map.overlay.MapLifecycleBinder getMapLifecycleBinder() {
    // Each forwarded getter returns parentComponent's value unchanged; a null aborts with
    // NullPointerException carrying the message below.
    app.map.overlay.MapLifecycleBinder mapLifecycleBinder = parentComponent.getMapLifecycleBinder();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator
      getScreenStackNavigator() {
    app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator screenStackNavigator =
        parentComponent.getScreenStackNavigator();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public app.alert.AlertDialogFactory getAlertDialogFactory() {
    app.alert.AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public app.ui.Callback getCallback() {
    app.ui.Callback callback = parentComponent.getCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  public void inject(PlaceSearchState target) {
    // The typed overload delegates to the Object version, which does the cast.
    injectPlaceSearchState(target);
  }

  public void injectPlaceSearchState(Object target) {
    // A target that is not a PlaceSearchState throws ClassCastException here. A null target passes
    // the cast and then fails with NullPointerException when initParams is assigned.
    setInitParams((PlaceSearchState) target);
  }

  private PlaceSearchState setInitParams(PlaceSearchState o) {
    // Only initParams is set; the place search state's other fields are left unchanged.
    o.initParams = this.initParams;
    return o;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor target) {
    // Any Interactor other than a LocationEditorPresenter fails this cast with ClassCastException
    // before any field is set.
    injectLocationEditorPresenter((LocationEditorPresenter) target);
  }

  private LocationEditorPresenter injectLocationEditorPresenter(LocationEditorPresenter o) {
    // Fields are assigned in order with a null check before each looked-up value. A null from
    // parentComponent or appComponent throws partway through, leaving the earlier fields set.
    o.placeSearchState = this.placeSearchState;
    LoadingController loadingController = parentComponent.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    o.loadingController = loadingController;
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    o.context = context;
    o.initParams = this.initParams;
    // The route stream is a DataHolder of the current RouteLocation list, taken from
    // parentComponent.locationsStream().
    DataHolder<List<RouteLocation>> routeStream = parentComponent.locationsStream();
    Preconditions.checkNotNull(routeStream, "Cannot return null from a non-@Nullable component method");
    o.routeStream = routeStream;
    LocationEditorPresenter.LocationEditorListener listener = parentComponent.parentListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    o.listener = listener;
    // This is the same cached holder that searchStream returns, so the presenter and place-search
    // readers share one object.
    o.placeSearchRequestUpdater = routerHolderProvider.get();
    PreferencesStore riderState = appComponent.getRiderState();
    Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
    // PreferencesStore is stored in the presenter's prefs field.
    o.prefs = riderState;
    // Prefs and the ride context come from appComponent, not from parentComponent.
    RideContext riderRepository = appComponent.getRiderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    o.apiController = riderRepository;
    return o;
  }

  @Override
  public app.di.BoolCombiner getBoolCombiner() {
    app.di.BoolCombiner boolCombiner = parentComponent.getBoolCombiner();
    Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
    return boolCombiner;
  }

  @Override
  public app.location.settings.SettingsResolver getSettingsResolver() {
    app.location.settings.SettingsResolver settingsResolver =
        parentComponent.getSettingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public app.rider.main.MainViewBuilder.AddressedLocationStream getAddressedLocationStream() {
    app.rider.main.MainViewBuilder.AddressedLocationStream addressedLocationStream =
        parentComponent.getAddressedLocationStream();
    Preconditions.checkNotNull(addressedLocationStream, "Cannot return null from a non-@Nullable component method");
    return addressedLocationStream;
  }

  @Override
  public LoadingController getLoadingController() {
    // Same lookup as in injectLocationEditorPresenter, so the presenter and callers of this getter
    // receive the same object parentComponent returns.
    LoadingController loadingController = parentComponent.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context getContext() {
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public app.rib.detach.ViewDetacher getViewDetacher() {
    app.rib.detach.ViewDetacher viewDetacher = parentComponent.getViewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public app.screen.transition.ScreenStackContract getScreenStackContract() {
    app.screen.transition.ScreenStackContract screenStackContract =
        parentComponent.getScreenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public LifecycleEventSource getLifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.getLifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public app.permission.request.PermissionRequester getPermissionRequester() {
    app.permission.request.PermissionRequester permissionRequester =
        parentComponent.getPermissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public app.core.ActivityResultHelper getActivityResultHelper() {
    app.core.ActivityResultHelper activityResultHelper = parentComponent.getActivityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  /** The addressed location stream, under the name place search and the favorites read it by. */
  @Override
  public app.rider.main.MainViewBuilder.AddressedLocationStream getFlowDependency() {
    // Delegates to getAddressedLocationStream, so it has the same parent lookup and the same null
    // check.
    return getAddressedLocationStream();
  }

  @Override
  public DataSource<PlaceSearchInteractor.Request> searchStream() {
    // Returns the shared holder typed as a DataSource of place-search requests, so a first call
    // here also creates the holder the presenter later gets.
    return routerHolderProvider.get();
  }

  @Override
  public PlaceSearchInteractor.ResultListener getResultListener() {
    // The first call builds the listener through presenterProvider; later calls return the cached
    // instance.
    return resultListenerProvider.get();
  }

  @Override
  public KeyboardHeightProvider getKeyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.getKeyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public app.core.ActivityRef getActivityRef() {
    app.core.ActivityRef activityRef = parentComponent.getActivityRef();
    Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ThrowableCallback getApiErrorHandler() {
    ThrowableCallback apiErrorHandler = parentComponent.getApiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }
}
