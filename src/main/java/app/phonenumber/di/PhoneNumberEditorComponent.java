/*
 * Builds and connects the phone-number editor screen for one instance, which receives a parent
 * ViewGroup rather than a view. initialize creates per-component cached providers for an
 * EmptyPresenter, a VerificationResultStore and an EditorStateStore. It also creates a router and
 * two callback objects that are inner instances of the given interactor. inject puts into the
 * interactor the same store instances that getSendVerificationCodeResultStream and
 * getVerificationResultStream later return, so both sides share state. Most other getters forward
 * to the parent Dependency and throw NullPointerException if it returns null.
 */
package app.phonenumber.di;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.location.settings.SettingsResolver;
import app.core.ActivityRef;
import app.rib.detach.ViewDetacher;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.ui.Callback;
import app.core.ActivityResultHelper;
import app.screen.transition.ScreenStackContract;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.alert.AlertDialogFactory;
import app.phone.number.form.di.PhoneNumberFormInteractor;
import app.phone.number.form.di.PhoneNumberCodeFormInteractor.CodeFormListener;
import app.map.overlay.MapLifecycleBinder;
import app.codeform.input.LoadingController;
import app.codeform.input.KeyboardHeightProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.info.phone_number.PhoneNumberEditorRouter;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * This object is both the builder's listener and, through componentProvider, the component passed
 * to the router, so the router sees its getters.
 */
public final class PhoneNumberEditorComponent implements PhoneNumberEditorBuilder.Listener {
  public final PhoneNumberEditorBuilder.Dependency parentComponent;

  public final PhoneNumberEditorBuilder.InitParams viewListener;

  public final AppComponent appComponent;

  /**
   * Cached per component. Its EmptyPresenter becomes the base Interactor presenter in inject.
   */
  public Provider<com.uber.rib.core.EmptyPresenter> contextProvider;

  /**
   * Cached VerificationResultStore, shared by the interactor's presenter field and
   * getSendVerificationCodeResultStream.
   */
  public Provider<PhoneNumberEditorBuilder.VerificationResultStore> listenerProvider;

  /**
   * Cached EditorStateStore, shared by the interactor's stateHolder field and
   * getVerificationResultStream.
   */
  public Provider<PhoneNumberEditorBuilder.EditorStateStore> viewStateProvider;

  public Provider<PhoneNumberEditorBuilder.Listener> componentProvider;

  public Provider<PhoneNumberEditorInteractor> interactorProvider;

  public Provider<ViewGroup> parentViewGroupProvider;

  public Provider<PhoneNumberEditorRouter> routerProvider;

  /**
   * Holds a FormBuilderCallback bound to the interactor. getPhoneNumberFormListener returns it.
   */
  public Provider<PhoneNumberFormInteractor.PhoneNumberFormListener> routerStateProvider;

  /**
   * Holds a CodeFormCallback bound to the interactor. getListener returns it.
   */
  public Provider<CodeFormListener> inputProvider;

  /**
   * No presenter or view is passed in. The base presenter comes from contextProvider, and the
   * router is given parentViewGroup.
   */
  public PhoneNumberEditorComponent(
      AppComponent appComponentParam,
      PhoneNumberEditorBuilder.Dependency parentComponentParam,
      PhoneNumberEditorInteractor interactorParam,
      ViewGroup parentViewGroup,
      PhoneNumberEditorBuilder.InitParams viewListener) {
    this.parentComponent = parentComponentParam;
    this.viewListener = viewListener;
    this.appComponent = appComponentParam;

    initialize(interactorParam, parentViewGroup);
  }

  private void initialize(
      final PhoneNumberEditorInteractor interactorParam, final ViewGroup parentViewGroup) {
    // Each InstanceHolder.INSTANCE is a single shared factory that builds a new object on every
    // get. Wrapping it in DoubleCheck here gives each component exactly one of each; for example,
    // two editor components get two separate VerificationResultStores.
    this.contextProvider =
        DoubleCheck.provider(PhoneNumberEditorInteractorFactory.InstanceHolder.INSTANCE);
    this.listenerProvider =
        DoubleCheck.provider(PhoneNumberEditorStateFactory.InstanceHolder.INSTANCE);
    this.viewStateProvider =
        DoubleCheck.provider(PhoneNumberEditorViewStateFactory.InstanceHolder.INSTANCE);
    // The interactor and view group providers must exist before the router and callback factories
    // below are constructed, since those factories keep the provider references they receive.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    this.parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
    // The router is built on the first get and cached from then on.
    this.routerProvider =
        DoubleCheck.provider(
            new PhoneNumberEditorRouterFactory(
                componentProvider, interactorProvider, parentViewGroupProvider));
    // The callback factories create objects with interactor.new, so both callbacks are bound to
    // the single interactor given to the constructor.
    this.routerStateProvider =
        DoubleCheck.provider(new PhoneNumberEditorOutputFactory(interactorProvider));
    this.inputProvider =
        DoubleCheck.provider(new PhoneNumberEditorInputFactory(interactorProvider));
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder routeSource = parentComponent.getRouteSource();
    Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
    return routeSource;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    ScreenStackInteractor.ScreenStackNavigator markerStyle = parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
    return markerStyle;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory placeRepository = parentComponent.getPlaceRepository();
    Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
    return placeRepository;
  }

  @Override
  public Callback getPreferences() {
    Callback preferences = parentComponent.getPreferences();
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactorParam) {
    // The cast throws ClassCastException for any interactor that is not a
    // PhoneNumberEditorInteractor.
    injectPhoneNumberEditorInteractor((PhoneNumberEditorInteractor) interactorParam);
  }

  /**
   * Assignments run in order. A null from a parent or app lookup throws at that step, and the
   * fields set before it keep their values.
   */
  private PhoneNumberEditorInteractor injectPhoneNumberEditorInteractor(
      PhoneNumberEditorInteractor instance) {
    // The interactor's own presenter field holds the send-code store (below); the RIB's presenter is the base one.
    ((com.uber.rib.core.Interactor) instance).presenter = contextProvider.get();
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    instance.initParams = viewListener;
    PhoneNumberEditorInteractor.Listener listener =
        parentComponent.getParentListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    // This is the same instance getSendVerificationCodeResultStream returns, because
    // listenerProvider caches it.
    instance.presenter = listenerProvider.get();
    // This is the same instance getVerificationResultStream returns, through the cached
    // viewStateProvider.
    instance.stateHolder = viewStateProvider.get();
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    RideContext riderRepository = appComponent.getRiderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    instance.riderRepository = riderRepository;
    return instance;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public CodeFormListener getListener() {
    // Returns the cached CodeFormCallback. The first call creates it from the interactor, and the
    // parent is not consulted.
    return inputProvider.get();
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public PhoneNumberEditorBuilder.EditorStateStore getVerificationResultStream() {
    // This returns the EditorStateStore. The VerificationResultStore comes from
    // getSendVerificationCodeResultStream instead.
    return viewStateProvider.get();
  }

  @Override
  public PhoneNumberFormInteractor.PhoneNumberFormListener getPhoneNumberFormListener() {
    // Returns the cached FormBuilderCallback, created from the interactor on the first call.
    return routerStateProvider.get();
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper appSettings = parentComponent.getSettings();
    Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  @Override
  public LoadingController getCameraController() {
    // The parent is asked again on every call. The interactor's loadingViewController holds
    // whatever the parent returned when inject ran.
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public PhoneNumberEditorBuilder.VerificationResultStore getSendVerificationCodeResultStream() {
    // Returns the same store the interactor's presenter field holds after inject.
    return listenerProvider.get();
  }

  @Override
  public Context getContext() {
    // This repeats the lookup inject uses for the interactor's context, once per call.
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    // This and the remaining parent-backed getters do no caching and turn a null into
    // NullPointerException here, instead of passing it on.
    ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> events = parentComponent.getEventStream();
    Preconditions.checkNotNull(events, "Cannot return null from a non-@Nullable component method");
    return events;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parentComponent.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource imageLoader = parentComponent.getImageLoader();
    Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    return imageLoader;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester permissionRequester = parentComponent.getNavigator();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef appServices = parentComponent.getSessionManager();
    Preconditions.checkNotNull(appServices, "Cannot return null from a non-@Nullable component method");
    return appServices;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider screenController = parentComponent.getNotificationRouter();
    Preconditions.checkNotNull(screenController, "Cannot return null from a non-@Nullable component method");
    return screenController;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver appConfig = parentComponent.getTrackingRegistry();
    Preconditions.checkNotNull(appConfig, "Cannot return null from a non-@Nullable component method");
    return appConfig;
  }
}
