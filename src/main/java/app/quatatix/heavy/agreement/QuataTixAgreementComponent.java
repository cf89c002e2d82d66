/*
 * Wires one agreement scope. The constructor stores the presenter, the parent and app components
 * and the init params, then wraps itself, the view and the interactor in instance providers and
 * adds a memoized router provider. inject fills an AgreementInteractor from the stored presenter,
 * the app component and several parent component methods. injectListener gives a presenter the
 * same init params. The two getters forward to the parent component and throw NullPointerException
 * when it returns null.
 */
package app.quatatix.heavy.agreement;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


public final class QuataTixAgreementComponent implements QuataTixAgreementBuilder.Component {
  /**
   * Despite its name, this holds the AgreementPresenter, which becomes presenter on the injected
   * interactor.
   */
  public final AgreementPresenter interactor;

  /**
   * Shared init params: injection gives this same object to both the interactor and the presenter.
   */
  public final QuataTixAgreementBuilder.InitParams listener;

  public final QuataTixAgreementBuilder.ParentComponent parentComponent;

  public final AppComponent dependencies;

  public Provider<QuataTixAgreementBuilder.Component> componentProvider;

  public Provider<QuataTixAgreementView> viewProvider;

  public Provider<QuataTixAgreementRouter> agreementRouterProvider;

  /**
   * Provides the AgreementInteractor passed to the constructor; the router factory uses it as its
   * interactor.
   */
  public Provider<AgreementInteractor> heavyRouterProvider;

  public QuataTixAgreementComponent(AppComponent dependencies, QuataTixAgreementBuilder.ParentComponent parentComponent,
      AgreementInteractor heavyInteractorParam, AgreementPresenter interactorParam, QuataTixAgreementView viewParam,
      QuataTixAgreementBuilder.InitParams listenerParam) {
    this.interactor = interactorParam;
    this.parentComponent = parentComponent;
    this.dependencies = dependencies;
    this.listener = listenerParam;
    // initialize receives the interactor and the view but not the presenter, which is stored
    // directly and read only during injection.
    initialize(heavyInteractorParam, viewParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AgreementInteractor heavyInteractorParam,
      final QuataTixAgreementView viewParam) {
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(viewParam);
    // Instance providers reject null, so a null interactor or view fails here at construction.
    this.heavyRouterProvider = InstanceFactory.create(heavyInteractorParam);
    // AgreementRouterProvider captures the three providers when it is created, so they must be
    // assigned first. DoubleCheck then builds one router per component, on its first get.
    this.agreementRouterProvider = DoubleCheck.provider(new AgreementRouterProvider(componentProvider, viewProvider, heavyRouterProvider));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // Any com.uber.rib.core.Interactor other than AgreementInteractor fails with ClassCastException.
    injectAgreementInteractor((AgreementInteractor) interactor);
  }

  private AgreementInteractor injectAgreementInteractor(AgreementInteractor instance) {
    // Sets, in order, the presenter, loading controller, API controller, listener, error handler,
    // navigator and init params. A null from any source throws and leaves the fields before it
    // already set.
    instance.presenter = interactor;
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    // The API controller comes from the app component, while every other injected dependency here
    // comes from the parent component or a stored field.
    RideContext riderRepository = dependencies.getRiderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    instance.apiController = riderRepository;
    AgreementInteractor.Listener agreementListener = parentComponent.agreementListener();
    Preconditions.checkNotNull(agreementListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = agreementListener;
    // The parent's getLocationPolicy supplies the ThrowableCallback, and getMarkerStyle below
    // supplies the navigator.
    ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    instance.webBrowserController = screenStackNavigator;
    instance.initParams = listener;
    return instance;
  }

  /**
   * The cast makes any other type throw ClassCastException. Only initParams is set, and a null
   * argument passes the cast but then fails with NullPointerException on the field write.
   */
  public void injectListener(Object listener) {
    injectAgreementPresenter((AgreementPresenter) listener);
  }

  private AgreementPresenter injectAgreementPresenter(AgreementPresenter instance) {
    instance.initParams = listener;
    return instance;
  }

  /**
   * This getter and getStateHolder forward to the parent component on each call and throw
   * NullPointerException if it returns null.
   */
  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parentComponent.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }
}
