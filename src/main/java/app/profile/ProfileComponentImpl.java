/*
 * Supplies the profile screen's objects and passes the parent's dependencies on to anything that
 * consumes ProfileDependencies. The constructor stores the app component, the parent dependencies
 * and the view model, then wraps this component, the view and the interactor in providers and
 * builds a memoized router provider from them. Injection fills a ProfileInteractor from the parent
 * and the app component, while each getter forwards one parent value after a null check. Any null
 * from a dependency surfaces at once as a NullPointerException.
 */
package app.profile;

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
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;


import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ProfileComponentImpl implements ProfileViewBuilder.ProfileDependencies {
  // Single source for every getter below and for most interactor fields; the preferences store and
  // repository come from appComponent instead.
  public final ProfileViewBuilder.ParentComponent dependencies;

  // View model assigned to the interactor's presenter field.
  public final ProfileViewModel parent;

  public final AppComponent appComponent;

  // Always yields this component, which the router factory hands to the router.
  public Provider<ProfileViewBuilder.ProfileDependencies> componentProvider;

  public Provider<ProfileView> viewProvider;

  public Provider<ProfileInteractor> interactorProvider;

  public Provider<ProfileRouter> routerProvider;

  public ProfileComponentImpl(AppComponent appComponent,
      ProfileViewBuilder.ParentComponent dependencies, ProfileInteractor interactor,
      ProfileViewModel parent, ProfileView view) {
    this.dependencies = dependencies;
    this.parent = parent;
    this.appComponent = appComponent;
    // Called last, so the providers capture a component whose fields are already set; the router
    // itself is not made until routerProvider.get() runs.
    initialize(interactor, view);
  }

  private void initialize(final ProfileInteractor interactor, final ProfileView view) {
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(interactor);
    // DoubleCheck caches the first router it builds, so repeated get() calls share one
    // ProfileRouter.
    this.routerProvider = DoubleCheck.provider(new ProfileRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder routeSource = dependencies.getRouteSource();
    Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
    return routeSource;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    ScreenStackInteractor.ScreenStackNavigator markerStyle = dependencies.getMarkerStyle();
    Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
    return markerStyle;
  }

  // The returned factory comes from the parent's getAlertDialogFactory, not from a parent getter
  // with this method's name.
  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory alertDialogFactory = dependencies.getAlertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public Callback getPreferences() {
    Callback preferences = dependencies.getPreferences();
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor instance) {
    // Casting to ProfileInteractor throws ClassCastException for other Interactor types; the
    // filled instance is not returned to the caller.
    injectProfileInteractor((ProfileInteractor) instance);
  }

  private ProfileInteractor injectProfileInteractor(ProfileInteractor instance) {
    // Each value is checked before it is assigned, in this order, so a null leaves earlier fields
    // set and later ones unset.
    instance.presenter = parent;
    LoadingController loadingController = dependencies.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    // The activity is only checked for null; it is not injected.
    Preconditions.checkNotNull(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method");
    // Preferences and the repository are read from the app component; the loading controller,
    // callback and alert factory come from the parent.
    PreferencesStore prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    RideContext apiController = appComponent.getRiderRepository();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    ThrowableCallback apiOnError = dependencies.getThrowableCallback();
    Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiOnError;
    AlertDialogFactory alertManager = dependencies.getAlertDialogFactory();
    Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
    instance.alertManager = alertManager;
    return instance;
  }

  @Override
  public Activity getActivity() {
    // Uses the same parent getter that injectProfileInteractor checks without storing the result.
    Activity activity = dependencies.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    // Forwards the parent's getThrowableCallback, the same object the interactor receives as
    // apiOnError.
    ThrowableCallback throwableCallback = dependencies.getThrowableCallback();
    Preconditions.checkNotNull(throwableCallback, "Cannot return null from a non-@Nullable component method");
    return throwableCallback;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver trackingRegistry = dependencies.getTrackingRegistry();
    Preconditions.checkNotNull(trackingRegistry, "Cannot return null from a non-@Nullable component method");
    return trackingRegistry;
  }

  @Override
  public LoadingController getCameraController() {
    // Forwards the parent's getLoadingController, the same source as the interactor's
    // loadingViewController.
    LoadingController loadingController = dependencies.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context getContext() {
    Context context = dependencies.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    // The stream is passed through as it is; no operators or subscriptions are added here.
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = dependencies.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource imageLoader = dependencies.getImageLoader();
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    return imageLoader;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester navigator = dependencies.getNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper settings = dependencies.getSettings();
    Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    // Like every getter here, this calls the parent afresh on each call and caches nothing, so the
    // result follows whatever the parent returns at that moment.
    KeyboardHeightProvider notificationRouter = dependencies.getNotificationRouter();
    Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
    return notificationRouter;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef sessionManager = dependencies.getSessionManager();
    Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
    return sessionManager;
  }
}
