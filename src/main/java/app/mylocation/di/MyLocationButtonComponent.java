/*
 * Wires the my-location button unit. The constructor wraps the given view, the interactor and this
 * component in providers, then builds a memoized router provider from them. inject later fills the
 * interactor's fields from the presenter, the parent component and the app component. The router
 * is created by MyLocationButtonRouterFactory on the first routerProvider.get(), and that same
 * instance is returned afterwards. Every value pulled from a parent in inject, getDeviceInfo or
 * getStateHolder goes through Preconditions.checkNotNull, so a null from a parent throws
 * NullPointerException rather than being stored or returned.
 */
package app.mylocation.di;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.di.BoolCombiner;
import app.di.LocationRepository;
import app.location.settings.SettingsResolver;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonRouter;
import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


/**
 * Besides building the router, this object is the ParentDependencies the router receives, because
 * componentProvider hands out this very instance.
 */
public final class MyLocationButtonComponent implements MyLocationButtonBuilder.ParentDependencies {
  public final MyLocationButtonPresenter presenter;

  public final MyLocationButtonBuilder.MyLocationButtonComponent parentComponent;

  public final AppComponent appComponent;

  public Provider<MyLocationButtonBuilder.ParentDependencies> componentProvider;

  public Provider<MyLocationButtonView> viewProvider;

  public Provider<MyLocationButtonInteractor> interactorProvider;

  public Provider<MyLocationButtonRouter> routerProvider;

  public MyLocationButtonComponent(AppComponent appComponent, MyLocationButtonBuilder.MyLocationButtonComponent parentComponent,
      MyLocationButtonInteractor interactor, MyLocationButtonPresenter presenter, MyLocationButtonView view,
      MyLocationButtonBuilder.ParentKey params) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    // Wrapping this before the constructor ends is workable because nothing calls get on it until
    // the router is first requested, after construction has finished.
    this.componentProvider = InstanceFactory.create(this);
    viewProvider = InstanceFactory.create(view);
    // The cast holds because InstanceFactory implements Factory; the result is passed to the
    // router factory as its interactor source.
    Factory interactorFactory = (Factory) (interactorProvider = InstanceFactory.create(interactor));
    Provider<MyLocationButtonBuilder.ParentDependencies> componentProvider = this.componentProvider;
    Provider<MyLocationButtonView> viewProvider = this.viewProvider;
    // Comes last because the router factory captures the three providers set above; DoubleCheck
    // makes the first get build the router and later gets return that same router.
    routerProvider = DoubleCheck.provider(new MyLocationButtonRouterFactory(componentProvider, viewProvider, interactorFactory));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // The argument must be a MyLocationButtonInteractor, or the cast throws ClassCastException
    // before any field is set.
    MyLocationButtonInteractor buttonInteractor = (MyLocationButtonInteractor) interactor;
    buttonInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.loadingController = loadingController;
    // Only checked for null; the value is not injected.
    Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    SettingsResolver settingsResolver = parentComponent.settingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.locationSettingsController = settingsResolver;
    // The location repository is the one value here taken from appComponent; every other checked
    // value comes from the parent component.
    LocationRepository locationRepository = appComponent.locationRepository();
    Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.locationController = locationRepository;
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.permissionDispatcher = permissionRequester;
    BoolCombiner gpsAvailability = parentComponent.getRideRequestRouter();
    Preconditions.checkNotNull(gpsAvailability, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.gpsAvailabilityStream = gpsAvailability;
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.alertManager = alertDialogFactory;
    LocationResultListener listener = parentComponent.getResultListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    buttonInteractor.listener = listener;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    // Hands out the parent's viewDetacher unchanged; a null from the parent throws
    // NullPointerException instead of being returned.
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
