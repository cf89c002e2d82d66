/*
 * Serves as the dependency graph for the settings screen, built from an app-level component, a
 * parent view component, the interactor, a VersionCheckState and the view. The constructor wraps
 * the view, the interactor and the component itself in instance providers and builds a memoized
 * router provider over them. Every getter forwards to viewComponent and turns a null result into a
 * NullPointerException. inject copies values from appComponent, viewComponent and the
 * VersionCheckState into a SettingsInteractor's fields and relies on construction having finished.
 */
package app.settings;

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
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.SettingsView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Generated implementation of {@link SettingsViewBuilder.Component}.
 */
public final class SettingsComponentImpl implements SettingsViewBuilder.Component {
  /**
   * Source of the app-wide services that inject reads: rider repository, preferences store,
   * session reset and web link factory.
   */
  public final AppComponent appComponent;
  /**
   * Backs every getter and the view-scoped interactor fields set in inject.
   */
  public final SettingsViewBuilder.ParentComponent viewComponent;

  /**
   * Wraps this component so SettingsRouterFactory can pass it to the router.
   */
  public Provider<SettingsViewBuilder.Component> componentProvider;
  public Provider<SettingsView> viewProvider;
  public Provider<SettingsInteractor> interactorProvider;
  public Provider<SettingsRouter> routerProvider;
  /**
   * Assigned to the interactor's versionCheckState as is, with no null check.
   */
  public final VersionCheckState parentComponent;


  public SettingsComponentImpl(
      AppComponent appComponent,
      SettingsViewBuilder.ParentComponent viewComponent,
      SettingsInteractor interactor,
      VersionCheckState parentComponent,
      SettingsView view) {
    this.parentComponent = parentComponent;
    this.viewComponent = viewComponent;
    this.appComponent = appComponent;
    // The instance providers are created first because SettingsRouterFactory keeps the references
    // it receives; creating routerProvider earlier would hand it null fields.
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(interactor);
    // DoubleCheck keeps the first router built and returns it on every later get().
    this.routerProvider =
        DoubleCheck.provider(new SettingsRouterFactory(
            componentProvider, viewProvider, interactorProvider));
  }


  @Override
  public MapLifecycleBinder getRouteSource() {
        // Pattern of all forwarding getters: read from viewComponent and throw
        // NullPointerException with this message when the value is null.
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
    // The cast throws ClassCastException for any other interactor type. Each field is set and then
    // checked, so a null source stops injection with the earlier fields already set.
    SettingsInteractor castedInteractor = (SettingsInteractor)interactor;
    castedInteractor.versionCheckState = parentComponent;
    // loadingViewController is filled from getCameraController, and apiOnError below from
    // getLocationPolicy.
    castedInteractor.loadingViewController = viewComponent.getCameraController();
    Preconditions.checkNotNull(castedInteractor.loadingViewController, "Cannot return null from a non-@Nullable component method");
    // getActivity is called only for its null check. The activity is not stored, yet a null
    // activity still stops injection here, after loadingViewController is set.
    Preconditions.checkNotNull(viewComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
    castedInteractor.context = viewComponent.getContext();
    Preconditions.checkNotNull(castedInteractor.context, "Cannot return null from a non-@Nullable component method");
    castedInteractor.apiController = appComponent.getRiderRepository();
    Preconditions.checkNotNull(castedInteractor.apiController, "Cannot return null from a non-@Nullable component method");
    castedInteractor.apiOnError = viewComponent.getLocationPolicy();
    Preconditions.checkNotNull(castedInteractor.apiOnError, "Cannot return null from a non-@Nullable component method");
    castedInteractor.prefs = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(castedInteractor.prefs, "Cannot return null from a non-@Nullable component method");
    // A null session reset stops injection before webBrowserController, alertManager and urls are
    // set.
    castedInteractor.logoutManager = appComponent.getSessionReset();
    Preconditions.checkNotNull(castedInteractor.logoutManager, "Cannot return null from a non-@Nullable component method");
    // Field and getter names differ here too: webBrowserController comes from getMarkerStyle, and
    // alertManager from getPlaceRepository.
    castedInteractor.webBrowserController = viewComponent.getMarkerStyle();
    Preconditions.checkNotNull(castedInteractor.webBrowserController, "Cannot return null from a non-@Nullable component method");
    castedInteractor.alertManager = viewComponent.getPlaceRepository();
    Preconditions.checkNotNull(castedInteractor.alertManager, "Cannot return null from a non-@Nullable component method");
    castedInteractor.urls = appComponent.getWebLinkFactory();
    Preconditions.checkNotNull(castedInteractor.urls, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
        // inject calls this same getter but discards the result after its null check.
        Activity result = viewComponent.getActivity();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
      }

  @Override
  public ThrowableCallback getLocationPolicy() {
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
