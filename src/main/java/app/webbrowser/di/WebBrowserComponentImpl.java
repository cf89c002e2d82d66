/*
 * Wires the web browser unit and serves as its WebBrowserBuilder.Component. The constructor keeps
 * the presenter, parent, app component and params, and fills the provider fields for this
 * component, the view, the interactor, the router and five listeners; the router and every
 * listener factory draw on the one interactorProvider. J fills a WebBrowserInteractor, injectView
 * fills a WebBrowserView, and injectBrowserPresenter sets a WebBrowserPresenter's params. Each
 * other method either returns a listener provider's get or returns a parent value after passing it
 * to z0.c.a.t.j.J with the non-null message.
 */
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
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RiderRepository;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.webbrowser.di.welnelia.WelneLiaListener;

import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter;
import kr.co.talvatix.tada.rider.root.web.WebBrowserView;

public final class WebBrowserComponentImpl implements WebBrowserBuilder.Component {
  /**
   * Assigned to the interactor's presenter field in J; injectBrowserPresenter works on the object
   * passed to it, not on this field.
   */
  public final WebBrowserPresenter presenter;

  public final WebBrowserBuilder.ParentComponent parentComponent;

  public final AppComponent appComponent;

  /**
   * Copied into the interactor by J and into a WebBrowserPresenter by injectBrowserPresenter;
   * neither checks it, since it is the constructor argument.
   */
  public final WebBrowserBuilder.Params params;

  /**
   * Built over this object and handed, together with the view and interactor providers, to
   * WebBrowserRouterFactory.
   */
  public c1.a.a<WebBrowserBuilder.Component> componentProvider;

  public c1.a.a<WebBrowserView> viewProvider;

  public c1.a.a<WebBrowserInteractor> interactorProvider;

  public c1.a.a<WebBrowserRouter> routerProvider;

  /**
   * The five listener provider fields are all made from interactorProvider, and each is read only
   * by its matching listener accessor.
   */
  public c1.a.a<CouponManagementListener> couponManagementListenerProvider;

  public c1.a.a<WelneLiaListener> welneLiaListenerProvider;

  public c1.a.a<PaymentOptionSelectorListener> paymentOptionSelectorListenerProvider;

  public c1.a.a<CountryCodeSelectorListener> countryCodeSelectorListenerProvider;

  public c1.a.a<BusinessPaymentProfileVerificationListener> businessPaymentProfileVerificationListenerProvider;

  public WebBrowserComponentImpl(AppComponent appComponent, WebBrowserBuilder.ParentComponent parentComponent,
      WebBrowserInteractor interactor, WebBrowserPresenter presenter, WebBrowserView view,
      WebBrowserBuilder.Params params, WebBrowserComponentBuilder builder) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.params = params;
    componentProvider = a1.b.c.a(this);
    viewProvider = a1.b.c.a(view);
    // interactorProvider stays a field for the listener factories below, and the same object, cast
    // to a1.b.b, becomes the router factory's interactor source.
    a1.b.b interactorFactory = (a1.b.b) (interactorProvider = a1.b.c.a(interactor));
    c1.a.a<WebBrowserBuilder.Component> components = componentProvider;
    c1.a.a<WebBrowserView> views = viewProvider;
    // The router factory receives the providers built above, so this line must follow them.
    routerProvider = a1.b.a.b(new WebBrowserRouterFactory(components, views, interactorFactory));
    // Each listener factory gets interactorProvider again; the coupon, payment option, country
    // code and business profile factories each make an inner listener of the object it yields, so
    // those four listeners share that one object.
    c1.a.a<WebBrowserInteractor> couponManagementSource = interactorProvider;
    couponManagementListenerProvider = a1.b.a.b(new CouponManagementListenerFactory(couponManagementSource));
    c1.a.a<WebBrowserInteractor> welneLiaSource = interactorProvider;
    welneLiaListenerProvider = a1.b.a.b(new WelneLiaListenerFactory(welneLiaSource));
    c1.a.a<WebBrowserInteractor> paymentOptionSelectorSource = interactorProvider;
    paymentOptionSelectorListenerProvider = a1.b.a.b(new PaymentOptionSelectorListenerFactory(paymentOptionSelectorSource));
    c1.a.a<WebBrowserInteractor> countryCodeSelectorSource = interactorProvider;
    countryCodeSelectorListenerProvider = a1.b.a.b(new CountryCodeSelectorListenerFactory(countryCodeSelectorSource));
    c1.a.a<WebBrowserInteractor> verificationSource = interactorProvider;
    businessPaymentProfileVerificationListenerProvider = a1.b.a.b(new BusinessPaymentProfileVerificationListenerFactory(verificationSource));
  }

  @Override
  public MapLifecycleBinder mapLifecycleBinder() {
    // The parent's binder is handed to z0.c.a.t.j.J with the non-null message and then returned as
    // is; the parent-backed accessors below follow the same two steps.
    MapLifecycleBinder mapLifecycleBinder = parentComponent.mapLifecycleBinder();
    z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }

  @Override
  public ScreenStackInteractor.Navigator screenStackNavigator() {
    ScreenStackInteractor.Navigator screenStackNavigator = parentComponent.screenStackNavigator();
    z0.c.a.t.j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    return screenStackNavigator;
  }

  @Override
  public AlertDialogFactory alertDialogFactory() {
    // The parent's alert dialog factory is also stored by J on the interactor and by injectView on
    // the view.
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }

  @Override
  public CouponManagementListener couponManagementListener() {
    // Unlike the parent-backed accessors, this value is made in this unit, by
    // CouponManagementListenerFactory behind couponManagementListenerProvider.
    return couponManagementListenerProvider.get();
  }

  @Override
  public Callback callback() {
    Callback callback = parentComponent.callback();
    z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }

  @Override
  public void J(z0.k.a.a.g interactor) {
    // The argument must be a WebBrowserInteractor, or the cast throws ClassCastException.
    // presenter and params come from this component; loadingController, alertDialogFactory,
    // apiErrorHandler, context and listener come from the parent; riderRepository, jsonSerializer
    // and preferencesStore come from appComponent.
    WebBrowserInteractor browserInteractor = (WebBrowserInteractor) interactor;
    browserInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    browserInteractor.loadingController = loadingController;
    // Only checked for null; the value is not injected.
    z0.c.a.t.j.J(parentComponent.activity(), "Cannot return null from a non-@Nullable component method");
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    browserInteractor.alertDialogFactory = alertDialogFactory;
    // The rider repository comes from appComponent, the same source injectView uses for the view's
    // riderRepository.
    RiderRepository riderRepository = appComponent.riderRepository();
    z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
    browserInteractor.riderRepository = riderRepository;
    ApiErrorHandler apiErrorHandler = parentComponent.apiErrorHandler();
    z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    browserInteractor.apiErrorHandler = apiErrorHandler;
    Context context = parentComponent.context();
    z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
    browserInteractor.context = context;
    browserInteractor.params = params;
    // The listener stored here is the parent's webBrowserListener, distinct from the five
    // listeners this component provides.
    WebBrowserInteractor.Listener listener = parentComponent.webBrowserListener();
    z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable component method");
    browserInteractor.listener = listener;
    z0.j.a.y jsonSerializer = appComponent.jsonSerializer();
    z0.c.a.t.j.J(jsonSerializer, "Cannot return null from a non-@Nullable component method");
    browserInteractor.jsonSerializer = jsonSerializer;
    PreferencesStore preferencesStore = appComponent.preferencesStore();
    z0.c.a.t.j.J(preferencesStore, "Cannot return null from a non-@Nullable component method");
    browserInteractor.preferencesStore = preferencesStore;
    // Only checked for null; the value is not injected.
    z0.c.a.t.j.J(parentComponent.screenStackContract(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity activity() {
    // J reads parent.activity() too but keeps nothing from it; this accessor is the one that
    // returns the activity.
    Activity activity = parentComponent.activity();
    z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public BusinessPaymentProfileVerificationListener businessPaymentProfileVerificationListener() {
    return businessPaymentProfileVerificationListenerProvider.get();
  }

  @Override
  public ApiErrorHandler apiErrorHandler() {
    // The same parent apiErrorHandler is also stored on the interactor by J.
    ApiErrorHandler apiErrorHandler = parentComponent.apiErrorHandler();
    z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }

  public void injectView(View view) {
    // The argument must be a WebBrowserView, or the cast throws ClassCastException before any
    // field is set. Every value except riderRepository comes from the parent; riderRepository
    // comes from appComponent, as in J.
    WebBrowserView browserView = (WebBrowserView) view;
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.keyboardHeightProvider();
    z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    browserView.keyboardHeightProvider = keyboardHeightProvider;
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    browserView.permissionRequester = permissionRequester;
    ActivityResultHelper activityResultHelper = parentComponent.activityResultHelper();
    z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    browserView.activityResultHelper = activityResultHelper;
    AlertDialogFactory alertDialogFactory = parentComponent.alertDialogFactory();
    z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    browserView.alertDialogFactory = alertDialogFactory;
    RiderRepository riderRepository = appComponent.riderRepository();
    z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
    browserView.riderRepository = riderRepository;
  }

  /**
   * The target must be a WebBrowserPresenter, or the cast throws ClassCastException; only its
   * params field is written.
   */
  public void injectBrowserPresenter(Object target) {
    ((WebBrowserPresenter) target).params = params;
  }

  @Override
  public SettingsResolver settingsResolver() {
    // Plain pass-through of the parent's settings resolver; neither J nor injectView stores it.
    SettingsResolver settingsResolver = parentComponent.settingsResolver();
    z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }

  @Override
  public WelneLiaListener welneLiaListener() {
    // The WelneLia listener comes from welneLiaListenerProvider, which was built over
    // interactorProvider like the other listeners.
    return welneLiaListenerProvider.get();
  }

  @Override
  public LoadingController loadingController() {
    // Returns the parent's loading controller, the same source J uses for the interactor's
    // loadingController.
    LoadingController loadingController = parentComponent.loadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }

  @Override
  public Context context() {
    // Returns the parent's context, which J also stores on the interactor.
    Context context = parentComponent.context();
    z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> lifecycleEvents() {
    // The parent's lifecycleEvents value is returned as the same object; nothing is built or
    // combined here.
    io.reactivex.rxjava3.core.o<z0.k.a.a.w.a> lifecycleEvents = parentComponent.lifecycleEvents();
    z0.c.a.t.j.J(lifecycleEvents, "Cannot return null from a non-@Nullable component method");
    return lifecycleEvents;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    // J passes this same parent value on without storing it; this accessor is where it is
    // returned.
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }

  @Override
  public ActivityRef activityRef() {
    ActivityRef activityRef = parentComponent.activityRef();
    z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }

  @Override
  public PaymentOptionSelectorListener paymentOptionSelectorListener() {
    return paymentOptionSelectorListenerProvider.get();
  }

  @Override
  public PermissionRequester permissionRequester() {
    // The same parent permissionRequester is stored on the view by injectView.
    PermissionRequester permissionRequester = parentComponent.permissionRequester();
    z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }

  @Override
  public ActivityResultHelper activityResultHelper() {
    // injectView stores this same parent value on the view.
    ActivityResultHelper activityResultHelper = parentComponent.activityResultHelper();
    z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }

  @Override
  public KeyboardHeightProvider keyboardHeightProvider() {
    // injectView stores this same parent value on the view as keyboardHeightProvider.
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.keyboardHeightProvider();
    z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }

  @Override
  public CountryCodeSelectorListener countryCodeSelectorListener() {
    return countryCodeSelectorListenerProvider.get();
  }

  @Override
  public LifecycleEventSource lifecycleEventSource() {
    // Taken from the parent's lifecycleEventSource, a different method from lifecycleEvents above,
    // and returned unchanged.
    LifecycleEventSource lifecycleEventSource = parentComponent.lifecycleEventSource();
    z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }
}
