/*
 * Works as the notification settings screen's dependency graph and as a parent that passes many
 * values on to child screens. The constructor wraps the view, the presenter and this object in
 * providers. It also sets up two cached providers, one for the router and one for an
 * InteractableDelegate built from the presenter. inject() fills a NotificationSettingsPresenter
 * from the presenting state, the screen Component and the AppComponent. Every other override
 * except getPresenterListener() reads one value from the Component, throws a NullPointerException
 * if it is null, and returns it. getPresenterListener() instead returns the cached delegate.
 */
package app.settings.notification.di;

import android.app.Activity;
import android.content.Context;

import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.ui.Callback;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.settings.marketingagreement.di.MarketingAgreementInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings.NotificationSettingsView;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class NotificationSettingsComponent implements NotificationSettingsScreen.Parent {
  /**
   * This value is assigned to the presenter's field named presenter during inject().
   */
  public final PresentingState presentingState;
  public final NotificationSettingsScreen.Component component;
  /**
   * The AppComponent is kept because inject() reads the preferences store and the ride context
   * from it.
   */
  public final AppComponent appComponent;
  public Provider<NotificationSettingsScreen.Parent> parentProvider;
  public Provider<NotificationSettingsView> viewProvider;
  /**
   * Holds the NotificationSettingsPresenter passed to the constructor. Both the router factory and
   * the delegate factory read from it.
   */
  public Provider<NotificationSettingsPresenter> interactorProvider;
  public Provider<NotificationSettingsRouter> routerProvider;
  /**
   * This provider is cached with DoubleCheck, so getPresenterListener() hands out one
   * InteractableDelegate per component rather than a new one per call.
   */
  public Provider<NotificationSettingsPresenter.InteractableDelegate> listenerProvider;

  public NotificationSettingsComponent(AppComponent appComponent, NotificationSettingsScreen.Component component, NotificationSettingsPresenter notificationSettingsPresenter, PresentingState presentingState, NotificationSettingsView notificationSettingsView, NotificationSettingsScreen.Companion companion) {
    this.presentingState = presentingState;
    this.component = component;
    this.appComponent = appComponent;
    Factory parentFactory = InstanceFactory.create(this);
    this.parentProvider = parentFactory;
    this.viewProvider = InstanceFactory.create(notificationSettingsView);
    Factory interactorFactory = InstanceFactory.create(notificationSettingsPresenter);
    this.interactorProvider = interactorFactory;
    // The router factory receives this.parentProvider, set just above. Because of DoubleCheck, the
    // router is built only at the first routerProvider.get(), which the constructor itself never
    // makes.
    Provider router = DoubleCheck.provider(new NotificationSettingsRouterFactory(this.parentProvider, this.viewProvider, interactorFactory));
    this.routerProvider = router;
    // This line must follow the assignment of interactorProvider, because the delegate factory
    // stores the provider it is given and reads the presenter from it later.
    this.listenerProvider = DoubleCheck.provider(new NotificationSettingsInteractorBuilderFactory(this.interactorProvider));
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder mapLifecycleBinder = this.component.mapLifecycleBinder();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    // The Component is asked again on each call. Nothing is cached in this override.
    ScreenStackInteractor.ScreenStackNavigator navigator = this.component.screenStackNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory alertDialogFactory = this.component.alertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public MarketingAgreementInteractor.Listener getPresenterListener() {
    // No null check is needed here, because the delegate factory already throws on a null
    // presenter and checks its result. The return type shows that InteractableDelegate is usable
    // as a MarketingAgreementInteractor.Listener.
    return this.listenerProvider.get();
  }

  @Override
  public Callback getPreferences() {
    Callback callback = this.component.callback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public void inject(Interactor interactor) {
    // Any interactor other than a NotificationSettingsPresenter makes this cast throw
    // ClassCastException before a field is set.
    NotificationSettingsPresenter notificationSettingsPresenter = (NotificationSettingsPresenter) interactor;
    // The presenting state given to the constructor becomes the presenter's presenter field.
    notificationSettingsPresenter.presenter = this.presentingState;
    LoadingController loadingController = this.component.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    notificationSettingsPresenter.loadingViewController = loadingController;
    // Activity and context are only null-checked, not injected
    Preconditions.checkNotNull(this.component.getActivity(), "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(this.component.getContext(), "Cannot return null from a non-@Nullable component method");
    // The preferences store and the ride context come from the AppComponent rather than from the
    // screen Component.
    PreferencesStore preferencesStore = this.appComponent.preferencesStore();
    Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
    notificationSettingsPresenter.prefs = preferencesStore;
    RideContext rideContext = this.appComponent.rideContext();
    Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
    // The ride context is stored in the field named apiController.
    notificationSettingsPresenter.apiController = rideContext;
    // The alert dialog factory is read from the Component again here, separately from the
    // getPlaceRepository() override.
    AlertDialogFactory alertDialogFactory = this.component.alertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    notificationSettingsPresenter.alertManager = alertDialogFactory;
    // The Component's getLocationPolicy() supplies the error callback kept as apiOnError, the same
    // call the getLocationPolicy() override makes.
    ThrowableCallback apiErrorHandler = this.component.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    // Fields are assigned in sequence. A null from any later lookup leaves the earlier assignments
    // in place and the later fields unset.
    notificationSettingsPresenter.apiOnError = apiErrorHandler;
  }

  @Override
  public Activity getActivity() {
    Activity activity = this.component.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback apiErrorHandler = this.component.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    // getTrackingRegistry returns the Component's settings resolver.
    SettingsResolver settingsResolver = this.component.settingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public LoadingController getCameraController() {
    // Returns the result of the Component's loadingController(), the same call inject() uses for
    // loadingViewController.
    LoadingController loadingController = this.component.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context getContext() {
    Context context = this.component.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = this.component.viewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public Observable<ActivityCallbackEvent> getEventStream() {
    // The Component's activity callback event stream is passed through as it is; subscribing is
    // left to the caller.
    Observable<ActivityCallbackEvent> lifecycleEvents = this.component.getEventStream();
    Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
    return lifecycleEvents;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = this.component.screenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    // getImageLoader returns the Component's lifecycle event source.
    LifecycleEventSource lifecycleEventSource = this.component.lifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public PermissionRequester getNavigator() {
    // getNavigator returns the Component's permission requester.
    PermissionRequester permissionRequester = this.component.permissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper getSettings() {
    // getSettings returns the Component's activity result helper.
    ActivityResultHelper activityResultHelper = this.component.activityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    // getNotificationRouter returns the Component's keyboard height provider.
    KeyboardHeightProvider keyboardHeightProvider = this.component.keyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public ActivityRef getSessionManager() {
    // The activity reference is read through the Component's own getSessionManager() and returned
    // unchanged once it is found non-null.
    ActivityRef activityRef = this.component.getSessionManager();
    Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }
}
