/*
 * Wires one BraneRo screen. The constructor stores the app component, the dependencies, the
 * presenter and the init params, then initialize wraps the component itself, the view and the
 * interactor in providers and builds a cached router provider from them. inject fills the
 * interactor's fields: it copies the presenter and the init params and pulls each service from
 * either dependencies or appComponent, throwing NullPointerException at the first null. getRouter
 * builds the router lazily, so the router only ever sees a fully constructed component.
 */
package app.branero.di;

import app.codeform.input.LoadingController;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.map.base.MapController;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


@SuppressWarnings("unchecked")
public final class BraneRoComponent implements BraneRoBuilder.BuilderParent {
  public final BraneRoBuilder.InitParams listener;

  public final AppComponent appComponent;

  /**
   * Holds the BraneRoPresenter passed to the constructor; injectBraneRoInteractor assigns it to
   * the interactor's presenter field.
   */
  public final BraneRoPresenter parentComponent;

  public Provider<BraneRoBuilder.BuilderParent> parentProvider;

  public final BraneRoBuilder.Dependencies dependencies;

  public Provider<BraneRoView> viewProvider;

  public Provider<BraneRoInteractor> interactorProvider;

  public Provider<BraneRoRouter> routerProvider;

  public BraneRoComponent(
      AppComponent appComponent,
      BraneRoBuilder.Dependencies dependencies,
      BraneRoInteractor interactor,
      BraneRoPresenter parentComponent,
      BraneRoView view,
      BraneRoBuilder.InitParams listener,
      BraneRoComponentBuilder builder) {
    this.parentComponent = parentComponent;
    this.dependencies = dependencies;
    this.listener = listener;
    this.appComponent = appComponent;
    // Runs after every final field is set. The providers built there only wrap values, and the
    // router is made later, inside getRouter.
    initialize(interactor, view);
  }

  @SuppressWarnings("unchecked")
  private void initialize(BraneRoInteractor interactor, BraneRoView view) {

    // The component itself is the BuilderParent that the router receives; this provider hands back
    // this same object on every get.
    this.parentProvider = InstanceFactory.create(this);

    this.viewProvider = InstanceFactory.create(view);

    this.interactorProvider = InstanceFactory.create(interactor);

    // DoubleCheck caches the first router that BraneRoRouterFactory makes, so every later
    // getRouter call returns that same instance, even across threads.
    this.routerProvider =
        DoubleCheck.provider(
            new BraneRoRouterFactory(
                this.parentProvider, this.viewProvider, this.interactorProvider));
  }

  /** Sets the presenter's injected fields, as injectPresenter. */
  public void injectFields(BraneRoPresenter presenter) {
    injectPresenter(presenter);
  }

  /** The router of this graph, made on the first call. */
  public BraneRoRouter getRouter() {
    return routerProvider.get();
  }

  @Override
  public app.rib.detach.ViewDetacher getViewDetacher() {
    // The ViewDetacher comes from dependencies.getDeviceInfo(); if that is null, a
    // NullPointerException with the message below is thrown instead of a null being returned.
    app.rib.detach.ViewDetacher viewDetacher = dependencies.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public app.screen.transition.ScreenStackContract getScreenStackContract() {
    app.screen.transition.ScreenStackContract screenStackContract =
        dependencies.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  /**
   * Any target other than a BraneRoPresenter fails the cast with ClassCastException.
   * Only initParams is set here.
   */
  public void injectPresenter(Object target) {
    setInitParams((BraneRoPresenter) target);
  }

  /**
   * Returns its argument so the call can be chained; injectPresenter ignores the result.
   */
  private BraneRoPresenter setInitParams(BraneRoPresenter o) {
    o.initParams = this.listener;
    return o;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor target) {
    // Any Interactor that is not a BraneRoInteractor fails this cast with ClassCastException
    // before any field is set.
    injectBraneRoInteractor((BraneRoInteractor) target);
  }

  private BraneRoInteractor injectBraneRoInteractor(
      BraneRoInteractor o) {
    // Fields are set in order and each service is null-checked before it is assigned. A null from
    // dependencies or appComponent therefore throws NullPointerException partway, leaving the
    // fields above it already set.
    o.presenter = parentComponent;
    // Sources alternate: the loading controller, error handler, map listener, GPS stream and
    // map-picker listener come from dependencies, while the ride context, location and sensor
    // sources come from appComponent.
    LoadingController loadingController = dependencies.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    o.loadingViewController = loadingController;
    o.initParams = this.listener;
    RideContext riderRepository = appComponent.getRiderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    o.apiController = riderRepository;
    LocationRepository locationRepository = appComponent.getLocationRepository();
    Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable component method");
    o.locationController = locationRepository;
    ThrowableCallback apiErrorHandler = dependencies.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    o.apiOnError = apiErrorHandler;
    app.map.overlay.MapPointerListener mapController = dependencies.getCabRequestDependency();
    Preconditions.checkNotNull(mapController, "Cannot return null from a non-@Nullable component method");
    o.map = mapController;
    BoolCombiner boolCombiner = dependencies.getRideRequestRouter();
    Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
    o.gpsAvailabilityStream = boolCombiner;
    SensorSource sensorSource = appComponent.getSensorSource();
    Preconditions.checkNotNull(sensorSource, "Cannot return null from a non-@Nullable component method");
    o.sensorController = sensorSource;
    BraneRoInteractor.MapPickerListener mapPickerListener = dependencies.getMapPickerListener();
    Preconditions.checkNotNull(mapPickerListener, "Cannot return null from a non-@Nullable component method");
    o.listener = mapPickerListener;
    return o;
  }
}
