package app.branero.di;

import app.codeform.input.LoadingController;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.map.base.MapController;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;

import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoView;

import z0.c.a.t.j;

@SuppressWarnings("unchecked")
public final class BraneRoComponent implements BraneRoBuilder.BuilderParent {
  public final BraneRoBuilder.InitParams listener;

  public final AppComponent appComponent;

  public final BraneRoPresenter parentComponent;

  public c1.a.a<BraneRoBuilder.BuilderParent> parentProvider;

  public final BraneRoBuilder.Dependencies dependencies;

  public c1.a.a<BraneRoView> viewProvider;

  public c1.a.a<BraneRoInteractor> interactorProvider;

  public c1.a.a<BraneRoRouter> routerProvider;

  /**
   * The constructor only stores what it is given; initialize() must run last because the router
   * factory it builds reads the providers that it sets up.
   */
  public BraneRoComponent(
      AppComponent appComponent,
      BraneRoBuilder.Dependencies dependencies,
      BraneRoInteractor interactor,
      BraneRoPresenter parentComponent,
      BraneRoView view,
      BraneRoBuilder.InitParams listener,
      BraneRoComponentBuilder builder) {
    // parentComponent is the presenter passed in; injection into the interactor assigns it as the
    // interactor's presenter.
    this.parentComponent = parentComponent;
    this.dependencies = dependencies;
    this.listener = listener;
    this.appComponent = appComponent;
    initialize(interactor, view);
  }

  @SuppressWarnings("unchecked")
  private void initialize(BraneRoInteractor interactor, BraneRoView view) {

    // Wrapping this component lets the router receive the component itself as its BuilderParent.
    this.parentProvider = a1.b.c.a(this);

    this.viewProvider = a1.b.c.a(view);

    this.interactorProvider = a1.b.c.a(interactor);

    // The router factory takes the three providers assigned just above, so they must be set first;
    // a factory built before them would capture null fields.
    this.routerProvider =
        a1.b.a.b(
            new BraneRoRouterFactory(
                this.parentProvider, this.viewProvider, this.interactorProvider));
  }

  @Override
  public app.rib.detach.ViewDetacher getViewDetacher() {
    // The method is not @Nullable, so the dependency's result goes through j.J with the non-null
    // message before it is returned.
    app.rib.detach.ViewDetacher viewDetacher = dependencies.getViewDetacher();
    j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public app.screen.transition.ScreenStackContract getScreenStackContract() {
    app.screen.transition.ScreenStackContract screenStackContract =
        dependencies.getScreenStackContract();
    j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  /**
   * Any target other than a BraneRoPresenter fails the cast with ClassCastException.
   * Only initParams is set here.
   */
  public void injectPresenter(Object target) {
    setInitParams((BraneRoPresenter) target);
  }

  private BraneRoPresenter setInitParams(BraneRoPresenter o) {
    // The presenter and the interactor are given the same InitParams instance held in listener.
    o.initParams = this.listener;
    return o;
  }

  @Override
  public void J(z0.k.a.a.g target) {
    injectBraneRoInteractor((BraneRoInteractor) target);
  }

  /**
   * Fills every dependency field of the interactor. Each value fetched from dependencies or
   * appComponent goes through j.J before it is assigned; the presenter and initParams are stored
   * directly.
   */
  private BraneRoInteractor injectBraneRoInteractor(
      BraneRoInteractor o) {
    o.presenter = parentComponent;
    LoadingController loadingController = dependencies.getLoadingController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    o.loadingController = loadingController;
    o.initParams = this.listener;
    RiderRepository riderRepository = appComponent.getRiderRepository();
    j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
    o.apiController = riderRepository;
    LocationRepository locationRepository = appComponent.getLocationRepository();
    j.J(locationRepository, "Cannot return null from a non-@Nullable component method");
    o.locationController = locationRepository;
    ApiErrorHandler apiErrorHandler = dependencies.getApiErrorHandler();
    j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    o.apiOnError = apiErrorHandler;
    // The map field takes the MapController returned by getCabRequestDependency.
    MapController mapController = dependencies.getCabRequestDependency();
    j.J(mapController, "Cannot return null from a non-@Nullable component method");
    o.map = mapController;
    BoolCombiner boolCombiner = dependencies.getBoolCombiner();
    j.J(boolCombiner, "Cannot return null from a non-@Nullable component method");
    // The BoolCombiner is stored as the interactor's gpsAvailabilityStream.
    o.gpsAvailabilityStream = boolCombiner;
    SensorSource sensorSource = appComponent.getSensorSource();
    j.J(sensorSource, "Cannot return null from a non-@Nullable component method");
    o.sensorController = sensorSource;
    BraneRoInteractor.Listener mapPickerListener = dependencies.getMapPickerListener();
    j.J(mapPickerListener, "Cannot return null from a non-@Nullable component method");
    // The interactor's listener comes from getMapPickerListener, not from this component's
    // listener field, which holds InitParams.
    o.listener = mapPickerListener;
    return o;
  }
}
