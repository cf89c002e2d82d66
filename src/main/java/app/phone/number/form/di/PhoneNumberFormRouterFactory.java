package app.phone.number.form.di;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView;

public final class PhoneNumberFormRouterFactory implements a1.b.b {
  public final c1.a.a<PhoneNumberFormBuilder.PhoneNumberFormListener>
      componentProvider;

  public final c1.a.a<PhoneNumberFormView> viewProvider;

  public final c1.a.a<PhoneNumberFormInteractor> interactorProvider;

  public PhoneNumberFormRouterFactory(
      c1.a.a<PhoneNumberFormBuilder.PhoneNumberFormListener> componentProvider,
      c1.a.a<PhoneNumberFormView> viewProvider,
      c1.a.a<PhoneNumberFormInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    PhoneNumberFormBuilder.PhoneNumberFormListener component = componentProvider.get();
    PhoneNumberFormView view = viewProvider.get();
    PhoneNumberFormInteractor interactor = interactorProvider.get();
    PhoneNumberFormRouter router = new PhoneNumberFormRouter(view, interactor, component);
    z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
