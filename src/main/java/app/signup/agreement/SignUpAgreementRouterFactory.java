package app.signup.agreement;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView;

import z0.c.a.t.j;

/**
 * Creates a SignUpAgreementRouter from the component, view and interactor providers.
 */
public final class SignUpAgreementRouterFactory implements a1.b.b {
  public final c1.a.a<SignUpAgreementBuilder.Component> componentProvider;

  public final c1.a.a<SignUpAgreementView> viewProvider;

  public final c1.a.a<SignUpAgreementInteractor> interactorProvider;

  public SignUpAgreementRouterFactory(c1.a.a<SignUpAgreementBuilder.Component> componentProvider,
      c1.a.a<SignUpAgreementView> viewProvider, c1.a.a<SignUpAgreementInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check, so each one is asked for its value even when
    // an earlier value is null.
    SignUpAgreementBuilder.Component component = componentProvider.get();
    SignUpAgreementView view = viewProvider.get();
    SignUpAgreementInteractor interactor = interactorProvider.get();
    if (component == null) {
      i.i("component");
      // throw null raises a NullPointerException, so the router constructor never runs with a
      // missing argument.
      throw null;
    }
    if (view == null) {
      i.i("view");
      throw null;
    }
    if (interactor == null) {
      i.i("interactor");
      throw null;
    }
    SignUpAgreementRouter router = new SignUpAgreementRouter(view, interactor, component);
    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
