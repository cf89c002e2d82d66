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
import app.rider.api.RiderRepository;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView;

/**
 * Component for the profile screen. It builds the router and fills the interactor, and it
 * implements ProfileDependencies by forwarding every getter to the parent component. This same
 * object is handed to the router as its dependency set.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ProfileComponentImpl implements ProfileViewBuilder.ProfileDependencies {
  public final ProfileViewBuilder.ParentComponent dependencies;

  public final ProfileViewModel parent;

  public final AppComponent appComponent;

  public c1.a.a<ProfileViewBuilder.ProfileDependencies> componentProvider;

  public c1.a.a<ProfileView> viewProvider;

  public c1.a.a<ProfileInteractor> interactorProvider;

  public c1.a.a<ProfileRouter> routerProvider;

  public ProfileComponentImpl(AppComponent appComponent,
      ProfileViewBuilder.ParentComponent dependencies, ProfileInteractor interactor,
      ProfileViewModel parent, ProfileView view) {
    this.dependencies = dependencies;
    this.parent = parent;
    this.appComponent = appComponent;
    // Unlike the coupon and invitation components, there are no init params to keep here.
    initialize(interactor, view);
  }

  private void initialize(final ProfileInteractor interactor, final ProfileView view) {
    this.componentProvider = a1.b.c.a(this);
    this.viewProvider = a1.b.c.a(view);
    this.interactorProvider = a1.b.c.a(interactor);
    // Must stay after the three provider assignments. The factory captures the fields as they are
    // at this point and would hold null for any not yet set.
    this.routerProvider = a1.b.a.b(new ProfileRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    // None of the forwarding getters stores its result. Each call asks the parent again and
    // returns whatever comes back, paired with the same non-null message.
    MapLifecycleBinder routeSource = dependencies.getRouteSource();
    z0.c.a.t.j.J(routeSource, "Cannot return null from a non-@Nullable component method");
    return routeSource;
  }

  @Override
  public ScreenStackInteractor getMarkerStyle() {
    ScreenStackInteractor markerStyle = dependencies.getMarkerStyle();
    z0.c.a.t.j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
    return markerStyle;
  }

  @Override
  public AlertDialogFactory getAlertDialogFactory() {
    AlertDialogFactory alertDialogFactory = dependencies.getAlertDialogFactory();
    z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public Callback getPreferences() {
    Callback preferences = dependencies.getPreferences();
    z0.c.a.t.j.J(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  @Override
  public void J(z0.k.a.a.g instance) {
    // Only a ProfileInteractor is accepted; any other instance fails the cast before a field is
    // written.
    injectProfileInteractor((ProfileInteractor) instance);
  }

  // The interactor receives the parent, loading controller, prefs, repository, error callback and
  // alert factory, but no context or init params. Fields are written in order, so a failing lookup
  // leaves the earlier ones set.
  private ProfileInteractor injectProfileInteractor(ProfileInteractor instance) {
    // parent is the ProfileViewModel given to this component's constructor, so every interactor
    // injected here shares it.
    instance.parent = parent;
    LoadingController loadingController = dependencies.getLoadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingController = loadingController;
    // The activity is only checked for null; it is not injected.
    z0.c.a.t.j.J(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method");
    PreferencesStore prefs = appComponent.getPreferencesStore();
    z0.c.a.t.j.J(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    RiderRepository apiController = appComponent.getRiderRepository();
    z0.c.a.t.j.J(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    ThrowableCallback apiOnError = dependencies.getThrowableCallback();
    z0.c.a.t.j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiOnError;
    AlertDialogFactory alertManager = dependencies.getAlertDialogFactory();
    z0.c.a.t.j.J(alertManager, "Cannot return null from a non-@Nullable component method");
    instance.alertManager = alertManager;
    return instance;
  }

  @Override
  public Activity getActivity() {
    // The activity is returned to callers here, while the interactor injection above only passes
    // it with the message.
    Activity activity = dependencies.getActivity();
    z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ThrowableCallback getThrowableCallback() {
    ThrowableCallback throwableCallback = dependencies.getThrowableCallback();
    z0.c.a.t.j.J(throwableCallback, "Cannot return null from a non-@Nullable component method");
    return throwableCallback;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver trackingRegistry = dependencies.getTrackingRegistry();
    z0.c.a.t.j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
    return trackingRegistry;
  }

  @Override
  public LoadingController getLoadingController() {
    LoadingController loadingController = dependencies.getLoadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context getContext() {
    Context context = dependencies.getContext();
    z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    z0.c.a.t.j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public o<z0.k.a.a.w.a> getEventStream() {
    o<z0.k.a.a.w.a> eventStream = dependencies.getEventStream();
    z0.c.a.t.j.J(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    z0.c.a.t.j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource imageLoader = dependencies.getImageLoader();
    z0.c.a.t.j.J(imageLoader, "Cannot return null from a non-@Nullable component method");
    return imageLoader;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester navigator = dependencies.getNavigator();
    z0.c.a.t.j.J(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper settings = dependencies.getSettings();
    z0.c.a.t.j.J(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider notificationRouter = dependencies.getNotificationRouter();
    z0.c.a.t.j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
    return notificationRouter;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef sessionManager = dependencies.getSessionManager();
    z0.c.a.t.j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
    return sessionManager;
  }
}
