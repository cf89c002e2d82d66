package app.signup.agreement;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.signup.session.SignUpSession;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView;

import z0.c.a.t.j;

/**
 * Holds one agreement screen's presenter, view and interactor. All other dependencies come from
 * the parent component or the app component.
 */
public final class SignUpAgreementComponent implements SignUpAgreementBuilder.Component {
  public final SignUpAgreementPresenter presenter;

  public final SignUpAgreementBuilder.ParentComponent parentComponent;

  public final AppComponent appComponent;

  public final SignUpAgreementBuilder.Params params;

  public c1.a.a<SignUpAgreementBuilder.Component> componentProvider;

  public c1.a.a<SignUpAgreementView> viewProvider;

  public c1.a.a<SignUpAgreementInteractor> interactorProvider;

  public c1.a.a<SignUpAgreementRouter> routerProvider;

  public SignUpAgreementComponent(AppComponent appComponent, SignUpAgreementBuilder.ParentComponent parentComponent,
      SignUpAgreementInteractor interactor, SignUpAgreementPresenter presenter, SignUpAgreementView view,
      SignUpAgreementBuilder.Params params, SignUpAgreementComponentBuilder builder) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.params = params;
    // These three providers must be assigned before the router factory below is built, because the
    // factory takes them as constructor arguments. The component provider is built from this
    // instance, so routers receive this same component.
    this.componentProvider = a1.b.c.a(this);
    viewProvider = a1.b.c.a(view);
    a1.b.b interactorFactory = (a1.b.b) (interactorProvider = a1.b.c.a(interactor));
    c1.a.a<SignUpAgreementBuilder.Component> componentProvider = this.componentProvider;
    c1.a.a<SignUpAgreementView> viewProvider = this.viewProvider;
    // Only one router factory is made per component. It reads the same view and interactor
    // providers every time it builds a router.
    routerProvider = a1.b.a.b(new SignUpAgreementRouterFactory(componentProvider, viewProvider, interactorFactory));
  }

  /**
   * Fills the interactor's fields from the presenter and the parent component. The argument must
   * be a SignUpAgreementInteractor, or the cast throws ClassCastException. Each parent value
   * passes the non-null check before it is stored.
   */
  @Override
  public void J(z0.k.a.a.g interactor) {
    SignUpAgreementInteractor agreementInteractor = (SignUpAgreementInteractor) interactor;
    agreementInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.loadingController = loadingController;
    SignUpAgreementInteractor.Listener listener = parentComponent.signUpAgreementListener();
    j.J(listener, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.listener = listener;
    SignUpSession signUpSession = parentComponent.signUpSession();
    j.J(signUpSession, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.signUpSession = signUpSession;
    ScreenStackInteractor.Navigator screenStackNavigator = parentComponent.screenStackNavigator();
    j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.screenStackNavigator = screenStackNavigator;
    // These are only checked for null; their values are not injected.
    j.J(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    j.J(parentComponent.activity(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The target must be a SignUpAgreementPresenter, or the cast throws ClassCastException.
   */
  public void injectPresenter(Object target) {
    ((SignUpAgreementPresenter) target).params = params;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
