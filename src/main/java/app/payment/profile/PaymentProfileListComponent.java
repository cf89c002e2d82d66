/*
 * Wires the payment profile list screen's dependencies. Builder.create checks the required parts
 * and calls the constructor. The constructor wraps the given view, the presenter and the component
 * itself in fixed-instance providers, then builds memoized providers for the router and for three
 * listener objects that are inner instances of that presenter. Most accessor methods pass straight
 * through to the parent dependency and throw if it returns null. inject fills the presenter's
 * fields from the parent dependency and the app component, so it should receive the same presenter
 * the constructor got for the router, the listeners and the injected fields to share one object.
 */
package app.payment.profile;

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
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter;
import app.payment.option.selector.PaymentOptionSelectorInteractor;
import app.payment.profile.creator.di.BusinessPaymentProfileCreatorInteractor;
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

import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Holds no state beyond what the constructor stores, and nothing is created until a provider's get
 * or an accessor is first called.
 */
public final class PaymentProfileListComponent implements PaymentProfileListBuilder.PaymentProfileListComponent {
  /**
   * Presenter-state object that inject assigns to the presenter's presenter field.
   */
  public final PresenterState parentListener;
  /**
   * Source of every pass-through accessor and of most values set by inject, and non-null when
   * built through Builder.create.
   */
  public final PaymentProfileListBuilder.PaymentProfileListDependency parentComponent;
  /**
   * Supplies the preferences store and ride context that inject sets on the presenter.
   */
  public final AppComponent appComponent;
  /**
   * Init parameters given to create, which does not check them, so this may be null. inject copies
   * it to the presenter's initParams and injectListener copies it to a PresenterState.
   */
  public final PaymentProfileListBuilder.InitParams listener;
  /**
   * Always returns this component, so the router receives the component itself as its third
   * constructor argument.
   */
  public Provider<PaymentProfileListBuilder.PaymentProfileListComponent> componentProvider;
  public Provider<PaymentProfileListView> viewProvider;
  public Provider<PaymentProfileListPresenter> interactorProvider;
  public Provider<PaymentProfileListRouter> routerProvider;

  /**
   * Memoized. Its get yields the ProfileSelectionListener made by InteractorAProvider, which
   * getListener5 returns.
   */
  public Provider<BusinessPaymentProfileVerificationPresenter.Listener> interactorAProvider;

  /**
   * Memoized. Its get yields the BusinessProfileCreationListener made by InteractorBProvider,
   * which getListener2 returns.
   */
  public Provider<BusinessPaymentProfileCreatorInteractor.Listener> interactorBProvider;

  /**
   * Memoized. Its get yields the PaymentOptionSelectionListener made by InteractorEProvider, which
   * getInteractorListener returns.
   */
  public Provider<PaymentOptionSelectorInteractor.PaymentOptionSelectorListener> interactorEProvider;

  /**
   * Only stores arguments and builds providers. The builder argument is accepted but not kept.
   */
  public PaymentProfileListComponent(
      AppComponent appComponent,
      PaymentProfileListBuilder.PaymentProfileListDependency parentComponent,
      PaymentProfileListPresenter interactorArg,
      PresenterState parentListener,
      PaymentProfileListView viewArg,
      PaymentProfileListBuilder.InitParams listener,
      Builder builder) {
    this.parentListener = parentListener;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.listener = listener;

    // Assigned before the router and listener providers because their factories capture these
    // provider references when constructed below. Moving this or the next two lines after them
    // would hand those factories null fields.
    componentProvider = InstanceFactory.create(this);

    // Fixed providers: every get returns exactly viewArg and interactorArg.
    viewProvider = InstanceFactory.create(viewArg);
    interactorProvider = InstanceFactory.create(interactorArg);
    // DoubleCheck memoizes, so the first getRouter call builds one PaymentProfileListRouter and
    // every later call returns that same router.
    routerProvider =
        DoubleCheck.provider(
            new RouterProvider(
                componentProvider, viewProvider, interactorProvider));


    // All three listener factories read interactorProvider, so each listener is bound to
    // interactorArg and is created at most once per component.
    interactorAProvider = DoubleCheck.provider(new InteractorAProvider(interactorProvider));

    interactorBProvider = DoubleCheck.provider(new InteractorBProvider(interactorProvider));

    interactorEProvider = DoubleCheck.provider(new InteractorEProvider(interactorProvider));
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
   * Returns the same memoized listener on every call, so all callers share one instance. The same
   * holds for getListener5 and getInteractorListener.
   */
  @Override
  public BusinessPaymentProfileCreatorInteractor.Listener getListener2() {
    return interactorBProvider.get();
  }

  @Override
  public BusinessPaymentProfileVerificationPresenter.Listener getListener5() {
    return interactorAProvider.get();
  }

  @Override
  public PaymentOptionSelectorInteractor.PaymentOptionSelectorListener
      getInteractorListener() {
    return interactorEProvider.get();
  }

  /**
   * Casts the argument to PresenterState, throwing ClassCastException for anything else, then sets
   * its listener field to the init parameters, which may be null.
   */
  public void injectListener(Object instance) {
    ((PresenterState) instance).listener = listener;
  }

  /**
   * Sets seven presenter fields in a fixed order. Each lookup is checked as it happens, so a null
   * from a parent throws after the earlier fields are already assigned, leaving the presenter
   * partly filled.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor interactorArg) {
    // Throws ClassCastException if given any other Interactor type.
    PaymentProfileListPresenter interactor = (PaymentProfileListPresenter) interactorArg;
    interactor.presenter = parentListener;
    // This is fetched from the parent again here rather than through loadingController(), so it
    // gets the same null check and a value that is equally uncached.
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    interactor.loadingViewController = loadingController;
    PreferencesStore preferences = appComponent.preferencesStore();
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    interactor.prefs = preferences;
    // Copied unchecked, so a null initParams from create ends up on the presenter.
    interactor.initParams = listener;
    RideContext apiController = appComponent.rideContext();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    interactor.apiController = apiController;
    // The selected-profile listener comes from the parent dependency's getListenerBuilder, not
    // from this component's own three listener providers.
    PaymentProfileListPresenter.SelectedProfileListener selectedProfileListener = parentComponent.getListenerBuilder();
    Preconditions.checkNotNull(selectedProfileListener, "Cannot return null from a non-@Nullable component method");
    interactor.listener = selectedProfileListener;
    ThrowableCallback apiOnError = parentComponent.apiErrorHandler();
    Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
    interactor.apiOnError = apiOnError;
    ScreenStackContract screenStack = parentComponent.screenStackContract();
    Preconditions.checkNotNull(screenStack, "Cannot return null from a non-@Nullable component method");
    interactor.screenStack = screenStack;
  }

  /** The router, built on first use. */
  public PaymentProfileListRouter getRouter() {
    return routerProvider.get();
  }

  /**
   * Makes the component from the parts the builder made; create refuses a missing one (initParams
   * may be null).
   */
  public static final class Builder {
    public PaymentProfileListComponent create(
        AppComponent appComponent,
        PaymentProfileListBuilder.PaymentProfileListDependency parentComponent,
        PaymentProfileListPresenter interactor,
        PresenterState presenter,
        PaymentProfileListView view,
        PaymentProfileListBuilder.InitParams initParams) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(parentComponent);
      Preconditions.checkNotNull(interactor);
      Preconditions.checkNotNull(presenter);
      Preconditions.checkNotNull(view);
      // initParams is not checked, so a null value reaches the constructor and later inject and
      // injectListener.
      return new PaymentProfileListComponent(appComponent, parentComponent, interactor, presenter, view, initParams, this);
    }
  }
}
