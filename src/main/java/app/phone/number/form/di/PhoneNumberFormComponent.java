/*
 * Assembles the dependencies of the phone-number form screen, builds its router and a region code
 * listener, and injects its interactor and presenter. The constructor stores the presenter, parent
 * component, init params and app component. initialize then creates fixed-instance providers for
 * this component, the view and the interactor, plus two memoized providers on top of them: one for
 * the router, one for the listener. Most getters forward the parent's object after a null check,
 * so screens depending on this component see the parent's objects. inject copies parent and app
 * dependencies into the interactor, and injectPresenter gives the model the init params.
 */
package app.phone.number.form.di;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.countrycode.selector.CountryCodeSelectorInteractor.SelectionListener;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.phonenumber.di.PhoneNumberEditorBuilder;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * The dependency graph that produces the dependencies of {@link PhoneNumberFormRouter}.
 */
public final class PhoneNumberFormComponent
    implements PhoneNumberFormBuilder.PhoneNumberFormListener {

  public final PhoneNumberFormModel presenter;

  public final PhoneNumberFormBuilder.PhoneNumberFormComponent parentComponent;

  /**
   * Holds the init params despite its name; both the interactor's initParams and the model's
   * initParams receive this object.
   */
  public final PhoneNumberFormBuilder.InitParams listener;

  public final AppComponent appComponent;

  public Provider<PhoneNumberFormBuilder.PhoneNumberFormListener> componentProvider;

  public Provider<PhoneNumberFormView> viewProvider;

  public Provider<PhoneNumberFormInteractor> interactorProvider;

  /**
   * Memoized router source: only its first get() runs PhoneNumberFormRouterFactory.
   */
  public Provider<PhoneNumberFormRouter> routerProvider;

  /**
   * Backs getListenerBuilder. Its raw factory returns an Object, which is cast to
   * SelectionListener when read through this typed provider.
   */
  public Provider<SelectionListener> listenerProvider;

  public PhoneNumberFormComponent(
      AppComponent appComponent,
      PhoneNumberFormBuilder.PhoneNumberFormComponent parentComponent,
      PhoneNumberFormInteractor interactor,
      PhoneNumberFormModel presenter,
      PhoneNumberFormView view,
      PhoneNumberFormBuilder.InitParams listener) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.listener = listener;
    this.appComponent = appComponent;
    // Fields are set before initialize, which only stores providers. The router and listener are
    // built later on first get(), after construction has finished.
    initialize(interactor, view);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final PhoneNumberFormInteractor interactor,
      final PhoneNumberFormView view) {
    // Order matters: the router and listener factories keep the provider references they are
    // given, so these three must be created first or those factories would hold nulls.
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(interactor);
    this.routerProvider =
        DoubleCheck.provider(
            new PhoneNumberFormRouterFactory(
                componentProvider, viewProvider, interactorProvider));
    // Memoizing makes getListenerBuilder return the same RegionCodeListener on every call, bound
    // to the one interactor passed to the constructor.
    this.listenerProvider =
        DoubleCheck.provider(new PhoneNumberCodeInteractorFactory(interactorProvider));
  }

  @Override
  public Context getContext() {
    // Like each forwarding getter below, this returns the parent's object unchanged and throws
    // NullPointerException here if the parent returns null, instead of failing later at the
    // caller.
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public Activity getActivity() {
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource lifecycleEventSource = parentComponent.getImageLoader();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.getNotificationRouter();
    Preconditions.checkNotNull(
        keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder mapLifecycleBinder = parentComponent.getRouteSource();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester permissionRequester = parentComponent.getNavigator();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper activityResultHelper = parentComponent.getSettings();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public Callback getPreferences() {
    Callback callback = parentComponent.getPreferences();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef activityRef = parentComponent.getSessionManager();
    Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents = parentComponent.getEventStream();
    Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
    return lifecycleEvents;
  }

  @Override
  public LoadingController getCameraController() {
    // Also read by injectPhoneNumberFormInteractor, which asks the parent again rather than going
    // through this getter.
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public SelectionListener getListenerBuilder() {
    // The one getter not forwarded to the parent: the listener is built from this component's own
    // interactor, and PhoneNumberCodeInteractorFactory already null-checks it.
    return listenerProvider.get();
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory alertDialogFactory = parentComponent.getPlaceRepository();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = parentComponent.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver settingsResolver = parentComponent.getTrackingRegistry();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public ScreenStackNavigator getMarkerStyle() {
    ScreenStackNavigator screenStackNavigator = parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public void inject(com.uber.rib.core.Interactor target) {
    // Throws ClassCastException when given an interactor of another type.
    PhoneNumberFormInteractor interactor = (PhoneNumberFormInteractor) target;
    injectPhoneNumberFormInteractor(interactor);
  }

  private PhoneNumberFormInteractor injectPhoneNumberFormInteractor(
      PhoneNumberFormInteractor instance) {
    // Each dependency is checked and then assigned in turn, so a null from the parent stops
    // injection midway. For example, a null from getSendVerificationCodeResultStream leaves
    // presenter, loadingViewController, listener and initParams set, while
    // sendVerificationCodeResultStream, apiOnError and prefs remain unset.
    instance.presenter = presenter;
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    PhoneNumberFormInteractor.PhoneNumberFormListener formListener = parentComponent.getPhoneNumberFormListener();
    Preconditions.checkNotNull(formListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = formListener;
    // Unlike the code form interactor, this one receives the init params directly and is given no
    // verificationResultStream.
    instance.initParams = listener;
    PhoneNumberEditorBuilder.VerificationResultStore sendVerificationCodeResultStream =
        parentComponent.getSendVerificationCodeResultStream();
    Preconditions.checkNotNull(
        sendVerificationCodeResultStream,
        "Cannot return null from a non-@Nullable component method");
    instance.sendVerificationCodeResultStream = sendVerificationCodeResultStream;
    Preconditions.checkNotNull(
        appComponent.appDependency(), "Cannot return null from a non-@Nullable component method");
    ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    Preconditions.checkNotNull(
        parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    // Preferences come from the app component, not the parent, so a null here is the app
    // component's.
    PreferencesStore prefs = appComponent.preferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    return instance;
  }

  /**
   * Casts the argument to PhoneNumberFormModel, throwing ClassCastException for any other type,
   * and sets its initParams to the stored init params.
   */
  public void injectPresenter(Object instance) {
    ((PhoneNumberFormModel) instance).initParams = listener;
  }
}
