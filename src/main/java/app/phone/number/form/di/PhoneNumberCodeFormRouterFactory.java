package app.phone.number.form.di;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView;

public final class PhoneNumberCodeFormRouterFactory implements a1.b.b {
  public final c1.a.a<PhoneNumberCodeFormBuilder.CodeFormRibListener>
      componentProvider;

  public final c1.a.a<PhoneNumberCodeFormView> viewProvider;

  public final c1.a.a<PhoneNumberCodeFormInteractor> interactorProvider;

  public PhoneNumberCodeFormRouterFactory(
      c1.a.a<PhoneNumberCodeFormBuilder.CodeFormRibListener> componentProvider,
      c1.a.a<PhoneNumberCodeFormView> viewProvider,
      c1.a.a<PhoneNumberCodeFormInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    PhoneNumberCodeFormBuilder.CodeFormRibListener component = componentProvider.get();
    PhoneNumberCodeFormView view = viewProvider.get();
    PhoneNumberCodeFormInteractor interactor = interactorProvider.get();
    PhoneNumberCodeFormRouter router = new PhoneNumberCodeFormRouter(view, interactor, component);
    z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
