package app.webbrowser.di;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.countrycode.selector.CountryCodeSelectorInteractor;
import app.coupon.management.CouponManagementPresenter;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.option.selector.PaymentOptionSelectorInteractor;
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.welnelia.WelneLiaInteractor;

import kr.co.talvatix.tada.rider.root.web.WebBrowserRouter;
import kr.co.talvatix.tada.rider.root.web.WebBrowserView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Holds the web browser screen's presenter, view, interactor and params. Most accessors forward
 * the parent's value after a non-null check. The five listener accessors instead return handlers
 * built on this screen's own interactor, so child screens report back to it.
 */
public final class WebBrowserComponentImpl implements WebBrowserBuilder.WebBrowserComponent {
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  public final WebBrowserPresenter2 presenter;

  public final WebBrowserBuilder.WebBrowserDependency parentComponent;

  public final AppComponent appComponent;

  public final WebBrowserBuilder.InitParams params;

  public Provider<WebBrowserBuilder.WebBrowserComponent> componentProvider;

  public Provider<WebBrowserView> viewProvider;

  public Provider<WebBrowserPresenter> interactorProvider;

  public Provider<WebBrowserRouter> routerProvider;

  public Provider<CouponManagementPresenter.CouponListener> couponManagementListenerProvider;

  public Provider<WelneLiaInteractor.Listener> welneLiaListenerProvider;

  public Provider<PaymentOptionSelectorInteractor.PaymentOptionSelectorListener> paymentOptionSelectorListenerProvider;

  public Provider<CountryCodeSelectorInteractor.SelectionListener> countryCodeSelectorListenerProvider;

  public Provider<BusinessPaymentProfileVerificationPresenter.Listener> businessPaymentProfileVerificationListenerProvider;

  @SuppressWarnings("unchecked")
  public WebBrowserComponentImpl(AppComponent appComponent, WebBrowserBuilder.WebBrowserDependency parentComponent,
      WebBrowserPresenter interactor, WebBrowserPresenter2 presenter, WebBrowserView view,
      WebBrowserBuilder.InitParams params) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.params = params;
    // The component, view and interactor providers must be assigned before any factory below is
    // built, because each factory takes them as constructor arguments.
    componentProvider = InstanceFactory.create(this);
    viewProvider = InstanceFactory.create(view);
    interactorProvider = InstanceFactory.create(interactor);
    routerProvider = DoubleCheck.provider(new WebBrowserRouterFactory(componentProvider, viewProvider, interactorProvider));
    // All five listener factories share this one interactor provider.
    couponManagementListenerProvider = DoubleCheck.provider(new CouponManagementListenerFactory(interactorProvider));
    welneLiaListenerProvider = (Provider) DoubleCheck.provider(new WebBrowserInteractorFactory(interactorProvider));
    paymentOptionSelectorListenerProvider = DoubleCheck.provider(new PaymentOptionSelectorListenerFactory(interactorProvider));
    countryCodeSelectorListenerProvider = DoubleCheck.provider(new CountryCodeSelectorListenerFactory(interactorProvider));
    businessPaymentProfileVerificationListenerProvider = DoubleCheck.provider(new BusinessPaymentProfileVerificationListenerFactory(interactorProvider));
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    return Preconditions.checkNotNull(parentComponent.getRouteSource(), NON_NULL);
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    return Preconditions.checkNotNull(parentComponent.getMarkerStyle(), NON_NULL);
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    return Preconditions.checkNotNull(parentComponent.getPlaceRepository(), NON_NULL);
  }

  @Override
  public Callback getPreferences() {
    return Preconditions.checkNotNull(parentComponent.getPreferences(), NON_NULL);
  }

  @Override
  public LoadingController getCameraController() {
    return Preconditions.checkNotNull(parentComponent.getCameraController(), NON_NULL);
  }

  @Override
  public Activity getActivity() {
    return Preconditions.checkNotNull(parentComponent.getActivity(), NON_NULL);
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    return Preconditions.checkNotNull(parentComponent.getLocationPolicy(), NON_NULL);
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    return Preconditions.checkNotNull(parentComponent.getTrackingRegistry(), NON_NULL);
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(parentComponent.getContext(), NON_NULL);
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    return Preconditions.checkNotNull(parentComponent.getDeviceInfo(), NON_NULL);
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    return Preconditions.checkNotNull(parentComponent.getEventStream(), NON_NULL);
  }

  @Override
  public ScreenStackContract getStateHolder() {
    return Preconditions.checkNotNull(parentComponent.getStateHolder(), NON_NULL);
  }

  @Override
  public ActivityRef getSessionManager() {
    return Preconditions.checkNotNull(parentComponent.getSessionManager(), NON_NULL);
  }

  @Override
  public PermissionRequester getNavigator() {
    return Preconditions.checkNotNull(parentComponent.getNavigator(), NON_NULL);
  }

  @Override
  public ActivityResultHelper getSettings() {
    return Preconditions.checkNotNull(parentComponent.getSettings(), NON_NULL);
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    return Preconditions.checkNotNull(parentComponent.getNotificationRouter(), NON_NULL);
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    return Preconditions.checkNotNull(parentComponent.getImageLoader(), NON_NULL);
  }

  @Override
  public WebBrowserPresenter.EximbayListener getEximbayListener() {
    return Preconditions.checkNotNull(parentComponent.getEximbayListener(), NON_NULL);
  }

  @Override
  public CouponManagementPresenter.CouponListener getGetInteractorBuilder() {
    return couponManagementListenerProvider.get();
  }

  @Override
  public WelneLiaInteractor.Listener getListener() {
    return welneLiaListenerProvider.get();
  }

  @Override
  public CountryCodeSelectorInteractor.SelectionListener getListenerBuilder() {
    return countryCodeSelectorListenerProvider.get();
  }

  @Override
  public PaymentOptionSelectorInteractor.PaymentOptionSelectorListener getInteractorListener() {
    return paymentOptionSelectorListenerProvider.get();
  }

  @Override
  public BusinessPaymentProfileVerificationPresenter.Listener getListener5() {
    return businessPaymentProfileVerificationListenerProvider.get();
  }

  /**
   * Fills the interactor's fields from three sources: the presenter, the parent component, and the
   * app component.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    WebBrowserPresenter browserInteractor = (WebBrowserPresenter) interactor;
    browserInteractor.presenter = presenter;
    browserInteractor.loadingViewController = getCameraController();
    browserInteractor.alertManager = getPlaceRepository();
    browserInteractor.apiController = Preconditions.checkNotNull(appComponent.riderRepository(), NON_NULL);
    browserInteractor.apiOnError = getLocationPolicy();
    browserInteractor.context = getContext();
    browserInteractor.initParams = params;
    browserInteractor.listener = getEximbayListener();
    browserInteractor.moshi = Preconditions.checkNotNull(appComponent.jsonSerializer(), NON_NULL);
    browserInteractor.prefs = Preconditions.checkNotNull(appComponent.preferencesStore(), NON_NULL);
  }

  /**
   * Fills the view's fields. The alert factory and rider repository are the same sources the
   * interactor receives.
   */
  public void injectView(View view) {
    WebBrowserView browserView = (WebBrowserView) view;
    browserView.keyboardHeightDetector = getNotificationRouter();
    browserView.permissionDispatcher = getNavigator();
    browserView.rxActivityStarter = getSettings();
    browserView.alertManager = getPlaceRepository();
    browserView.apiController = Preconditions.checkNotNull(appComponent.riderRepository(), NON_NULL);
  }

  public void injectBrowserPresenter(WebBrowserPresenter2 target) {
    target.params = params;
  }
}
