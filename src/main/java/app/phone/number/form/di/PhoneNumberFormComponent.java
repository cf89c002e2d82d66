package app.phone.number.form.di;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.countrycode.selector.SelectionListener;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.phone.number.stream.SendVerificationCodeResultStream;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.screenstack.v2.ScreenStackNavigator;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView;

/**
 * The dependency graph that produces the dependencies of {@link PhoneNumberFormRouter}.
 */
public final class PhoneNumberFormComponent
    implements PhoneNumberFormBuilder.PhoneNumberFormListener {

  public final PhoneNumberFormModel presenter;

  public final PhoneNumberFormBuilder.PhoneNumberFormComponent parentComponent;

  public final PhoneNumberFormBuilder.PhoneNumberFormInitParams listener;

  public final AppComponent appComponent;

  public c1.a.a<PhoneNumberFormBuilder.PhoneNumberFormListener> componentProvider;

  public c1.a.a<PhoneNumberFormView> viewProvider;

  public c1.a.a<PhoneNumberFormInteractor> interactorProvider;

  public c1.a.a<PhoneNumberFormRouter> routerProvider;

  public c1.a.a<SelectionListener> listenerProvider;

  public PhoneNumberFormComponent(
      AppComponent appComponent,
      PhoneNumberFormBuilder.PhoneNumberFormComponent parentComponent,
      PhoneNumberFormInteractor interactor,
      PhoneNumberFormModel presenter,
      PhoneNumberFormView view,
      PhoneNumberFormBuilder.PhoneNumberFormInitParams listener,
      @SuppressWarnings({"UnusedParameters", "unused"}) Builder builder) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.listener = listener;
    this.appComponent = appComponent;
    initialize(interactor, view);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final PhoneNumberFormInteractor interactor,
      final PhoneNumberFormView view) {
    this.componentProvider = a1.b.c.a(this);
    this.viewProvider = a1.b.c.a(view);
    this.interactorProvider = a1.b.c.a(interactor);
    this.routerProvider =
        a1.b.a.b(
            new PhoneNumberFormRouterFactory(
                componentProvider, viewProvider, interactorProvider));
    this.listenerProvider =
        a1.b.a.b(new PhoneNumberCodeInteractorFactory(interactorProvider));
  }

  @Override
  public Context context() {
    Context context = parentComponent.context();
    z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public Activity activity() {
    Activity activity = parentComponent.activity();
    z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public LifecycleEventSource lifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.lifecycleEventSource();
    z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public KeyboardHeightProvider keyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.keyboardHeightProvider();
    z0.c.a.t.j.J(
        keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public MapLifecycleBinder mapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = parentComponent.mapLifecycleBinder();
    z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public PermissionRequester permissionRequester() {
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper activityResultHelper() {
    ActivityResultHelper activityResultHelper = parentComponent.activityResultHelper();
    z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public Callback callback() {
    Callback callback = parentComponent.callback();
    z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public ActivityRef activityRef() {
    ActivityRef activityRef = parentComponent.activityRef();
    z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> lifecycleEvents() {
    io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> lifecycleEvents = parentComponent.lifecycleEvents();
    z0.c.a.t.j.J(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
    return lifecycleEvents;
  }

  @Override
  public LoadingController loadingController() {
    LoadingController loadingController = parentComponent.loadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public SelectionListener selectionListener() {
    return listenerProvider.get();
  }

  @Override
  public ApiErrorHandler apiErrorHandler() {
    ApiErrorHandler apiErrorHandler = parentComponent.apiErrorHandler();
    z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public AlertDialogFactory alertDialogFactory() {
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public SettingsResolver settingsResolver() {
    SettingsResolver settingsResolver = parentComponent.settingsResolver();
    z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public ScreenStackNavigator screenStackNavigator() {
    ScreenStackNavigator screenStackNavigator = parentComponent.screenStackNavigator();
    z0.c.a.t.j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public void J(z0.k.a.a.g target) {
    PhoneNumberFormInteractor interactor = (PhoneNumberFormInteractor) target;
    injectPhoneNumberFormInteractor(interactor);
  }

  private PhoneNumberFormInteractor injectPhoneNumberFormInteractor(
      PhoneNumberFormInteractor instance) {
    instance.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingController = loadingController;
    PhoneNumberFormInteractor.Listener formListener = parentComponent.phoneNumberFormListener();
    z0.c.a.t.j.J(formListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = formListener;
    instance.initParams = listener;
    SendVerificationCodeResultStream sendVerificationCodeResultStream =
        parentComponent.sendVerificationCodeResultStream();
    z0.c.a.t.j.J(
        sendVerificationCodeResultStream,
        "Cannot return null from a non-@Nullable component method");
    instance.sendVerificationCodeResultStream = sendVerificationCodeResultStream;
    z0.c.a.t.j.J(
        appComponent.appDependency(), "Cannot return null from a non-@Nullable component method");
    ApiErrorHandler apiErrorHandler = parentComponent.apiErrorHandler();
    z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiErrorHandler = apiErrorHandler;
    z0.c.a.t.j.J(
        parentComponent.context(), "Cannot return null from a non-@Nullable component method");
    PreferencesStore prefs = appComponent.preferencesStore();
    z0.c.a.t.j.J(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    return instance;
  }

  public void injectPresenter(Object instance) {
    ((PhoneNumberFormModel) instance).initParams = listener;
  }
}
