package app.signup.agreement;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.signup.session.SignUpSession;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


/**
 * Holds one agreement screen's presenter, view and interactor. All other dependencies come from
 * the parent component or the app component.
 */
public final class SignUpAgreementComponent implements SignUpAgreementBuilder.Component {
  public final SignUpAgreementPresenter presenter;

  public final SignUpAgreementBuilder.ParentComponent parentComponent;

  public final AppComponent appComponent;

  public final SignUpAgreementBuilder.Params params;

  public Provider<SignUpAgreementBuilder.Component> componentProvider;

  public Provider<SignUpAgreementView> viewProvider;

  public Provider<SignUpAgreementInteractor> interactorProvider;

  public Provider<SignUpAgreementRouter> routerProvider;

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
    this.componentProvider = InstanceFactory.create(this);
    viewProvider = InstanceFactory.create(view);
    Factory interactorFactory = (Factory) (interactorProvider = InstanceFactory.create(interactor));
    Provider<SignUpAgreementBuilder.Component> componentProvider = this.componentProvider;
    Provider<SignUpAgreementView> viewProvider = this.viewProvider;
    // Only one router factory is made per component. It reads the same view and interactor
    // providers every time it builds a router.
    routerProvider = DoubleCheck.provider(new SignUpAgreementRouterFactory(componentProvider, viewProvider, interactorFactory));
  }

  /**
   * Fills the interactor's fields from the presenter and the parent component. The argument must
   * be a SignUpAgreementInteractor, or the cast throws ClassCastException. Each parent value
   * passes the non-null check before it is stored.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    SignUpAgreementInteractor agreementInteractor = (SignUpAgreementInteractor) interactor;
    agreementInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.loadingController = loadingController;
    SignUpAgreementInteractor.Listener listener = parentComponent.signUpAgreementListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.listener = listener;
    SignUpSession signUpSession = parentComponent.signUpSession();
    Preconditions.checkNotNull(signUpSession, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.signUpSession = signUpSession;
    ScreenStackInteractor.Navigator screenStackNavigator = parentComponent.screenStackNavigator();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.screenStackNavigator = screenStackNavigator;
    // These are only checked for null; their values are not injected.
    Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(parentComponent.activity(), "Cannot return null from a non-@Nullable component method");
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
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
