package app.webbrowser.di;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.core.ActivityRef;
import app.countrycode.selector.CountryCodeSelectorListener;
import app.coupon.management.CouponManagementListener;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.option.selector.PaymentOptionSelectorListener;
import app.payment.verify.business.BusinessPaymentProfileVerificationListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.webbrowser.di.welnelia.WelneLiaListener;

import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter;
import kr.co.talvatix.tada.rider.root.web.WebBrowserView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;
import com.squareup.moshi.Moshi;

/**
 * Holds the web browser screen's presenter, view, interactor and params. Most accessors forward
 * the parent's value after a non-null check. The five listener accessors instead return handlers
 * built on this screen's own interactor.
 */
public final class WebBrowserComponentImpl implements WebBrowserBuilder.Component {
  public final WebBrowserPresenter presenter;

  public final WebBrowserBuilder.ParentComponent parentComponent;

  public final AppComponent appComponent;

  public final WebBrowserBuilder.Params params;

  public Provider<WebBrowserBuilder.Component> componentProvider;

  public Provider<WebBrowserView> viewProvider;

  public Provider<WebBrowserInteractor> interactorProvider;

  public Provider<WebBrowserRouter> routerProvider;

  public Provider<CouponManagementListener> couponManagementListenerProvider;

  public Provider<WelneLiaListener> welneLiaListenerProvider;

  public Provider<PaymentOptionSelectorListener> paymentOptionSelectorListenerProvider;

  public Provider<CountryCodeSelectorListener> countryCodeSelectorListenerProvider;

  public Provider<BusinessPaymentProfileVerificationListener> businessPaymentProfileVerificationListenerProvider;

  public WebBrowserComponentImpl(AppComponent appComponent, WebBrowserBuilder.ParentComponent parentComponent,
      WebBrowserInteractor interactor, WebBrowserPresenter presenter, WebBrowserView view,
      WebBrowserBuilder.Params params, WebBrowserComponentBuilder builder) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.params = params;
    // The component, view and interactor providers must be assigned before any factory below is
    // built, because each factory takes them as constructor arguments.
    componentProvider = InstanceFactory.create(this);
    viewProvider = InstanceFactory.create(view);
    Factory interactorFactory = (Factory) (interactorProvider = InstanceFactory.create(interactor));
    Provider<WebBrowserBuilder.Component> components = componentProvider;
    Provider<WebBrowserView> views = viewProvider;
    routerProvider = DoubleCheck.provider(new WebBrowserRouterFactory(components, views, interactorFactory));
    // All five listener factories share this one interactor provider. Every handler they create is
    // an inner-class instance of that interactor, so child screens report back to this screen's
    // interactor.
    Provider<WebBrowserInteractor> couponManagementSource = interactorProvider;
    couponManagementListenerProvider = DoubleCheck.provider(new CouponManagementListenerFactory(couponManagementSource));
    Provider<WebBrowserInteractor> welneLiaSource = interactorProvider;
    welneLiaListenerProvider = DoubleCheck.provider(new WelneLiaListenerFactory(welneLiaSource));
    Provider<WebBrowserInteractor> paymentOptionSelectorSource = interactorProvider;
    paymentOptionSelectorListenerProvider = DoubleCheck.provider(new PaymentOptionSelectorListenerFactory(paymentOptionSelectorSource));
    Provider<WebBrowserInteractor> countryCodeSelectorSource = interactorProvider;
    countryCodeSelectorListenerProvider = DoubleCheck.provider(new CountryCodeSelectorListenerFactory(countryCodeSelectorSource));
    Provider<WebBrowserInteractor> verificationSource = interactorProvider;
    businessPaymentProfileVerificationListenerProvider = DoubleCheck.provider(new BusinessPaymentProfileVerificationListenerFactory(verificationSource));
  }

  @Override
  public MapLifecycleBinder mapLifecycleBinder() {
    MapLifecycleBinder mapLifecycleBinder = parentComponent.mapLifecycleBinder();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public ScreenStackInteractor.Navigator screenStackNavigator() {
    ScreenStackInteractor.Navigator screenStackNavigator = parentComponent.screenStackNavigator();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public AlertDialogFactory alertDialogFactory() {
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  /**
   * The value comes from the shared interactor provider rather than the parent, and this method
   * adds no non-null check of its own.
   */
  @Override
  public CouponManagementListener couponManagementListener() {
    return couponManagementListenerProvider.get();
  }

  @Override
  public Callback callback() {
    Callback callback = parentComponent.callback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  /**
   * Fills the interactor's fields from three sources: the presenter, the parent component, and the
   * app component. The argument must be a WebBrowserInteractor, or the cast throws
   * ClassCastException.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    WebBrowserInteractor browserInteractor = (WebBrowserInteractor) interactor;
    browserInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    browserInteractor.loadingController = loadingController;
    // Only checked for null; the value is not injected.
    Preconditions.checkNotNull(parentComponent.activity(), "Cannot return null from a non-@Nullable component method");
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    browserInteractor.alertDialogFactory = alertDialogFactory;
    // The repository, serializer and preferences store come from the app component. The other
    // stored values come from the parent.
    RideContext riderRepository = appComponent.riderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    browserInteractor.riderRepository = riderRepository;
    ThrowableCallback apiErrorHandler = parentComponent.apiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    browserInteractor.apiErrorHandler = apiErrorHandler;
    Context context = parentComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    browserInteractor.context = context;
    // params is stored without a check, and the same params object also goes to the presenter
    // through injectBrowserPresenter.
    browserInteractor.params = params;
    WebBrowserInteractor.Listener listener = parentComponent.webBrowserListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    browserInteractor.listener = listener;
    Moshi jsonSerializer = appComponent.jsonSerializer();
    Preconditions.checkNotNull(jsonSerializer, "Cannot return null from a non-@Nullable component method");
    browserInteractor.jsonSerializer = jsonSerializer;
    PreferencesStore preferencesStore = appComponent.preferencesStore();
    Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
    browserInteractor.preferencesStore = preferencesStore;
    // Only checked for null; the value is not injected.
    Preconditions.checkNotNull(parentComponent.screenStackContract(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity activity() {
    Activity activity = parentComponent.activity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public BusinessPaymentProfileVerificationListener businessPaymentProfileVerificationListener() {
    return businessPaymentProfileVerificationListenerProvider.get();
  }

  @Override
  public ThrowableCallback apiErrorHandler() {
    ThrowableCallback apiErrorHandler = parentComponent.apiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  /**
   * Fills the view's fields. The argument must be a WebBrowserView, or the cast throws
   * ClassCastException. The alert factory and rider repository are the same sources the interactor
   * receives.
   */
  public void injectView(View view) {
    WebBrowserView browserView = (WebBrowserView) view;
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.keyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    browserView.keyboardHeightProvider = keyboardHeightProvider;
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    browserView.permissionRequester = permissionRequester;
    ActivityResultHelper activityResultHelper = parentComponent.activityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    browserView.activityResultHelper = activityResultHelper;
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    browserView.alertDialogFactory = alertDialogFactory;
    RideContext riderRepository = appComponent.riderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    browserView.riderRepository = riderRepository;
  }

  /**
   * The target must be a WebBrowserPresenter, or the cast throws ClassCastException.
   */
  public void injectBrowserPresenter(Object target) {
    ((WebBrowserPresenter) target).params = params;
  }

  @Override
  public SettingsResolver settingsResolver() {
    SettingsResolver settingsResolver = parentComponent.settingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public WelneLiaListener welneLiaListener() {
    return welneLiaListenerProvider.get();
  }

  @Override
  public LoadingController loadingController() {
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context context() {
    Context context = parentComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents() {
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> lifecycleEvents = parentComponent.lifecycleEvents();
    Preconditions.checkNotNull(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
    return lifecycleEvents;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public ActivityRef activityRef() {
    ActivityRef activityRef = parentComponent.activityRef();
    Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public PaymentOptionSelectorListener paymentOptionSelectorListener() {
    return paymentOptionSelectorListenerProvider.get();
  }

  @Override
  public PermissionRequester permissionRequester() {
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper activityResultHelper() {
    ActivityResultHelper activityResultHelper = parentComponent.activityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public KeyboardHeightProvider keyboardHeightProvider() {
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.keyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public CountryCodeSelectorListener countryCodeSelectorListener() {
    return countryCodeSelectorListenerProvider.get();
  }

  @Override
  public LifecycleEventSource lifecycleEventSource() {
    LifecycleEventSource lifecycleEventSource = parentComponent.lifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }
}
