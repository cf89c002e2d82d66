/*
 * Wires the sign-up agreement unit. The constructor keeps the presenter, the parent, the app
 * component and params, and builds providers for this component, the view, the interactor and a
 * memoized router. inject later fills an AgreementPresenter from the parent, while injectPresenter
 * hands params to an AgreementState. getDeviceInfo and getStateHolder pass parent values through
 * Preconditions.checkNotNull, so a null from the parent throws NullPointerException instead of
 * being returned. SignUpAgreementRouterFactory builds the router on the first request, and that
 * router is reused afterwards.
 */
package app.signup.agreement;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.signup.SignUpBuilder;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


/**
 * This object is also the AgreementDependencies the router receives, since componentProvider wraps
 * this instance.
 */
public final class SignUpAgreementComponent implements AgreementRouter.AgreementDependencies {
  public final AgreementState presenter;

  public final AgreementRouter.ParentComponent parentComponent;

  public final AppComponent appComponent;

  public final AgreementRouter.InitParams params;

  public Provider<AgreementRouter.AgreementDependencies> componentProvider;

  public Provider<SignUpAgreementView> viewProvider;

  public Provider<AgreementPresenter> interactorProvider;

  public Provider<SignUpAgreementRouter> routerProvider;

  public SignUpAgreementComponent(AppComponent appComponent, AgreementRouter.ParentComponent parentComponent,
      AgreementPresenter interactor, AgreementState presenter, SignUpAgreementView view,
      AgreementRouter.InitParams params) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.params = params;
    // Wrapping this mid-construction works because the router factory reads it only when the
    // router is first requested.
    this.componentProvider = InstanceFactory.create(this);
    viewProvider = InstanceFactory.create(view);
    // InstanceFactory implements Factory, so the cast holds; the router factory takes the result
    // as its interactor source.
    Factory interactorFactory = (Factory) (interactorProvider = InstanceFactory.create(interactor));
    Provider<AgreementRouter.AgreementDependencies> componentProvider = this.componentProvider;
    Provider<SignUpAgreementView> viewProvider = this.viewProvider;
    // Set last because the factory captures the three providers above; DoubleCheck builds the
    // router on the first get and returns that same router afterwards.
    routerProvider = DoubleCheck.provider(new SignUpAgreementRouterFactory(componentProvider, viewProvider, interactorFactory));
  }

  /**
   * Fills the interactor's fields from the presenter and the parent component. The argument must
   * be a AgreementPresenter, or the cast throws ClassCastException. Each parent value
   * passes the non-null check before it is stored.
   */
  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    AgreementPresenter agreementInteractor = (AgreementPresenter) interactor;
    agreementInteractor.presenter = presenter;
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.loadingViewController = loadingController;
    AgreementPresenter.Listener listener = parentComponent.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.listener = listener;
    // The relay from getInitParams becomes createUserProgressStream; the constructor's params
    // reach only the presenter, through injectPresenter.
    SignUpBuilder.ProgressRelay signUpSession = parentComponent.getInitParams();
    Preconditions.checkNotNull(signUpSession, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.createUserProgressStream = signUpSession;
    ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = parentComponent.getMarkerStyle();
    Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
    agreementInteractor.webBrowserController = screenStackNavigator;
    // These are only checked for null; their values are not injected.
    Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(parentComponent.activity(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The target must be a AgreementState, or the cast throws ClassCastException.
   */
  public void injectPresenter(Object target) {
    ((AgreementState) target).params = params;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    // The parent is asked through its own getDeviceInfo and getStateHolder, and this component
    // passes those values on unchanged once they prove non-null.
    ViewDetacher viewDetacher = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract screenStackContract = parentComponent.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
