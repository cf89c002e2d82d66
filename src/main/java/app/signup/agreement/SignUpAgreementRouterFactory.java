/*
 * Builds the sign-up agreement router from the dependencies, view and interactor providers. get
 * checks the values in the order component, view, interactor and throws NullPointerException for
 * the first null one. Otherwise it calls the router constructor with view, interactor, component
 * in that order. Each call makes a new router, so sharing one router depends on the DoubleCheck
 * wrapper in SignUpAgreementComponent.
 */
package app.signup.agreement;


import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class SignUpAgreementRouterFactory implements Factory {
  public final Provider<AgreementRouter.AgreementDependencies> componentProvider;

  public final Provider<SignUpAgreementView> viewProvider;

  public final Provider<AgreementPresenter> interactorProvider;

  public SignUpAgreementRouterFactory(Provider<AgreementRouter.AgreementDependencies> componentProvider,
      Provider<SignUpAgreementView> viewProvider, Provider<AgreementPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check runs, so a null component still lets the view
    // and interactor gets happen.
    AgreementRouter.AgreementDependencies component = componentProvider.get();
    SignUpAgreementView view = viewProvider.get();
    AgreementPresenter interactor = interactorProvider.get();
    if (component == null) {
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    SignUpAgreementRouter router = new SignUpAgreementRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
