/*
 * Serves as the dependency graph for the ride history detail screen, built from an app-level
 * component, a parent view component, the view, the presenter, a presenting holder and init
 * params. The constructor wraps the view, the presenter and the component itself in instance
 * providers, then builds memoized providers for the router and a BizReasonListener on top of them.
 * Every getter except getInteractor forwards to viewComponent and turns a null answer into a
 * NullPointerException. inject copies values from all four held sources into a
 * RideHistoryDetailPresenter's fields, so it relies on construction having finished.
 */
package app.ride.history.detail;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dialogform.DialogFormListener;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailRouter;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Generated implementation of {@link RideHistoryDetailBuilder.RideHistoryDetailDependencies}.
 */
public final class RideHistoryDetailComponentImpl implements RideHistoryDetailBuilder.RideHistoryDetailDependencies {
  /**
   * Source of the app-wide services that inject reads: preferences store, rider repository and web
   * link factory.
   */
  public final AppComponent appComponent;
  /**
   * Handed to the presenter's presenter field unchanged, with no null check.
   */
  public final PresentingHolder parentComponent;
  /**
   * Backs every forwarding getter and most of the presenter fields set in inject.
   */
  public final RideHistoryDetailBuilder.ParentComponent viewComponent;
  /**
   * Copied into the presenter's initParams during inject, with no null check.
   */
  public final RideHistoryDetailBuilder.InitParams interactorDependency;
  /**
   * Wraps this component so the router factory can pass it to the router as its dependencies
   * argument.
   */
  public Provider<RideHistoryDetailBuilder.RideHistoryDetailDependencies> componentProvider;
  public Provider<RideHistoryDetailView> viewProvider;
  public Provider<RideHistoryDetailPresenter> interactorProvider;
  public Provider<RideHistoryDetailRouter> routerProvider;
  public Provider<DialogFormListener> interactorProvider2;

  public RideHistoryDetailComponentImpl(AppComponent appComponent,
      RideHistoryDetailBuilder.ParentComponent viewComponent,
      RideHistoryDetailPresenter interactor,
      PresentingHolder parentComponent,
      RideHistoryDetailView view,
      RideHistoryDetailBuilder.InitParams interactorDependency,
      RideHistoryDetailModule module) {
    this.parentComponent = parentComponent;
    this.viewComponent = viewComponent;
    this.interactorDependency = interactorDependency;
    this.appComponent = appComponent;
    // The three instance providers must exist before the two factories below are built, because
    // each factory keeps the provider references it is given at construction; built earlier, they
    // would capture null fields.
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(interactor);
    // DoubleCheck memoizes: the first get() runs RideHistoryDetailRouterFactory, and every later
    // get() returns that same router.
    this.routerProvider = DoubleCheck.provider(new RideHistoryDetailRouterFactory(componentProvider,
            viewProvider,
        interactorProvider));
    // Also memoized, so getInteractor hands out one BizReasonListener per component, bound to the
    // presenter passed to the constructor.
    this.interactorProvider2 = DoubleCheck.provider(new RideHistoryDetailBuilderFactory(interactorProvider));
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
        // Pattern shared by the forwarding getters: read from viewComponent, then throw
        // NullPointerException with this message if the value is null, so callers never receive
        // null.
        MapLifecycleBinder result = viewComponent.getRouteSource();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator result = viewComponent.getMarkerStyle();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory result = viewComponent.getPlaceRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public Callback getPreferences() {
        Callback result = viewComponent.getPreferences();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // The cast throws ClassCastException for any interactor that is not a
    // RideHistoryDetailPresenter. Fields are set one at a time, so if a later source returns null
    // the check throws and the fields set before it stay assigned.
    RideHistoryDetailPresenter castedInteractor = (RideHistoryDetailPresenter)interactor;
    // presenter and initParams come straight from constructor arguments, so they are assigned
    // without a J call.
    castedInteractor.presenter = parentComponent;
    // Several fields are filled from getters with unrelated names: loadingViewController from
    // getCameraController, webBrowserController from getMarkerStyle, alertManager from
    // getPlaceRepository, apiOnError from getLocationPolicy and resultListener from getNavigator.
    castedInteractor.loadingViewController = viewComponent.getCameraController();
    Preconditions.checkNotNull(castedInteractor.loadingViewController, "Cannot return null from a non-@Nullable component method");
    castedInteractor.activity = viewComponent.getActivity();
    Preconditions.checkNotNull(castedInteractor.activity, "Cannot return null from a non-@Nullable component method");
    castedInteractor.initParams = interactorDependency;
    // These three come from appComponent rather than viewComponent.
    castedInteractor.prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(castedInteractor.prefs, "Cannot return null from a non-@Nullable component method");
    castedInteractor.apiController = appComponent.getRiderRepository();
    Preconditions.checkNotNull(castedInteractor.apiController, "Cannot return null from a non-@Nullable component method");
    castedInteractor.urls = appComponent.getWebLinkFactory();
    Preconditions.checkNotNull(castedInteractor.urls, "Cannot return null from a non-@Nullable component method");
    castedInteractor.webBrowserController = viewComponent.getMarkerStyle();
    Preconditions.checkNotNull(castedInteractor.webBrowserController, "Cannot return null from a non-@Nullable component method");
    castedInteractor.context = viewComponent.getContext();
    Preconditions.checkNotNull(castedInteractor.context, "Cannot return null from a non-@Nullable component method");
    castedInteractor.alertManager = viewComponent.getPlaceRepository();
    Preconditions.checkNotNull(castedInteractor.alertManager, "Cannot return null from a non-@Nullable component method");
    castedInteractor.apiOnError = viewComponent.getLocationPolicy();
    Preconditions.checkNotNull(castedInteractor.apiOnError, "Cannot return null from a non-@Nullable component method");
    castedInteractor.resultListener = viewComponent.getNavigator();
    Preconditions.checkNotNull(castedInteractor.resultListener, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DialogFormListener getInteractor() {
    return interactorProvider2.get();
  }

  @Override
  public Activity getActivity() {
        Activity result = viewComponent.getActivity();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public ThrowableCallback getLocationPolicy() {
        // Same source as the presenter's apiOnError.
        ThrowableCallback result = viewComponent.getLocationPolicy();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public SettingsResolver getTrackingRegistry() {
        SettingsResolver result = viewComponent.getTrackingRegistry();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public LoadingController getCameraController() {
        LoadingController result = viewComponent.getCameraController();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public Context getContext() {
        Context result = viewComponent.getContext();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public ViewDetacher getDeviceInfo() {
        ViewDetacher result = viewComponent.getDeviceInfo();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> result = viewComponent.getEventStream();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public ScreenStackContract getStateHolder() {
        ScreenStackContract result = viewComponent.getStateHolder();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public LifecycleEventSource getImageLoader() {
        LifecycleEventSource result = viewComponent.getImageLoader();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  /**
   * Returns from the same source that inject reads for the presenter's resultListener.
   */
  @Override
  public PermissionRequester getNavigator() {
        PermissionRequester result = viewComponent.getNavigator();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public ActivityResultHelper getSettings() {
        ActivityResultHelper result = viewComponent.getSettings();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider result = viewComponent.getNotificationRouter();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public ActivityRef getSessionManager() {
        ActivityRef result = viewComponent.getSessionManager();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }
}
