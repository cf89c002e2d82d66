package app.quatatix.heavy.agreement;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementView;

import z0.c.a.t.j;

/**
 * Component for the agreement child. It injects both AgreementInteractor and AgreementPresenter
 * and builds the agreement router.
 */
public final class QuataTixAgreementComponent implements QuataTixAgreementBuilder.Component {
  /**
   * Despite its name, this holds the AgreementPresenter, which becomes a_5 on the injected
   * interactor.
   */
  public final AgreementPresenter interactor;

  public final QuataTixAgreementBuilder.InitParams listener;

  public final QuataTixAgreementBuilder.ParentComponent parentComponent;

  public final AppComponent dependencies;

  public c1.a.a<QuataTixAgreementBuilder.Component> componentProvider;

  public c1.a.a<QuataTixAgreementView> viewProvider;

  public c1.a.a<QuataTixAgreementRouter> agreementRouterProvider;

  /**
   * Despite its name, this holds the AgreementInteractor passed in, not a router.
   */
  public c1.a.a<AgreementInteractor> heavyRouterProvider;

  public QuataTixAgreementComponent(AppComponent dependencies, QuataTixAgreementBuilder.ParentComponent parentComponent,
      AgreementInteractor heavyInteractorParam, AgreementPresenter interactorParam, QuataTixAgreementView viewParam,
      QuataTixAgreementBuilder.InitParams listenerParam) {
    this.interactor = interactorParam;
    this.parentComponent = parentComponent;
    this.dependencies = dependencies;
    this.listener = listenerParam;
    // Called last, after the final fields are set and before this component is returned.
    initialize(heavyInteractorParam, viewParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AgreementInteractor heavyInteractorParam,
      final QuataTixAgreementView viewParam) {
    this.componentProvider = a1.b.c.a(this);
    this.viewProvider = a1.b.c.a(viewParam);
    this.heavyRouterProvider = a1.b.c.a(heavyInteractorParam);
    // This must follow the three assignments above, because AgreementRouterProvider copies the
    // provider fields when it is constructed.
    this.agreementRouterProvider = a1.b.a.b(new AgreementRouterProvider(componentProvider, viewProvider, heavyRouterProvider));
  }

  @Override
  public void inject(z0.k.a.a.g interactor) {
    // Any z0.k.a.a.g other than AgreementInteractor fails with ClassCastException.
    injectAgreementInteractor((AgreementInteractor) interactor);
  }

  private AgreementInteractor injectAgreementInteractor(AgreementInteractor instance) {
    instance.a_5 = interactor;
    LoadingController loadingController = parentComponent.getCameraController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingController = loadingController;
    RiderRepository riderRepository = dependencies.getRiderRepository();
    j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
    instance.riderRepository = riderRepository;
    // This listener comes from parentComponent. It is separate from initParams, which gets this
    // component's listener field.
    AgreementInteractor.Listener agreementListener = parentComponent.agreementListener();
    j.J(agreementListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = agreementListener;
    // The parent's getLocationPolicy supplies the ApiErrorHandler, and getMarkerStyle below
    // supplies the navigator.
    ApiErrorHandler apiErrorHandler = parentComponent.getLocationPolicy();
    j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiErrorHandler = apiErrorHandler;
    ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = parentComponent.getMarkerStyle();
    j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    instance.screenStackNavigator = screenStackNavigator;
    instance.initParams = listener;
    return instance;
  }

  /**
   * This takes Object, so the AgreementPresenter type is checked only by the cast at runtime.
   */
  public void injectListener(Object listener) {
    injectAgreementPresenter((AgreementPresenter) listener);
  }

  private AgreementPresenter injectAgreementPresenter(AgreementPresenter instance) {
    // The presenter receives only initParams, the same object that the interactor receives.
    instance.initParams = listener;
    return instance;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
    j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parentComponent.getStateHolder();
    j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }
}
