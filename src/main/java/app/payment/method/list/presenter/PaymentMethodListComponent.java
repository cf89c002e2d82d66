/*
 * Wires the payment method list screen: it keeps the app-wide component, the parent dependencies,
 * a PresentingHolder and the init params. It fills a PaymentMethodListPresenter's fields from
 * these and answers the lookups declared by PaymentMethodListBuilder.PaymentMethodListComponent.
 * The constructor stores the four final fields, then calls initialize. initialize wraps this
 * component, the view and the presenter in fixed-instance providers and feeds them to the router
 * factory and the creator-listener provider, each behind DoubleCheck. Every getter except
 * getListener forwards to parentDependencies and rejects a null result; getListener returns the
 * listener built around the presenter given to the constructor.
 */
package app.payment.method.list.presenter;

import android.app.Activity;
import android.content.Context;

import app.core.ActivityResultHelper;
import app.core.ActivityRef;
import app.ui.Callback;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.payment.creator.PaymentMethodCreatorInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;

import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;


import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListView;

import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;
import io.reactivex.rxjava3.core.Observable;

public final class PaymentMethodListComponent implements PaymentMethodListBuilder.PaymentMethodListComponent {

  /**
   * Yields this component itself; the router factory reads it so the router is built against the
   * same component.
   */
  public Provider<PaymentMethodListBuilder.PaymentMethodListComponent>
      componentProvider;

  public Provider<PaymentMethodListView>
      viewProvider;

  /**
   * Yields the PaymentMethodListPresenter passed to the constructor; both the router factory and
   * the listener provider read it.
   */
  public Provider<PaymentMethodListPresenter>
      interactorProvider;

  public Provider<PaymentMethodListRouter>
      routerProvider;

  /**
   * Holds the PaymentMethodCreatorInteractor.Listener made by PaymentMethodListInteractorProvider;
   * getListener reads it.
   */
  public Provider<PaymentMethodCreatorInteractor.Listener>
      presenterProvider;

  public final AppComponent appComponent;
  public final PaymentMethodListBuilder.PaymentMethodListParent parentDependencies;
  public final PresentingHolder parentComponent;
  /**
   * The init params go two ways: into the presenter's initParams through inject, and into a
   * PresentingHolder through injectPresenter.
   */
  public final PaymentMethodListBuilder.InitParams listenerDependency;

  public PaymentMethodListComponent(
      AppComponent appComponent,
      PaymentMethodListBuilder.PaymentMethodListParent parentComponent,
      PaymentMethodListPresenter presenter,
      PresentingHolder presentingHolder,
      PaymentMethodListView view,
      PaymentMethodListBuilder.InitParams initParams
  ) {
    // Constructor parameter names and field names cross over: the presentingHolder argument
    // becomes parentComponent, and the parentComponent argument becomes parentDependencies.
    this.parentComponent = presentingHolder;
    this.parentDependencies = parentComponent;
    this.listenerDependency = initParams;
    this.appComponent = appComponent;
    // initialize runs last because it hands this to a provider, so every final field is assigned
    // before the component can be reached that way.
    initialize(presenter, view);
  }

  private void initialize(
      PaymentMethodListPresenter presenter,
      PaymentMethodListView view
  ) {

    // Each InstanceFactory returns the one object given here on every get(), so the router and
    // listener are built against this component, this view and this presenter.
    this.componentProvider =
        InstanceFactory.create(this);

    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(presenter);

    Provider<PaymentMethodListBuilder.PaymentMethodListComponent>
        componentReference1 = componentProvider;
    Provider<PaymentMethodListView>
        viewReference1 = viewProvider;
    Provider<PaymentMethodListPresenter>
        interactorReference1 = interactorProvider;
    // Each factory constructs a new object on every get(). Whether one router or listener is
    // shared depends on the DoubleCheck wrapper, not on the factories.
    this.routerProvider = DoubleCheck.provider(
        new PaymentMethodListRouterFactory(componentReference1, viewReference1, interactorReference1));

    // The first get() builds the listener and DoubleCheck returns that same object afterwards, so
    // repeated getListener calls yield one listener tied to the presenter.
    this.presenterProvider = DoubleCheck.provider(
        new PaymentMethodListInteractorProvider(interactorReference1));
  }

  @Override
  public Activity getActivity() {
    // Like every parent-backed getter below, fetches anew from parentDependencies on each call,
    // caching nothing here. A null from the parent makes Preconditions.checkNotNull throw
    // NullPointerException with the message shown.
    Activity activity = parentDependencies.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }


  @Override
  public void inject(Interactor interactor) {
    // The cast means any Interactor that is not a PaymentMethodListPresenter fails with
    // ClassCastException before any field is set.
    injectPaymentMethodListPresenter((PaymentMethodListPresenter) interactor);
  }

  /**
   * Assigns fields in a fixed order, and each parent or app lookup is null-checked just before its
   * assignment, so a null partway through throws and leaves the fields set so far in place.
   * presenter and initParams come from this component's own fields and are set without a check.
   */
  private PaymentMethodListPresenter injectPaymentMethodListPresenter(
      PaymentMethodListPresenter instance) {
    instance.presenter = parentComponent;
    // The same parent lookup that getCameraController returns, queried again rather than shared.
    LoadingController loadingController = parentDependencies.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    instance.initParams = listenerDependency;
    PreferencesStore preferencesStore = appComponent.getPreferencesStore();
    Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
    instance.prefs = preferencesStore;
    RideContext rideContext = appComponent.getRideContext();
    Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
    instance.apiController = rideContext;
    // The alert factory comes from getPlaceRepository and the error callback from
    // getLocationPolicy, matching what the public getters of those names expose.
    AlertDialogFactory alertDialogFactory = parentDependencies.getPlaceRepository();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    instance.alertManager = alertDialogFactory;
    ThrowableCallback apiErrorHandler = parentDependencies.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    PaymentMethodListPresenter.PaymentMethodListListener listener = parentDependencies.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;

    return instance;
  }

  /**
   * Anything not a PresentingHolder fails the cast with ClassCastException; otherwise it receives
   * the init params given to the constructor.
   */
  public void injectPresenter(Object instance) {
    ((PresentingHolder) instance).setInitParams(listenerDependency);
  }

  @Override
  public Context getContext() {
    Context context = parentDependencies.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder mapLifecycleBinder = parentDependencies.getRouteSource();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef appSettings = parentDependencies.getSessionManager();
    Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver settingsResolver = parentDependencies.getTrackingRegistry();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider keyboardHeightProvider = parentDependencies.getNotificationRouter();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public LoadingController getCameraController() {
    // The same lookup inject uses to fill loadingViewController.
    LoadingController loadingController = parentDependencies.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = parentDependencies.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester permissionRequester = parentDependencies.getNavigator();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ScreenStackNavigator getMarkerStyle() {
    ScreenStackNavigator screenStackNavigator = parentDependencies.getMarkerStyle();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = parentDependencies.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback apiErrorHandler = parentDependencies.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper activityResultHelper = parentDependencies.getSettings();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource lifecycleEventSource = parentDependencies.getImageLoader();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory alertDialogFactory = parentDependencies.getPlaceRepository();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public Observable<ActivityCallbackEvent> getEventStream() {
    // The stream is passed on as the parent returns it, with no operators applied here.
    Observable<ActivityCallbackEvent> eventStream = parentDependencies.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }

  @Override
  public Callback getPreferences() {
    Callback callback = parentDependencies.getPreferences();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public PaymentMethodCreatorInteractor.Listener getListener() {
    // Unlike the other getters, returns the DoubleCheck-cached listener instead of a parent
    // dependency; the first call constructs it from the constructor's presenter.
    return presenterProvider.get();
  }


}
