/*
 * Supplies the reverify phone number unit with its collaborators. Nearly every getter forwards one
 * call to the dependencies object and throws NullPointerException instead of returning null.
 * getParentListener is the exception: it returns a memoized PhoneEditorListener bound to the
 * interactor passed to the constructor. The constructor builds fixed providers for itself, the
 * view and the interactor, then memoized providers for the router and that listener. inject copies
 * parent, dependency and app-wide values into the interactor's fields, and some of those values
 * are the same ones the getters return under other names.
 */
package app.reverify.phone;

import android.app.Activity;
import android.content.Context;

import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.alert.AlertDialogFactory;
import app.di.session.RideAnalytics;
import app.codeform.input.KeyboardHeightProvider;
import app.lifecycle.LifecycleEventSource;
import app.phonenumber.di.PhoneNumberEditorInteractor.Listener;
import app.map.overlay.MapLifecycleBinder;
import app.codeform.input.LoadingController;
import app.ui.Callback;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.permission.request.PermissionRequester;
import app.screen.transition.ScreenStackContract;
import app.location.settings.SettingsResolver;
import app.rib.detach.ViewDetacher;

import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberRouter;
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView;

import com.uber.rib.core.Interactor;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * @see AppComponent
 * @see ReverifyPhoneNumberRouter
 * @see ReverifyPhoneNumberInteractor
 */
public final class ReverifyPhoneNumberComponent implements ReverifyDependencies.Component {

  /**
   * Despite its name this is the presenter; inject stores it as the interactor's presenter.
   */
  public final ReverifyPhoneNumberPresenter parentComponent;

  public final ReverifyPhoneNumberBuilder.Dependencies dependencies;

  public final AppComponent appComponent;

  /**
   * Passed to the router factory so the router receives this component as its dependency source.
   */
  public Provider<ReverifyDependencies.Component> selfProvider;

  public Provider<ReverifyPhoneNumberView> viewProvider;

  public Provider<ReverifyPhoneNumberInteractor> interactorProvider;

  public Provider<ReverifyPhoneNumberRouter> routerProvider;

  /**
   * Serves getParentListener. The listener is bound to the constructor's interactor, not to
   * whatever interactor inject later receives.
   */
  public Provider<Listener> listenerProvider;

  public ReverifyPhoneNumberComponent(
      AppComponent appComponent,
      ReverifyPhoneNumberBuilder.Dependencies dependencies,
      ReverifyPhoneNumberInteractor interactor,
      ReverifyPhoneNumberPresenter parentComponent,
      ReverifyPhoneNumberView view) {
    this.parentComponent = parentComponent;
    this.dependencies = dependencies;
    this.appComponent = appComponent;

    this.selfProvider = InstanceFactory.create(this);

    this.viewProvider = InstanceFactory.create(view);

    this.interactorProvider = InstanceFactory.create(interactor);

    // Both memoized providers below read interactorProvider, so it has to be assigned first.
    // Neither provider builds anything until its first get().
    this.routerProvider =
        DoubleCheck.provider(new ReverifyPhoneNumberRouterFactory(selfProvider, viewProvider, interactorProvider));

    // The listener is created once and shared by every getParentListener call, so all callers
    // reach the same interactor instance.
    this.listenerProvider =
        DoubleCheck.provider(new ReverifyInteractorListenerFactory(interactorProvider));
  }

  /**
   * This getter calls dependencies each time without caching, as the other forwarding getters here
   * do, so a dependency that changes its answer is seen at once.
   */
  @Override
  public Context getContext() {
    Context context = dependencies.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public LifecycleEventSource getLifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = dependencies.getLifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public KeyboardHeightProvider getKeyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = dependencies.getKeyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public PermissionRequester getPermissionRequester() {
    PermissionRequester permissionRequester = dependencies.getPermissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  /**
   * Returns an AlertDialogFactory under this name; inject assigns the same dependency value to
   * alertManager.
   */
  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory placeRepository = dependencies.getPlaceRepository();
    Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
    return placeRepository;
  }

  /**
   * Returns a LoadingController; inject stores the same dependency value as loadingViewController.
   */
  @Override
  public LoadingController getCameraController() {
    LoadingController scope = dependencies.getCameraController();
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable component method");
    return scope;
  }

  @Override
  public ActivityResultHelper getActivityResultHelper() {
    ActivityResultHelper activityResultHelper = dependencies.getActivityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public SettingsResolver getSettingsResolver() {
    SettingsResolver settingsResolver = dependencies.getSettingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  /**
   * This is the only getter not backed by dependencies and the only one with no explicit null
   * check here. The listener factory already rejects a null interactor.
   */
  @Override
  public Listener getParentListener() {
    return listenerProvider.get();
  }

  /**
   * The stream is returned as is; this component neither subscribes to it nor transforms it.
   */
  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = dependencies.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public Activity getActivity() {
    Activity activity = dependencies.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ScreenStackNavigator getScreenStackNavigator() {
    ScreenStackNavigator screenStackNavigator = dependencies.getScreenStackNavigator();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = dependencies.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public Callback getCallback() {
    Callback callback = dependencies.getCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependencies.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef notificationRouter = dependencies.getSessionManager();
    Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
    return notificationRouter;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder appSettings = dependencies.getRouteSource();
    Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  /**
   * Returns an ThrowableCallback. J fills the interactor's apiOnError from the same dependencies
   * call.
   */
  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback locationPolicy = dependencies.getLocationPolicy();
    Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
    return locationPolicy;
  }

  // Fills the interactor's fields from the parent and app components.
  @Override
  public void inject(Interactor interactor) {
    // Any other interactor type throws ClassCastException before a field is written.
    ReverifyPhoneNumberInteractor reverifyInteractor = (ReverifyPhoneNumberInteractor) interactor;
    // This is the one value assigned without a null check, so a null parentComponent passes
    // through silently.
    reverifyInteractor.presenter = parentComponent;
    LoadingController scope = dependencies.getCameraController();
    // This check and each one after it throws on null and stops injection midway, leaving the
    // fields below unset.
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable component method");
    reverifyInteractor.loadingViewController = scope;
    Context context = dependencies.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    reverifyInteractor.context = context;
    // apiController and eventLogger come from the app-wide component; every other value here comes
    // from dependencies or the parent presenter.
    RideContext apiController = appComponent.getRideContext();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    reverifyInteractor.apiController = apiController;
    ThrowableCallback apiOnError = dependencies.getLocationPolicy();
    Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
    reverifyInteractor.apiOnError = apiOnError;
    // This is the listener the interactor reports to, taken from dependencies. It is separate from
    // the PhoneEditorListener that getParentListener exposes.
    ReverifyPhoneNumberInteractor.Listener listener = dependencies.getReverifyPhoneNumberListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    reverifyInteractor.listener = listener;
    RideAnalytics eventLogger = appComponent.getRideAnalytics();
    Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
    reverifyInteractor.eventLogger = eventLogger;
    AlertDialogFactory alertManager = dependencies.getPlaceRepository();
    Preconditions.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
    reverifyInteractor.alertManager = alertManager;
  }
}
