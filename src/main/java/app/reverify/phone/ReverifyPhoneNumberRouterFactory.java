package app.reverify.phone;

import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberRouter;
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView;

public final class ReverifyPhoneNumberRouterFactory implements a1.b.b {
  public final c1.a.a<ReverifyDependencies.Component> componentProvider;

  public final c1.a.a<ReverifyPhoneNumberView> viewProvider;

  public final c1.a.a<ReverifyPhoneNumberInteractor> interactorProvider;

  public ReverifyPhoneNumberRouterFactory(c1.a.a<ReverifyDependencies
      .Component> componentProvider,
      c1.a.a<ReverifyPhoneNumberView> viewProvider,
      c1.a.a<ReverifyPhoneNumberInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check, so each runs even when an earlier one
    // returned null.
    ReverifyDependencies.Component component = componentProvider.get();
    ReverifyPhoneNumberView view = viewProvider.get();
    ReverifyPhoneNumberInteractor interactor = interactorProvider.get();
    // The first null among component, view and interactor is named, in that order. Throw null then
    // raises a NullPointerException.
    if (component == null) {
      d1.m.c.i.i("component");
      throw null;
    }
    if (view == null) {
      d1.m.c.i.i("view");
      throw null;
    }
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    // The argument order differs from the factory's: view, interactor, then component.
    ReverifyPhoneNumberRouter router = new ReverifyPhoneNumberRouter(view, interactor, component);
    z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
