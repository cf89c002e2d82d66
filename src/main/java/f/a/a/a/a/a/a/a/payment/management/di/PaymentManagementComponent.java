/*
 * Wires the payment management screen's dependencies. Builder.create checks all six parts and
 * calls the constructor. The constructor wraps the view, the interactor and the component itself
 * in fixed-instance providers, then builds memoized providers for the router and for two listeners
 * that are inner instances of that interactor. The unqualified RouterProvider, InteractorAProvider
 * and InteractorBProvider names resolve to this package's classes. Most accessors pass straight
 * through to the parent component, and inject fills four interactor fields from the parent and the
 * app component.
 */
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
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementRouter;
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Holds no mutable state of its own after construction, and each object is built only when its
 * provider or accessor is first asked for it.
 */
public final class PaymentManagementComponent implements PaymentManagementViewBuilder.PaymentManagementComponent {
  /**
   * Model object that inject assigns to the interactor's presenter field.
   */
  public final ManagementModel parentListener;
  /**
   * Source of every pass-through accessor and of the loading controller and error callback set by
   * inject.
   */
  public final PaymentManagementViewBuilder.ParentComponent parentComponent;
  /**
   * Supplies the ride context and preferences store that inject sets on the interactor.
   */
  public final AppComponent appComponent;
  /**
   * Always returns this component, so the router receives the component itself as its third
   * constructor argument.
   */
  public Provider<PaymentManagementViewBuilder.PaymentManagementComponent> componentProvider;
  public Provider<PaymentManagementView> viewProvider;
  public Provider<PaymentManagementInteractor> interactorProvider;
  public Provider<PaymentManagementRouter> routerProvider;
  /**
   * Memoized. Yields the interactor's ItemListener from this package's InteractorAProvider, which
   * getListener returns.
   */
  public Provider<PaymentMethodListPresenter.PaymentMethodListListener> methodListListenerProvider;

  /**
   * Memoized. Yields the interactor's DeleterListener from InteractorBProvider, which
   * getListenerBuilder hands out as a SelectedProfileListener.
   */
  public Provider<PaymentProfileListPresenter.SelectedProfileListener> selectedProfileListenerProvider;

  /**
   * Only stores arguments and builds providers. The singleton and builder arguments are accepted
   * but not stored in fields.
   */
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

    // Assigned before the router and listener providers because their factories capture these
    // provider references when constructed. Reordering would give them null fields.
    componentProvider = InstanceFactory.create(this);

    // Fixed providers: every get returns exactly viewArg and interactorArg.
    viewProvider = InstanceFactory.create(viewArg);
    interactorProvider = InstanceFactory.create(interactorArg);
    // DoubleCheck memoizes, so one PaymentManagementRouter is built on the first get and reused
    // after that.
    routerProvider =
        DoubleCheck.provider(
            new RouterProvider(
                componentProvider, viewProvider, interactorProvider));


    // Both listener factories read interactorProvider, so both listeners are bound to
    // interactorArg and each is created at most once per component.
    methodListListenerProvider = DoubleCheck.provider(new InteractorAProvider(interactorProvider));

    selectedProfileListenerProvider = DoubleCheck.provider(new InteractorBProvider(interactorProvider));
  }

  @Override
  public Callback callback() {
    // Like every pass-through accessor below, this reads the value from the parent on each call
    // without caching it, and throws NullPointerException with this message if the parent returns
    // null.
    Callback callback = parentComponent.callback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public SettingsResolver settingsResolver() {
    SettingsResolver settingsResolver = parentComponent.settingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public AlertDialogFactory alertDialogFactory() {
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public PermissionRequester permissionRequester() {
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator screenStackNavigator() {
    ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = parentComponent.screenStackNavigator();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public LifecycleEventSource lifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.lifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }

  @Override
  public AppSettings appSettings() {
    AppSettings appSettings = parentComponent.appSettings();
    Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
    return appSettings;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public Context context() {
    Context context = parentComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public MapLifecycleBinder mapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = parentComponent.mapLifecycleBinder();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public LoadingController loadingController() {
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public ThrowableCallback apiErrorHandler() {
    ThrowableCallback apiErrorHandler = parentComponent.apiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ActivityResultHelper activityResultHelper() {
    ActivityResultHelper activityResultHelper = parentComponent.activityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents = parentComponent.lifecycleEvents();
    Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
    return lifecycleEvents;
  }

  @Override
  public Activity activity() {
    Activity activity = parentComponent.activity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public KeyboardHeightProvider keyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.keyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  /**
   * Returns the same DeleterListener on every call. Its declared type is what the profile list
   * component's inject reads from its parent through a method of this name.
   */
  @Override
  public PaymentProfileListPresenter.SelectedProfileListener getListenerBuilder() {
    return selectedProfileListenerProvider.get();
  }

  /**
   * Sets four interactor fields: presenter, loading controller, ride context, error callback and
   * preferences. A null from any lookup throws after the earlier fields are already set.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor interactorArg) {
    // Throws ClassCastException if given any other Interactor type.
    PaymentManagementInteractor interactor = (PaymentManagementInteractor) interactorArg;
    interactor.presenter = parentListener;
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    interactor.loadingViewController = loadingController;
    RideContext apiController = appComponent.rideContext();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    interactor.apiController = apiController;
    ThrowableCallback apiOnError = parentComponent.apiErrorHandler();
    Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
    interactor.apiOnError = apiOnError;
    PreferencesStore prefs = appComponent.preferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    interactor.prefs = prefs;
  }

  @Override
  public PaymentMethodListPresenter.PaymentMethodListListener getListener() {
    return methodListListenerProvider.get();
  }

  /**
   * Makes the component from the parts the builder made; create refuses a missing one.
   */
  public static final class Builder {
    public PaymentManagementComponent create(
        AppComponent appComponent,
        PaymentManagementViewBuilder.ParentComponent parentComponent,
        PaymentManagementInteractor interactor,
        ManagementModel presenter,
        PaymentManagementView view,
        PaymentManagementViewBuilder.Singleton singleton) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(parentComponent);
      Preconditions.checkNotNull(interactor);
      Preconditions.checkNotNull(presenter);
      Preconditions.checkNotNull(view);
      Preconditions.checkNotNull(singleton);
      // Every argument has been null-checked above, so the constructor never sees a null part.
      return new PaymentManagementComponent(appComponent, parentComponent, interactor, presenter, view, singleton, this);
    }
  }
}
