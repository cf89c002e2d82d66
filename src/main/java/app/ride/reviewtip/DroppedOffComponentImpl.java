/*
 * Wires the dropped-off review screen and acts as its builder. The constructor stores the app and
 * parent components and the init params, and wraps itself, the interactor and the parent view
 * group in instance providers. It also builds memoized providers for the router, the shared empty
 * presenter and a ReviewSubmitListener. inject fills a RideReviewInteractor from these pieces,
 * partly through this component's own getters. Most getters forward a value from the parent
 * component and throw NullPointerException with the shown message if that value is null;
 * getPresenter instead returns the memoized listener.
 */
package app.ride.reviewtip;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.ui.Callback;
import app.core.ActivityRef;
import app.alert.AlertDialogFactory;
import app.rib.detach.ViewDetacher;
import app.lifecycle.LifecycleEventSource;
import app.map.overlay.MapLifecycleBinder;
import app.core.ActivityResultHelper;
import app.location.settings.SettingsResolver;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.permission.request.PermissionRequester;
import app.review.ReviewTipInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.DroppedOffRouter;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Presenter;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;

public final class DroppedOffComponentImpl implements TipReviewBuilder.Builder {
  public final AppComponent appComponent;

  /**
   * Copied unchanged into each injected interactor's initParams field.
   */
  public final TipReviewBuilder.InitParams listener;

  /**
   * Source for every forwarding getter and for the listener, camera controller, context and
   * location policy set in inject.
   */
  public final TipReviewBuilder.ParentComponent parentComponent;

  public Provider<com.uber.rib.core.EmptyPresenter> provideEmptyPresenterProvider;

  public Provider<TipReviewBuilder.Builder> contributeDroppedOffComponentInjector;

  public Provider<DroppedOffRouter> routerProvider;

  public Provider<ViewGroup> providesViewProvider;

  public Provider<RideReviewInteractor> getInteractorProvider;

  public Provider<ReviewTipInteractor.Listener> getPresenterProvider;

  public DroppedOffComponentImpl(
      final AppComponent appComponent,
      TipReviewBuilder.ParentComponent parentComponent,
      RideReviewInteractor interactor,
      ViewGroup parentViewGroup,
      TipReviewBuilder.InitParams listener) {
    this.parentComponent = parentComponent;
    this.listener = listener;
    this.appComponent = appComponent;
    // DoubleCheck over the single Holder factory means every interactor injected by this component
    // receives the same presenter object.
    this.provideEmptyPresenterProvider =
        DoubleCheck.provider(DefaultPresenterFactory.Holder.INSTANCE);
    // The component hands itself out as the builder, so the router can reach the getters below.
    this.contributeDroppedOffComponentInjector =
        InstanceFactory.create(DroppedOffComponentImpl.this);
    this.getInteractorProvider =
        InstanceFactory.create(interactor);
    this.providesViewProvider =
        InstanceFactory.create(parentViewGroup);
    // The interactor and view providers are assigned first because RouterFactory keeps the
    // provider references it receives; built earlier, it would hold nulls and fail on get.
    this.routerProvider =
        DoubleCheck.provider(new RouterFactory(contributeDroppedOffComponentInjector, getInteractorProvider, providesViewProvider));
    // DoubleCheck runs InteractorFactory once, so getPresenter returns a single
    // ReviewSubmitListener bound to the constructor's interactor rather than a new one per call.
    this.getPresenterProvider =
        DoubleCheck.provider(new InteractorFactory(getInteractorProvider));
  }

  @Override
  public void inject(Interactor target) {
    // Throws ClassCastException unless target is a RideReviewInteractor.
    injectRideReviewInteractor((RideReviewInteractor) target);
  }

  @Override
  public ReviewTipInteractor.Listener getPresenter() {
    // The first call builds the listener; later calls return that same object.
    return getPresenterProvider.get();
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    // Like each forwarding getter here, this returns the parent's value or throws
    // NullPointerException when it is null, so callers see the failure at once.
    return Preconditions.checkNotNull(
        parentComponent.getRouteSource(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenStackNavigator getMarkerStyle() {
    return Preconditions.checkNotNull(
        parentComponent.getMarkerStyle(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        parentComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    return Preconditions.checkNotNull(
        parentComponent.getActivity(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenStackContract getStateHolder() {
    return Preconditions.checkNotNull(
        parentComponent.getStateHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Callback getPreferences() {
    return Preconditions.checkNotNull(
        parentComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    return Preconditions.checkNotNull(
        parentComponent.getPlaceRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<ActivityCallbackEvent> getEventStream() {
    return Preconditions.checkNotNull(
        parentComponent.getEventStream(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityRef getSessionManager() {
    return Preconditions.checkNotNull(
        parentComponent.getSessionManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    return Preconditions.checkNotNull(
        parentComponent.getTrackingRegistry(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    return Preconditions.checkNotNull(
        parentComponent.getNotificationRouter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    return Preconditions.checkNotNull(
        parentComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PermissionRequester getNavigator() {
    return Preconditions.checkNotNull(
        parentComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoadingController getCameraController() {
    return Preconditions.checkNotNull(
        parentComponent.getCameraController(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    return Preconditions.checkNotNull(
        parentComponent.getLocationPolicy(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityResultHelper getSettings() {
    return Preconditions.checkNotNull(
        parentComponent.getSettings(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    return Preconditions.checkNotNull(
        parentComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Assigns fields in order and stops at the first null with NullPointerException, keeping earlier
   * assignments. The camera controller, context and location policy go through this component's
   * getters, so they carry the same check.
   */
  private RideReviewInteractor injectRideReviewInteractor(RideReviewInteractor instance) {
    // Same presenter on every call, since the provider is memoized.
    instance.presenter = provideEmptyPresenterProvider.get();
    instance.loadingViewController = getCameraController();
    // Assigned without a null check, unlike the parent and app values.
    instance.initParams = listener;
    instance.context = getContext();
    // rideReviewListener is read straight from the parent, not through a getter of this component.
    instance.listener = Preconditions.checkNotNull(
        parentComponent.rideReviewListener(),
        "Cannot return null from a non-@Nullable component method");
    instance.prefs = Preconditions.checkNotNull(
        appComponent.getPreferencesStore(),
        "Cannot return null from a non-@Nullable component method");
    instance.apiController = Preconditions.checkNotNull(
        appComponent.getRiderRepository(),
        "Cannot return null from a non-@Nullable component method");
    // apiOnError receives the same ThrowableCallback that getLocationPolicy exposes.
    instance.apiOnError = getLocationPolicy();
    return instance;
  }
}
