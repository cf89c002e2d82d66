package f.a.a.a.a.a.a.a.payment.management.di;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.core.AppSettings;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.method.list.presenter.PaymentMethodListPresenter;
import app.payment.profile.PaymentProfileListPresenter;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.rxjava3.core.o;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementRouter;
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementView;

/**
 * Wires the payment management screen. The view and interactor are passed in, and the router and
 * two listeners are built from the interactor. Everything else is read through from
 * parentComponent or appComponent.
 */
public final class PaymentManagementComponent implements PaymentManagementViewBuilder.PaymentManagementComponent {
  public final ManagementModel parentListener;
  public final PaymentManagementViewBuilder.ParentComponent parentComponent;
  public final AppComponent appComponent;
  public Provider<PaymentManagementViewBuilder.PaymentManagementComponent> componentProvider;
  public Provider<PaymentManagementView> viewProvider;
  public Provider<PaymentManagementInteractor> interactorProvider;
  public Provider<PaymentManagementRouter> routerProvider;
  public Provider<PaymentMethodListPresenter.PaymentMethodListListener> methodListListenerProvider;

  public Provider<PaymentProfileListPresenter.SelectedProfileListener> selectedProfileListenerProvider;

  public PaymentManagementComponent(
      AppComponent appComponent,
      PaymentManagementViewBuilder.ParentComponent parentComponent,
      PaymentManagementInteractor interactorArg,
      ManagementModel parentListener,
      PaymentManagementView viewArg,
      PaymentManagementViewBuilder.Singleton singleton,
      Builder builder) {
    this.parentListener = parentListener;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;

    // Must be set before routerProvider, because RouterProvider passes this component into the
    // router. It always yields this same instance.
    componentProvider = InstanceFactory.create(this);

    // Both wrap the constructor arguments, so every get() returns the same view and interactor
    // objects.
    viewProvider = InstanceFactory.create(viewArg);
    interactorProvider = InstanceFactory.create(interactorArg);
    // DoubleCheck caches the first result, so at most one router exists per component.
    routerProvider =
        DoubleCheck.provider(
            new RouterProvider(
                componentProvider, viewProvider, interactorProvider));


    // This is the InteractorAProvider from this package, not the profile package's class of the
    // same name. It yields a cached ItemListener bound to the interactor.
    methodListListenerProvider = DoubleCheck.provider(new InteractorAProvider(interactorProvider));

    // Cached DeleterListener bound to the interactor. PaymentProfileListComponent obtains it
    // through getListenerBuilder, so every profile list built under this component shares it.
    selectedProfileListenerProvider = DoubleCheck.provider(new InteractorBProvider(interactorProvider));
  }

  /**
   * None of these pass-through accessors cache anything. Each call asks parentComponent again.
   */
  @Override
  public Callback callback() {
    Callback callback = parentComponent.callback();
    z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public SettingsResolver settingsResolver() {
    SettingsResolver settingsResolver = parentComponent.settingsResolver();
    z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public AlertDialogFactory alertDialogFactory() {
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public PermissionRequester permissionRequester() {
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
    ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = parentComponent.screenStackNavigator();
    z0.c.a.t.j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public LifecycleEventSource lifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.lifecycleEventSource();
    z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public AppSettings appSettings() {
    AppSettings appSettings = parentComponent.appSettings();
    z0.c.a.t.j.J(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public Context context() {
    Context context = parentComponent.context();
    z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public MapLifecycleBinder mapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = parentComponent.mapLifecycleBinder();
    z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public LoadingController loadingController() {
    LoadingController loadingController = parentComponent.loadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public ApiErrorHandler apiErrorHandler() {
    ApiErrorHandler apiErrorHandler = parentComponent.apiErrorHandler();
    z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ActivityResultHelper activityResultHelper() {
    ActivityResultHelper activityResultHelper = parentComponent.activityResultHelper();
    z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public o<z0.k.a.a.w.a> lifecycleEvents() {
    o<z0.k.a.a.w.a> lifecycleEvents = parentComponent.lifecycleEvents();
    z0.c.a.t.j.J(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
    return lifecycleEvents;
  }

  @Override
  public Activity activity() {
    Activity activity = parentComponent.activity();
    z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public KeyboardHeightProvider keyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.keyboardHeightProvider();
    z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  /**
   * The first call builds the DeleterListener from the constructor's interactor, and later calls
   * return the same object.
   */
  @Override
  public PaymentProfileListPresenter.SelectedProfileListener getListenerBuilder() {
    return selectedProfileListenerProvider.get();
  }

  /**
   * interactorArg must be a PaymentManagementInteractor, or the cast throws. Values are fetched
   * fresh on each injection, and prefs and apiController come from appComponent.
   */
  @Override
  public void injectMembers(z0.k.a.a.g interactorArg) {
    PaymentManagementInteractor interactor = (PaymentManagementInteractor) interactorArg;
    interactor.parentListener = parentListener;
    LoadingController loadingController = parentComponent.loadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    interactor.loadingController = loadingController;
    RideContext apiController = appComponent.rideContext();
    z0.c.a.t.j.J(apiController, "Cannot return null from a non-@Nullable component method");
    interactor.apiController = apiController;
    ApiErrorHandler apiOnError = parentComponent.apiErrorHandler();
    z0.c.a.t.j.J(apiOnError, "Cannot return null from a non-@Nullable component method");
    interactor.apiOnError = apiOnError;
    PreferencesStore prefs = appComponent.preferencesStore();
    z0.c.a.t.j.J(prefs, "Cannot return null from a non-@Nullable component method");
    interactor.prefs = prefs;
  }

  /**
   * The first call builds the ItemListener from the constructor's interactor, and later calls
   * return the same object.
   */
  @Override
  public PaymentMethodListPresenter.PaymentMethodListListener getListener() {
    return methodListListenerProvider.get();
  }
}
